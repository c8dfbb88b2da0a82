package com.prirolix.sousoustore.view.resilience;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToZoomScrollViewEx extends ScrollView {
    public PullToZoomScrollViewEx(Context context) {
        this(context, null);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToZoomScrollViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
