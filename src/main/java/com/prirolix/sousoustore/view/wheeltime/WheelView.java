/*
 * Adds a list of scroll listeners to the base wheel: the base class calls its onScrollingStarted
 * and onScrollingFinished hooks around each gesture, and this class passes each call to every
 * registered listener in the order added. It also narrows the adapter type to NumericWheelAdapter.
 */
package com.prirolix.sousoustore.view.wheeltime;

import android.content.Context;
import android.util.AttributeSet;

import com.prirolix.sousoustore.view.wheeltime.adapter.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间滚轮：widget.WheelView 加上开始/停止滚动监听
 */
public class WheelView extends com.prirolix.sousoustore.view.widget.WheelView {
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An overload, not an override, so the inherited setter still accepts any text adapter.
     */
    public void setViewAdapter(NumericWheelAdapter adapter) {
        super.setViewAdapter(adapter);
    }

    @Override
    public NumericWheelAdapter getViewAdapter() {
        // The cast needs the adapter to be a NumericWheelAdapter; any other adapter makes it throw
        // ClassCastException.
        return (NumericWheelAdapter) super.getViewAdapter();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    @Override
    protected void onScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    @Override
    protected void onScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }
}
