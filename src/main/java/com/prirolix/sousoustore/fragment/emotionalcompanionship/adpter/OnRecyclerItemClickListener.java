/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Each event is fed to
 * a gesture detector. When the detector recognises a single tap or a long press, the child under
 * the touch point is found and its view holder is handed to the abstract onItemClick or
 * onItemLongClick. The intercept method always returns false, so scrolling and the children's own
 * clicks keep working.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    private RecyclerView recyclerView;
    private GestureDetectorCompat mGestureDetector;

    /**
     * The callbacks hit-test against this RecyclerView, not the one passed to each event, so it
     * should be the view this listener is added to.
     */
    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the event with the RecyclerView and its children; the detector
        // only observes it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // RecyclerView calls this only after an intercept has returned true, so in practice taps
        // are detected through onInterceptTouchEvent.
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A touch on empty space or padding finds no child, and then no callback fires.
            if (child!=null)
            {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child!=null)
            {
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }
    }
}
