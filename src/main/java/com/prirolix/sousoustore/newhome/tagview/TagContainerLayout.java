/*
 * Adds no behaviour of its own: each constructor passes its arguments straight to FlowLayout, so
 * all measuring and line wrapping of the tags comes from that class.
 */
package com.prirolix.sousoustore.newhome.tagview;

import android.content.Context;
import android.util.AttributeSet;

import com.prirolix.sousoustore.view.tview.FlowLayout;

/**
 * 标签容器：子标签自左向右排列，放不下时换行
 */
public class TagContainerLayout extends FlowLayout {
    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
