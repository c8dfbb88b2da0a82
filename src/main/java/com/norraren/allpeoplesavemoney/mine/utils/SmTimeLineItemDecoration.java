/*
 * Draws a vertical timeline in the left strip it reserves on each RecyclerView row, painting in
 * onDraw so it sits beneath the row content. For each attached child it finds the axis point from
 * the row's left edge and markerTop, draws that row's line segment, then the marker or a dot on
 * top, so segments join across rows into one line.
 */
package com.norraren.allpeoplesavemoney.mine.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 物流时间轴：每一行左边留出 leftSpace 宽的轴区，轴线竖直穿过所有行。
 * 第一行（最新状态）在轴上画 marker 图标，其余行画一个灰色小圆点。
 * markerTop 是标记中心离行顶部的距离，markerSize 是 marker 的边长，lineWidth 是轴线宽度（像素）。
 */
public class SmTimeLineItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftSpace;
    private final int markerTop;
    private final Drawable marker;
    private final int markerSize;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmTimeLineItemDecoration(int leftSpace, int markerTop, Drawable marker, int markerSize, int lineWidth) {
        this.leftSpace = leftSpace;
        this.markerTop = markerTop;
        this.marker = marker;
        this.markerSize = markerSize;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(lineWidth);
        dotPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the left inset is set; the other sides keep the 0 that RecyclerView resets them to
        // before each call.
        outRect.left = leftSpace;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The adapter's last index, or 0 with no adapter. With one item, position 0 is both first
        // and last, so both line ends fall on the marker center and the check below draws no line.
        int lastPosition = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // getLeft already includes the leftSpace inset, so subtracting half of it centers the
            // axis in the strip: with leftSpace 60 and a child left at 60, the axis sits at x =
            // 30.
            float centerX = child.getLeft() - leftSpace / 2f;
            float centerY = child.getTop() + markerTop;

            // 轴线：第一行从标记开始，最后一行画到标记为止，中间行贯穿整行
            float lineTop = position == 0 ? centerY : child.getTop();
            float lineBottom = position == lastPosition ? centerY : child.getBottom();
            if (lineBottom > lineTop) {
                c.drawLine(centerX, lineTop, centerX, lineBottom, linePaint);
            }

            // Drawn after the line so it covers the line's end; with a null marker the first row
            // falls back to a dot.
            if (position == 0 && marker != null) {
                int half = markerSize / 2;
                marker.setBounds((int) centerX - half, (int) centerY - half, (int) centerX + half, (int) centerY + half);
                marker.draw(c);
            } else {
                // The radius is a quarter of markerSize, so markerSize 24 gives a 6 px radius, a
                // dot half the marker's width.
                c.drawCircle(centerX, centerY, markerSize / 4f, dotPaint);
            }
        }
    }
}
