// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager, not served by any registry): only the members this app calls.
// A simple carousel: equally sized items laid out along one axis around the centre, optionally circular.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private static final int MAX_VISIBLE_ITEMS = 3;

    private final int mOrientation;
    private final boolean mCircleLayout;
    private int mMaxVisibleItems = MAX_VISIBLE_ITEMS;
    private PostLayoutListener mPostLayoutListener;
    private final List<OnCenterItemSelectionListener> mOnCenterItemSelectionListeners = new ArrayList<>();

    private int mItemSize;
    private int mScrollOffset;
    private int mCenterItemPosition = RecyclerView.NO_POSITION;
    private int mPendingScrollPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation) {
        this(orientation, false);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation should be HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
        mCircleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        mPostLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
        if (maxVisibleItems <= 0) {
            throw new IllegalArgumentException("maxVisibleItems can't be less then 1");
        }
        mMaxVisibleItems = maxVisibleItems;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mOnCenterItemSelectionListeners.add(listener);
    }

    public void removeOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        mOnCenterItemSelectionListeners.remove(listener);
    }

    public int getOrientation() {
        return mOrientation;
    }

    public boolean isCircleLayout() {
        return mCircleLayout;
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when empty. */
    public int getCenterItemPosition() {
        return mCenterItemPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return getChildCount() != 0 && mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return getChildCount() != 0 && mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return mOrientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int diff, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mItemSize == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int consumed = diff;
        if (!mCircleLayout) {
            int max = (state.getItemCount() - 1) * mItemSize;
            int target = Math.max(0, Math.min(max, mScrollOffset + diff));
            consumed = target - mScrollOffset;
        }
        mScrollOffset += consumed;
        if (mCircleLayout) {
            int total = state.getItemCount() * mItemSize;
            mScrollOffset = ((mScrollOffset % total) + total) % total;
        }
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0) {
            return;
        }
        mPendingScrollPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int delta = getOffsetForPosition(position, state.getItemCount());
        if (delta == 0) {
            return;
        }
        if (mOrientation == HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }

    /** Pixels to scroll so that position sits at the centre (shortest way round in a circular layout). */
    int getOffsetForPosition(int position, int itemCount) {
        if (mItemSize == 0 || itemCount == 0) {
            return 0;
        }
        int delta = position * mItemSize - mScrollOffset;
        if (mCircleLayout) {
            int total = itemCount * mItemSize;
            delta = ((delta % total) + total) % total;
            if (delta > total / 2) {
                delta -= total;
            }
        }
        return delta;
    }

    /** Pixels to scroll so that the nearest item sits exactly at the centre. */
    int getOffsetToNearestItem() {
        if (mItemSize == 0) {
            return 0;
        }
        int nearest = Math.round((float) mScrollOffset / mItemSize) * mItemSize;
        return nearest - mScrollOffset;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mScrollOffset = 0;
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        if (mItemSize == 0) {
            View view = recycler.getViewForPosition(0);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            mItemSize = mOrientation == HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
            removeAndRecycleView(view, recycler);
        }
        if (mPendingScrollPosition != RecyclerView.NO_POSITION) {
            mScrollOffset = Math.min(mPendingScrollPosition, state.getItemCount() - 1) * mItemSize;
            mPendingScrollPosition = RecyclerView.NO_POSITION;
        } else if (!mCircleLayout) {
            mScrollOffset = Math.min(mScrollOffset, (state.getItemCount() - 1) * mItemSize);
        } else {
            int total = state.getItemCount() * mItemSize;
            if (total > 0) {
                mScrollOffset = mScrollOffset % total;
            }
        }
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        if (itemCount == 0 || mItemSize == 0) {
            return;
        }
        float center = (float) mScrollOffset / mItemSize;
        List<float[]> visible = new ArrayList<>();
        for (int position = 0; position < itemCount; position++) {
            float diff = position - center;
            if (mCircleLayout) {
                diff = diff % itemCount;
                if (diff < -itemCount / 2f) {
                    diff += itemCount;
                } else if (diff >= itemCount / 2f) {
                    diff -= itemCount;
                }
            }
            if (Math.abs(diff) <= mMaxVisibleItems + 0.5f) {
                visible.add(new float[]{position, diff});
            }
        }
        // Farthest first, so the centre item is drawn on top.
        Collections.sort(visible, new Comparator<float[]>() {
            @Override
            public int compare(float[] a, float[] b) {
                return Float.compare(Math.abs(b[1]), Math.abs(a[1]));
            }
        });
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        for (float[] item : visible) {
            View view = recycler.getViewForPosition((int) item[0]);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int shift = Math.round(item[1] * mItemSize);
            int left;
            int top;
            if (mOrientation == HORIZONTAL) {
                left = centerX - width / 2 + shift;
                top = centerY - height / 2;
            } else {
                left = centerX - width / 2;
                top = centerY - height / 2 + shift;
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            if (mPostLayoutListener != null) {
                mPostLayoutListener.transformChild(view, item[1], mOrientation);
            }
        }
        recycler.clear();
        int centerPosition = Math.round(center);
        if (mCircleLayout) {
            centerPosition = ((centerPosition % itemCount) + itemCount) % itemCount;
        } else {
            centerPosition = Math.max(0, Math.min(itemCount - 1, centerPosition));
        }
        selectCenter(centerPosition);
    }

    private void selectCenter(final int position) {
        if (position != mCenterItemPosition) {
            mCenterItemPosition = position;
            // told after the layout pass (a listener may change the adapter, which a layout pass forbids)
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (OnCenterItemSelectionListener listener : new ArrayList<>(mOnCenterItemSelectionListeners)) {
                        listener.onCenterItemChanged(position);
                    }
                }
            });
        }
    }

    /** Adjusts a laid-out child by its distance from the centre (in items; 0 is the centre item). */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }
}
