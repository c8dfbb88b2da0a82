/*
 * A RelativeLayout whose first non-status child can be dragged down to refresh or up to load more.
 * The child moves by translationY, and a status TextView appears at the top or bottom edge.
 * dispatchTouchEvent tracks pullDistance (half the finger movement, positive down, negative up)
 * and a state value. Passing 60 dp arms the action. On release it calls onRefresh or onLoadMore
 * and holds the content at the trigger distance. During a refresh or load, moves are ignored until
 * refreshFinish or loadmoreFinish shows a result and resets 500 ms later. Content implementing
 * Pullable decides when a pull may start; other views are checked with canScrollVertically.
 */
package com.prirolix.sousoustore.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载布局：内容视图（实现 Pullable）到顶时可下拉，到底时可上拉
 */
public class PullToRefreshLayout extends RelativeLayout {
    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED is shown as
     * a failure.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT also covers a pull in progress that has not yet reached the trigger distance.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;

    private int state = INIT;
    private OnRefreshListener mListener;
    private float downY;
    private float lastY;
    /** 下拉为正，上拉为负 */
    private float pullDistance;
    private final float triggerDistance;
    private final TextView stateView;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 60 dp in pixels; it is both the trigger distance and the status view's height.
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so the XML children come first and getPullableView finds the
        // content before the status view.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) triggerDistance);
        addView(stateView, lp);
    }

    private View getPullableView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateView) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown(View v) {
        if (v instanceof Pullable) {
            return ((Pullable) v).canPullDown();
        }
        // Without Pullable, pulling down is allowed only when the view cannot scroll further up;
        // null content never pulls.
        return v != null && !v.canScrollVertically(-1);
    }

    private boolean canPullUp(View v) {
        if (v instanceof Pullable) {
            return ((Pullable) v).canPullUp();
        }
        return v != null && !v.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getPullableView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Measured from the previous move event, not from downY.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // During a refresh or load, moves pass to the children unchanged.
                if (state == REFRESHING || state == LOADING) {
                    break;
                }
                // A pull-down in progress continues in either direction. A new one starts only
                // from rest, with downward movement and content at its top. E.g. pullDistance 30
                // with dy -80 gives max(0, 30 - 40) = 0; it stops at rest instead of flipping into
                // a pull-up.
                if (pullDistance > 0 || (pullDistance == 0 && dy > 0 && canPullDown(content))) {
                    pullDistance = Math.max(0, pullDistance + dy / 2);
                    moveContent(content);
                    state = pullDistance >= triggerDistance ? RELEASE_TO_REFRESH : INIT;
                    showState(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新", true);
                    // Consuming the move keeps the children from scrolling while the content is
                    // being dragged.
                    return true;
                } else if (pullDistance < 0 || (pullDistance == 0 && dy < 0 && canPullUp(content))) {
                    // Mirror of the pull-down case; min keeps the distance at 0 or below.
                    pullDistance = Math.min(0, pullDistance + dy / 2);
                    moveContent(content);
                    state = -pullDistance >= triggerDistance ? RELEASE_TO_LOAD : INIT;
                    showState(state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多", false);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != REFRESHING && state != LOADING && pullDistance != 0) {
                    // After a drag, the children receive a cancel instead of an up, so they abort
                    // the press rather than treating it as a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    // The content settles at exactly the trigger distance, e.g. a pull released at
                    // 90 px rests at 60 dp.
                    pullDistance = triggerDistance;
                    moveContent(content);
                    showState("正在刷新...", true);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    pullDistance = -triggerDistance;
                    moveContent(content);
                    showState("正在加载...", false);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (state == INIT && pullDistance != 0) {
                    reset();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveContent(View content) {
        if (content != null) {
            content.setTranslationY(pullDistance);
        }
    }

    private void showState(String text, boolean top) {
        stateView.setText(text);
        stateView.setVisibility(VISIBLE);
        // Re-adds the status view when it is not attached, for example when onFinishInflate did
        // not run because the layout was built in code.
        if (stateView.getParent() == null) {
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) triggerDistance));
        }
        LayoutParams lp = (LayoutParams) stateView.getLayoutParams();
        // Both edge rules are cleared first; otherwise a view moving from top to bottom would keep
        // both.
        lp.removeRule(ALIGN_PARENT_TOP);
        lp.removeRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(top ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
        stateView.setLayoutParams(lp);
        // Raises the status view above the content so the text is not covered.
        stateView.bringToFront();
    }

    private void reset() {
        state = INIT;
        pullDistance = 0;
        // The content jumps back to its rest position without animation.
        moveContent(getPullableView());
        stateView.setVisibility(GONE);
    }

    /**
     * 刷新结束
     *
     * @param refreshResult SUCCEED 或 FAIL
     */
    public void refreshFinish(int refreshResult) {
        finish(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    /**
     * 加载更多结束
     *
     * @param loadResult SUCCEED 或 FAIL
     */
    public void loadmoreFinish(int loadResult) {
        finish(loadResult == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(String text) {
        // If nothing is running, the layout resets at once and the result text is not shown.
        if (state != REFRESHING && state != LOADING) {
            reset();
            return;
        }
        stateView.setText(text);
        // The result text stays for 500 ms, posted on the main looper, before the reset.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 500);
    }

    /** 内容视图实现此接口，告诉布局何时可以下拉/上拉 */
    public interface Pullable {
        boolean canPullDown();

        boolean canPullUp();
    }

    /** 刷新与加载回调 */
    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
