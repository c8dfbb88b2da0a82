/*
 * A timeline decoration for a RecyclerView. getItemOffsets reserves a left column twice goingSize
 * wide, and onDraw draws in that column, for each visible child, a line segment and one node mTop
 * below the child's top. Segments of neighbouring items join into one line, trimmed at the first
 * and last nodes. Items below position currentCount use the drawable as their node, and the others
 * get a gray dot.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 物流时间轴：每个条目左侧留出一列，画一条竖线贯穿，并在条目顶部 top 处画节点。
 * 前 currentCount 个条目（最新状态）用 goingDrawable 画节点（边长 goingSize），其余画灰色小圆点。
 */
public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {

    private static final int LINE_COLOR = Color.parseColor("#DDDDDD");
    private static final int DOT_COLOR = Color.parseColor("#CCCCCC");

    private final int mLineWidth;
    private final int mTop;
    private final Drawable mGoingDrawable;
    private final int mGoingSize;
    private final int mCurrentCount;
    private final Paint mLinePaint;
    private final Paint mDotPaint;
    private final int mColumnWidth;

    public TimeLineItemDecoration(int lineWidth, int top, Drawable goingDrawable, int goingSize, int currentCount) {
        mLineWidth = lineWidth;
        mTop = top;
        mGoingDrawable = goingDrawable;
        mGoingSize = goingSize;
        mCurrentCount = currentCount;
        // Example: goingSize 24 gives a 48 px column whose center lies 24 px left of each child.
        mColumnWidth = goingSize * 2;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(lineWidth);
        mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDotPaint.setColor(DOT_COLOR);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mColumnWidth, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Needed to know which item is last, so the line can stop at its node.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children without an adapter position, such as ones being removed, are skipped.
            if (position < 0) {
                continue;
            }
            float centerX = child.getLeft() - mColumnWidth / 2f;
            float nodeY = child.getTop() + mTop;
            // 竖线：第一个条目从节点开始，最后一个条目到节点结束
            float lineTop = position == 0 ? nodeY : child.getTop();
            float lineBottom = position == itemCount - 1 ? nodeY : child.getBottom();
            // With a single item, top and bottom are both the node, so no line is drawn.
            if (lineBottom > lineTop) {
                c.drawLine(centerX, lineTop, centerX, lineBottom, mLinePaint);
            }
            if (position < mCurrentCount && mGoingDrawable != null) {
                int half = mGoingSize / 2;
                mGoingDrawable.setBounds((int) centerX - half, (int) nodeY - half, (int) centerX + half, (int) nodeY + half);
                mGoingDrawable.draw(c);
            } else {
                c.drawCircle(centerX, nodeY, Math.max(mLineWidth * 2, mGoingSize / 4f), mDotPaint);
            }
        }
    }
}
