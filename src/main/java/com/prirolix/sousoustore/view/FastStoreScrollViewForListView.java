package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FastStoreScrollViewForListView extends ListView {
    public FastStoreScrollViewForListView(Context context) {
        this(context, null);
    }

    public FastStoreScrollViewForListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastStoreScrollViewForListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
