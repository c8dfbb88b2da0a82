/*
 * Narrows widget.WheelView to the testwheel adapter type and lets listeners receive this testwheel
 * wheel; all scrolling and drawing is inherited.
 */
package com.prirolix.sousoustore.view.testwheel;

import android.content.Context;
import android.util.AttributeSet;

import com.prirolix.sousoustore.view.widget.WheelView;

/**
 * 滚轮选择控件（省市区、时间选择用），实现见 widget.WheelView；变化监听回调本控件
 */
public class WheelViewTest extends WheelView {

    public WheelViewTest(Context context) {
        super(context);
    }

    public WheelViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        super.setViewAdapter(adapter);
    }

    @Override
    public AbstractWheelTextAdapter getViewAdapter() {
        // Assumes the stored adapter is a testwheel AbstractWheelTextAdapter; any other type makes
        // this cast throw ClassCastException.
        return (AbstractWheelTextAdapter) super.getViewAdapter();
    }

    public void addChangingListener(final OnWheelChangedListener listener) {
        addChangingListener(new com.prirolix.sousoustore.view.widget.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Swaps the base wheel argument for this instance so the listener gets the
                // testwheel type; old and new values pass through unchanged.
                listener.onChanged(WheelViewTest.this, oldValue, newValue);
            }
        });
    }
}
