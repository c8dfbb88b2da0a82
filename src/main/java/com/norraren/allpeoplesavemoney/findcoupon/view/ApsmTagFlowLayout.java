/*
 * Fills the flow layout with one view per item from an ApsmTagAdapter and reports taps on those
 * views, with their index, to a click listener. setAdapter stores the adapter, registers this
 * layout as its data listener and builds the children. Later notifyDataChanged calls on the
 * adapter reach onChanged, which rebuilds every child from scratch. The click listener can be set
 * before or after the adapter, because each click reads the current field.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 ApsmTagAdapter 提供标签的流式布局，支持标签点击
 */
public class ApsmTagFlowLayout extends ApsmFlowLayout implements ApsmTagAdapter.OnDataChangedListener {
    private ApsmTagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, ApsmFlowLayout parent);
    }

    public ApsmTagFlowLayout(Context context) {
        super(context);
    }

    public ApsmTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ApsmTagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    /**
     * The adapter must not be null; it is dereferenced at once to register this layout and build
     * the children.
     */
    public void setAdapter(ApsmTagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public ApsmTagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Clearing first keeps the children equal to the adapter's current items; without it each
        // rebuild would append a second copy.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            // Copied into a final local so each click handler keeps its own index; for three items
            // the handlers report 0, 1 and 2.
            final int position = i;
            final View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            addView(tagView);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after setAdapter still
                    // receives clicks. The boolean it returns is not used here.
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, ApsmTagFlowLayout.this);
                    }
                }
            });
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
