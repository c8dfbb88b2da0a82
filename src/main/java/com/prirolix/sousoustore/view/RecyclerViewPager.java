/*
 * A RecyclerView that snaps to one item per swipe using a PagerSnapHelper and keeps track of the
 * current page. When scrolling settles, the scroll listener asks the snap helper which child is
 * snapped and converts it to an adapter position. If that differs from the stored position, it
 * updates the position and tells each registered listener the old and new page. scrollToPosition
 * overwrites the stored position up front, so a later snap onto that same position reports no
 * change.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 按页滑动的 RecyclerView：每次停在一个条目上，页面变化时回调 OnPageChangedListener
 */
public class RecyclerViewPager extends RecyclerView {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> mListeners = new ArrayList<>();
    /**
     * This starts at 0 and changes only through scrollToPosition or a settled snap that lands
     * elsewhere.
     */
    private int mCurrentPosition;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checking only at idle gives one callback per settled swipe rather than one per
                // frame.
                if (newState == SCROLL_STATE_IDLE && getLayoutManager() != null) {
                    View snap = mSnapHelper.findSnapView(getLayoutManager());
                    if (snap != null) {
                        int position = getChildAdapterPosition(snap);
                        // NO_POSITION shows up when the snapped view's adapter position is not yet
                        // known; such snaps are ignored and the stored page stays as it was.
                        if (position != NO_POSITION && position != mCurrentPosition) {
                            int old = mCurrentPosition;
                            mCurrentPosition = position;
                            for (OnPageChangedListener listener : mListeners) {
                                listener.OnPageChanged(old, position);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void scrollToPosition(int position) {
        mCurrentPosition = position;
        super.scrollToPosition(position);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Listeners are called in the order they were added, duplicates included, and nothing shown
     * removes them.
     */
    public void addOnPageChangedListener(OnPageChangedListener listener) {
        mListeners.add(listener);
    }

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }
}
