/*
 * A RecyclerView that wraps any adapter it is given in an inner adapter, which adds one footer row
 * after the real items. It calls a load-more listener when scrolling stops at the bottom. The
 * footer exists only while loading more is enabled and a footer layout resource is set. Changing
 * either of those calls notifyData, so the wrapper recomputes its item count. The wrapper re-sends
 * the inner adapter's change notifications, so callers keep notifying their own adapter as usual.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上拉加载更多的 RecyclerView：开启加载更多时列表底部显示 footer 布局，滚到底部回调 OnLoadMoreListener
 */
public class RefreshRecyclerView extends RecyclerView {
    /**
     * The inner adapter must not also return this view type. If it did, those rows would be
     * inflated from the footer layout and left unbound.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private boolean mLoadMoreEnable;
    private int mFooterResource;
    private OnLoadMoreListener mOnLoadMoreListener;
    private FooterAdapter mFooterAdapter;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This fires only when the list has settled and cannot scroll further down. Each
                // later drag that settles at the bottom fires it again while loading more stays
                // enabled.
                if (newState == SCROLL_STATE_IDLE && mLoadMoreEnable && mOnLoadMoreListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    mOnLoadMoreListener.loadMoreListener();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Passing null clears both the wrapper and the RecyclerView's adapter.
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    /** 底部加载布局 */
    public void setFooterResource(int footerResource) {
        mFooterResource = footerResource;
        // This may be called before setAdapter; notifyData then does nothing, and hasFooter reads
        // the fields live once a wrapper exists.
        notifyData();
    }

    /** 是否还能加载更多 */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        notifyData();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** 数据变化后刷新 */
    public void notifyData() {
        if (mFooterAdapter != null) {
            mFooterAdapter.notifyDataSetChanged();
        }
    }

    public interface OnLoadMoreListener {
        void loadMoreListener();
    }

    private class FooterAdapter extends Adapter<ViewHolder> {
        @SuppressWarnings("rawtypes")
        private final Adapter mInner;

        FooterAdapter(Adapter inner) {
            mInner = inner;
            // Inner changes are re-sent with the same positions. That works because the footer
            // always sits after every inner item.
            mInner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        private boolean hasFooter() {
            // Both conditions are required; with a resource of 0 there would be no layout to
            // inflate for the footer.
            return mLoadMoreEnable && mFooterResource != 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The footer's position equals the inner count: with 10 items, positions 0–9 are inner
            // rows and 10 is the footer.
            if (hasFooter() && position == mInner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View footer = LayoutInflater.from(parent.getContext()).inflate(mFooterResource, parent, false);
                return new ViewHolder(footer) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Footer holders are never bound; their content comes only from the inflated layout.
            if (getItemViewType(position) != TYPE_FOOTER) {
                mInner.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemCount() {
            // For example, 10 inner items with the footer shown give 11.
            return mInner.getItemCount() + (hasFooter() ? 1 : 0);
        }
    }
}
