/*
 * Lays out tag views from a TagAdapter in the parent flow layout and passes taps to one
 * OnTagClickListener. setAdapter registers this view as the adapter's data-change listener, so
 * each notification and each setSix call rebuilds the children through changeAdapter, which adds
 * up to mMaxCount views and gives each a click handler that reports its position.
 */
package com.prirolix.sousoustore.view.tview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 提供标签，可监听标签点击
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Cap on tags added per rebuild; Integer.MAX_VALUE means no cap.
     */
    private int mMaxCount = Integer.MAX_VALUE;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** true 时只显示一行 */
    public void setOne(boolean one) {
        // Passes 1 or Integer.MAX_VALUE to the flow layout's setMaxLine.
        setMaxLine(one ? 1 : Integer.MAX_VALUE);
    }

    /** true 时最多显示 6 个标签 */
    public void setSix(boolean six) {
        mMaxCount = six ? 6 : Integer.MAX_VALUE;
        // Rebuilds only once an adapter exists, because changeAdapter reads it; otherwise the cap
        // takes effect at the next setAdapter.
        if (mTagAdapter != null) {
            changeAdapter();
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        // The adapter must be non-null, since it is used at once to register this layout and build
        // the children.
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Children are rebuilt from scratch, so no view from an earlier data set stays.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        // Example: 10 items with setSix(true) add positions 0 to 5 only.
        int count = Math.min(adapter.getCount(), mMaxCount);
        for (int i = 0; i < count; i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            // addView rejects a view that already has a parent, so such a view is not added here.
            if (tagView.getParent() == null) {
                addView(tagView);
            }
            // Copied to a final local so each handler reports its own index.
            final int position = i;
            if (tagView.hasOnClickListeners()) continue; // a tag that handles its own tap keeps it
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
