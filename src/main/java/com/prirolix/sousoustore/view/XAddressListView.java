package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XAddressListView extends ListView {
    public XAddressListView(Context context) {
        this(context, null);
    }

    public XAddressListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XAddressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
