package com.prirolix.sousoustore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SiriWaveView extends View {
    public SiriWaveView(Context context) {
        this(context, null);
    }

    public SiriWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiriWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
    }
}
