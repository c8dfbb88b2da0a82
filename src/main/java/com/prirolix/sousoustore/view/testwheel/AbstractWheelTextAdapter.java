/*
 * Gives the testwheel package its own text adapter type; all behaviour comes from
 * widget.adapters.AbstractWheelTextAdapter.
 */
package com.prirolix.sousoustore.view.testwheel;

import android.content.Context;

/**
 * 滚轮的文字数据适配器（WheelViewTest 用），实现见 widget.adapters.AbstractWheelTextAdapter
 */
public abstract class AbstractWheelTextAdapter extends com.prirolix.sousoustore.view.widget.adapters.AbstractWheelTextAdapter {

    protected AbstractWheelTextAdapter(Context context) {
        super(context);
    }
}
