/*
 * A red dot view that flies along a quadratic Bézier curve from a start point to an end point and
 * then removes itself. The caller builds it, calls setStartPosition, adds it to a parent, calls
 * setEndPosition and then startBeizerAnimation. On each frame a ValueAnimator feeds
 * BezierEvaluator points into setX and setY and shrinks the dot, and the end listener removes the
 * view from its parent. Both points are in the parent's coordinates, since setX and setY place the
 * view relative to the parent.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

/**
 * 加入购物车动画：一个红色小圆点（可显示数量）从起点沿二阶贝塞尔曲线飞到购物车角标，结束后把自己从父布局移除。
 * 用法：new 出来后 setStartPosition / 加入窗口根布局 / setEndPosition / startBeizerAnimation。
 */
public class CartAnimalUtils extends TextView {

    private static final int DOT_SIZE_DP = 20;
    private static final long DURATION = 600;

    private Point mStartPosition;
    private Point mEndPosition;
    private final int mSize;

    public CartAnimalUtils(Context context) {
        super(context);
        // 20 dp rounded to pixels, e.g. 60 px at density 3; used both as the fixed size and for
        // the arc height.
        mSize = (int) (DOT_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        setBackground(dot);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(mSize, mSize));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always measures to an mSize square, whatever the text length or parent constraints.
        setMeasuredDimension(mSize, mSize);
    }

    public void setStartPosition(Point startPosition) {
        mStartPosition = startPosition;
        // Places the dot at once, so it sits at the start before the animation begins.
        setX(startPosition.x);
        setY(startPosition.y);
    }

    public void setEndPosition(Point endPosition) {
        mEndPosition = endPosition;
    }

    /**
     * 控制点取在起点和终点的上方（两者中较高者再往上），使路线呈抛物线。
     */
    public void startBeizerAnimation() {
        // Without both points there is nothing to animate, so the dot removes itself instead of
        // staying on screen.
        if (mStartPosition == null || mEndPosition == null) {
            removeSelf();
            return;
        }
        int controlX = (mStartPosition.x + mEndPosition.x) / 2;
        // Smaller y is higher on screen, so the control point lies four dot sizes above the higher
        // endpoint; e.g. start (100, 800), end (600, 100) and size 40 give control (350, -60).
        int controlY = Math.min(mStartPosition.y, mEndPosition.y) - mSize * 4;
        final Point control = new Point(controlX, controlY);
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(control), mStartPosition, mEndPosition);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                setX(point.x);
                setY(point.y);
                float fraction = animation.getAnimatedFraction();
                // Shrinks from full size down to 0.6 as the fraction reaches 1.
                float scale = 1f - 0.4f * fraction;
                setScaleX(scale);
                setScaleY(scale);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeSelf();
            }
        });
        animator.start();
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** 二阶贝塞尔：B(t) = (1-t)^2 P0 + 2t(1-t) C + t^2 P1 */
    private static class BezierEvaluator implements TypeEvaluator<Point> {
        private final Point control;

        BezierEvaluator(Point control) {
            this.control = control;
        }

        @Override
        public Point evaluate(float t, Point start, Point end) {
            // At t = 0.5 with the example points the weights are 0.25, 0.5 and 0.25, giving (350,
            // 195); coordinates are truncated to ints.
            float u = 1 - t;
            int x = (int) (u * u * start.x + 2 * t * u * control.x + t * t * end.x);
            int y = (int) (u * u * start.y + 2 * t * u * control.y + t * t * end.y);
            return new Point(x, y);
        }
    }
}
