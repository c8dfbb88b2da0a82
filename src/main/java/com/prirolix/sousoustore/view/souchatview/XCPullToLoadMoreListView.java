package com.prirolix.sousoustore.view.souchatview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class XCPullToLoadMoreListView extends LinearLayout {
    public XCPullToLoadMoreListView(Context context) {
        this(context, null);
    }

    public XCPullToLoadMoreListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XCPullToLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
