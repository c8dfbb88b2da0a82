/*
 * Offers a tag click listener typed with the searchtag.FlowLayout parent by wrapping it in the
 * tview listener; layout and adapter handling come from tview.TagFlowLayout through FlowLayout.
 */
package com.prirolix.sousoustore.view.searchtag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 提供标签，可监听标签点击（实现见 tview.TagFlowLayout）
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(final OnTagClickListener onTagClickListener) {
        // A null listener is handed on as null, so passing null clears the click handling instead
        // of wrapping nothing.
        super.setOnTagClickListener(onTagClickListener == null ? null : new com.prirolix.sousoustore.view.tview.TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.prirolix.sousoustore.view.tview.FlowLayout parent) {
                // Reports this layout as the parent in place of the base-typed argument and
                // returns the caller's result unchanged.
                return onTagClickListener.onTagClick(view, position, TagFlowLayout.this);
            }
        });
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
