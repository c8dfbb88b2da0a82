package com.prirolix.sousoustore.view.testwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelViewTest extends View {
    public WheelViewTest(Context context) {
        this(context, null);
    }

    public WheelViewTest(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
