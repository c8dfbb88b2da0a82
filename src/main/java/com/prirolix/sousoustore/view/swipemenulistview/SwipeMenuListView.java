/*
 * ListView where a horizontal drag on a row scrolls that row's content left to reveal its last
 * child as a menu. onTouchEvent records the row under the down, starts a swipe once the horizontal
 * move passes the touch slop and outweighs the vertical, follows the finger while dragging and on
 * release snaps the row open or shut at the halfway point. Only one open row is tracked, in
 * mOpenView and mOpenPosition; touching another row or scrolling mostly vertically closes it. A
 * down inside the open row's menu goes to handleMenuClick, which finds the tapped button and tells
 * the listener.
 */
package com.prirolix.sousoustore.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 条目可向左侧滑的 ListView：侧滑开始/结束回调 OnSwipeListener；
 * 滑开后点击条目右侧露出的菜单项（条目布局中最后一个子控件里的各按钮）回调 OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Adapter position under the last ACTION_DOWN, or INVALID_POSITION when the down hit no row.
     */
    private int mTouchPosition = INVALID_POSITION;
    /**
     * Row view under the last down; null when the down hit no row.
     */
    private View mTouchView;
    /**
     * Row currently scrolled open, or null; its adapter position is kept in mOpenPosition.
     */
    private View mOpenView;
    private int mOpenPosition = INVALID_POSITION;
    /**
     * Set once a drag qualifies as horizontal; from then on moves scroll the row and are consumed.
     */
    private boolean mSwiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    /**
     * The menu is the row's last child, and its current width is the menu width; a row that is not
     * a ViewGroup or has fewer than two children gives 0 and cannot swipe. E.g. text plus a 180px
     * button bar gives 180.
     */
    private int menuWidth(View item) {
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    private boolean swipeEnabled(int position) {
        ListAdapter adapter = getAdapter();
        // Adapters that do not extend BaseSwipListAdapter allow swiping on every row.
        return !(adapter instanceof BaseSwipListAdapter) || ((BaseSwipListAdapter) adapter).getSwipEnableByPosition(position);
    }

    /** 收起已滑开的条目 */
    public void smoothCloseMenu() {
        if (mOpenView != null) {
            // Resets the row's content scroll at once, with no animation, then forgets which row
            // was open.
            mOpenView.scrollTo(0, 0);
            mOpenView = null;
            mOpenPosition = INVALID_POSITION;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
                // pointToPosition gives an adapter position; subtracting the first visible
                // position turns it into a child index.
                mTouchView = mTouchPosition == INVALID_POSITION ? null : getChildAt(mTouchPosition - getFirstVisiblePosition());
                // With a row open, a down on that row's menu is handled as a tap, while a down on
                // any other row or on no row only closes the menu and is consumed so nothing else
                // reacts to it.
                if (mOpenView != null) {
                    if (mTouchView == mOpenView && handleMenuClick(ev)) {
                        return true;
                    }
                    if (mTouchView != mOpenView) {
                        smoothCloseMenu();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A swipe starts once per gesture: past the slop horizontally, more horizontal
                // than vertical, allowed by the adapter, and the row has a menu.
                if (!mSwiping && mTouchView != null && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)
                        && swipeEnabled(mTouchPosition) && menuWidth(mTouchView) > 0) {
                    mSwiping = true;
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeStart(mTouchPosition);
                    }
                }
                // A mostly vertical move closes an open menu and then falls through, so the list
                // scrolls normally.
                if (!mSwiping && mOpenView != null && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    smoothCloseMenu();
                }
                if (mSwiping) {
                    // An open row is dragged from its open offset. E.g. menu 180 wide: open row,
                    // finger right 60 gives 180 - 60 = 120; closed row, finger left 60 gives 0 -
                    // (-60) = 60; the result is clamped to 0 through 180.
                    int base = mTouchView == mOpenView ? menuWidth(mTouchView) : 0;
                    int x = (int) Math.max(0, Math.min(menuWidth(mTouchView), base - dx));
                    mTouchView.scrollTo(x, 0);
                    // Consumed so the ListView neither scrolls nor sees the drag.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    int width = menuWidth(mTouchView);
                    // Opens if dragged past half the menu width: with width 180, scrollX 91 opens
                    // and 90 closes.
                    if (mTouchView.getScrollX() > width / 2) {
                        mTouchView.scrollTo(width, 0);
                        // Only the swiped row can be recorded here; any other open row was already
                        // closed on this gesture's down.
                        mOpenView = mTouchView;
                        mOpenPosition = mTouchPosition;
                    } else {
                        mTouchView.scrollTo(0, 0);
                        // Closing the open row by dragging clears the open record; a row that was
                        // not open leaves it alone.
                        if (mOpenView == mTouchView) {
                            mOpenView = null;
                            mOpenPosition = INVALID_POSITION;
                        }
                    }
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchPosition);
                    }
                    // The release is consumed so the swipe does not count as a row click.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** 点在滑出的菜单区域时，按菜单按钮序号回调 */
    private boolean handleMenuClick(MotionEvent ev) {
        // The menu area is the rightmost menuWidth pixels of the row, in list coordinates like the
        // event.
        if (!(mOpenView instanceof ViewGroup) || ev.getX() < mOpenView.getRight() - menuWidth(mOpenView)) {
            return false;
        }
        ViewGroup group = (ViewGroup) mOpenView;
        View menuView = group.getChildAt(group.getChildCount() - 1);
        SwipeMenu menu = new SwipeMenu(getContext());
        int index = 0;
        float menuLeft = mOpenView.getRight() - menuWidth(mOpenView);
        if (menuView instanceof ViewGroup) {
            ViewGroup menuGroup = (ViewGroup) menuView;
            for (int i = 0; i < menuGroup.getChildCount(); i++) {
                View item = menuGroup.getChildAt(i);
                // Each button's index becomes a menu item title, in child order.
                menu.addMenuItem(String.valueOf(i));
                // Buttons are matched by x offset from the menu's left edge; e.g. menuLeft 540 and
                // a touch at 630 give 90, inside a button spanning 60 to 120. A touch in a gap
                // leaves index 0.
                if (ev.getX() - menuLeft >= item.getLeft() && ev.getX() - menuLeft < item.getRight()) {
                    index = i;
                }
            }
        } else {
            // A menu that is a single view counts as one button, index 0.
            menu.addMenuItem("0");
        }
        int position = mOpenPosition;
        // A listener returning true keeps the menu open; false, or no listener, closes it.
        boolean keep = mOnMenuItemClickListener != null && mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
        if (!keep) {
            smoothCloseMenu();
        }
        // Returns true even with no listener, so the down is consumed either way.
        return true;
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
