package com.prirolix.sousoustore.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BGAStickyNavLayout extends LinearLayout {
    public BGAStickyNavLayout(Context context) {
        this(context, null);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGAStickyNavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
