/*
 * Draws grouped section headers for a RecyclerView whose adapter is an ApsmProfitPayedAdapter, and
 * does nothing for any other adapter. getItemOffsets reserves a header-height gap above each item
 * the adapter marks as a group header and a 1 px gap above every other item. onDraw then paints
 * into those gaps: a filled band with the group name, the constructor's fixed text and the group
 * fee at three x positions, or a thin divider line. onDrawOver repeats the header of the first
 * visible item's group pinned at the top, sliding it up as the next group's header arrives. Every
 * draw path shares one Rect for text measurement.
 */
package com.norraren.allpeoplesavemoney.makemoney.presenter.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norraren.allpeoplesavemoney.makemoney.ui.adapter.ApsmProfitPayedAdapter;

public class GroupDecoration extends RecyclerView.ItemDecoration {
    /**
     * All sizes and paints are built once in the constructor from the given Context, so they keep
     * those values until a new decoration is created.
     */
    private int mItemHeaderHeight;
    private int mTextPaddingLeft,mTextPaddingLeft1,mTextPaddingLeft2;
    /**
     * Scratch rectangle reused by every getTextBounds call; each measurement overwrites it, so
     * each drawText must directly follow its own measurement, as it does below.
     */
    private Rect mTextRect;
    private Paint mItemHeaderPaint;
    private Paint mTextPaint,mText1Paint,mText2Paint;
    private Paint mLinePaint;
    /**
     * Same text drawn in every header; the constructor argument must be non-null because drawing
     * calls text1.length().
     */
    String text1 ="";

    public GroupDecoration(Context context,String str) {
        text1 = str;
        mItemHeaderHeight = ViewUtils.dip2px(context, 47);
        mTextPaddingLeft = ViewUtils.dip2px(context, 13);
        mTextPaddingLeft1 = ViewUtils.dip2px(context, 99);
        mTextPaddingLeft2 = ViewUtils.dip2px(context, 145);
        mTextRect = new Rect();
        mItemHeaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemHeaderPaint.setColor(Color.parseColor("#F5F5F5"));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(ViewUtils.dip2px(context, 14));
        mTextPaint.setColor(Color.BLACK);
        mText1Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mText1Paint.setTextSize(ViewUtils.dip2px(context, 12));
        mText1Paint.setColor(Color.parseColor("#999999"));
        mText2Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mText2Paint.setTextSize(ViewUtils.dip2px(context, 15));
        mText2Paint.setColor(Color.parseColor("#FD453F"));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#F2F2F2"));
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only this adapter type reports which positions are headers; with any other adapter
        // outRect is left as RecyclerView passed it, so no space is added.
        if(parent.getAdapter() instanceof ApsmProfitPayedAdapter){
            if(((ApsmProfitPayedAdapter) parent.getAdapter()).isItemHeader(parent.getChildLayoutPosition(view))){
                outRect.top = mItemHeaderHeight;
            }else {
                // This 1 px gap is exactly the strip onDraw fills with the divider, from
                // view.getTop() - 1 to view.getTop().
                outRect.top = 1;
            }
        }
    }
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getAdapter() instanceof ApsmProfitPayedAdapter){
            ApsmProfitPayedAdapter adapter = ((ApsmProfitPayedAdapter) parent.getAdapter());
            int count = parent.getChildCount();
            // Walks only attached child views, so only on-screen items get headers; onDraw runs
            // before the children are drawn, so it paints into the offset gaps rather than over
            // item content.
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(view);
                if(adapter.isItemHeader(position)){
                    // Fills the reserved gap, which spans from mItemHeaderHeight above the item's
                    // top down to that top.
                    c.drawRect(0,
                            view.getTop() - mItemHeaderHeight,
                            parent.getWidth(),
                            view.getTop(),
                            mItemHeaderPaint);
                    // Baseline y is header top plus half the header height plus half the measured
                    // text height, centring the text; for a 94 px header and 28 px bounds that is
                    // view.getTop() - 94 + 47 + 14 = view.getTop() - 33, with integer division on
                    // both halves.
                    mTextPaint.getTextBounds(adapter.getGroupName(position), 0,
                            adapter.getGroupName(position).length(), mTextRect);
                    c.drawText(adapter.getGroupName(position),
                            mTextPaddingLeft,
                            view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 +
                                    mTextRect.height() / 2,
                            mTextPaint);

                    mText1Paint.getTextBounds(text1, 0,
                            text1.length(), mTextRect);
                    c.drawText(text1,
                            mTextPaddingLeft1,
                            view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 +
                                    mTextRect.height() / 2,
                            mText1Paint);

                    // getGroupFee, like getGroupName, must return non-null here, since its
                    // length() is taken for measuring.
                    mText2Paint.getTextBounds(adapter.getGroupFee(position), 0,
                            adapter.getGroupFee(position).length(), mTextRect);
                    c.drawText(adapter.getGroupFee(position),
                            mTextPaddingLeft2,
                            view.getTop() - mItemHeaderHeight + mItemHeaderHeight / 2 +
                                    mTextRect.height() / 2,
                            mText2Paint);
                }else {
                    c.drawRect(
                            0,
                            view.getTop() - 1,
                            parent.getWidth(),
                            view.getTop(),
                            mLinePaint);
                }
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getAdapter() instanceof ApsmProfitPayedAdapter){
            ApsmProfitPayedAdapter adapter = ((ApsmProfitPayedAdapter) parent.getAdapter());
            // 获取在界面上显示的第一个元素的索引
            int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // laid out, so the pinned header is skipped then; the cast above requires a
            // LinearLayoutManager and throws ClassCastException for any other layout manager.
            if(pos >= 0){
                View view = parent.findViewHolderForAdapterPosition(pos).itemView;
                // onDrawOver draws after the children, so this header covers the top of the list;
                // checking pos + 1 tells whether the next item starts a new group, in which case
                // the current header must be pushed up.
                if(adapter.isItemHeader(pos + 1)) {
                    // 第一个可见元素后的元素为组长
                    int bottom = Math.min(mItemHeaderHeight, view.getBottom());
                    // bottom is the pushed header's lower edge: once the first item's bottom rises
                    // above the header height it follows that edge, for example bottom 60 with a
                    // 94 px header shifts each baseline up by 94 - 60 = 34 px.
                    c.drawRect(0,
                            view.getTop() - mItemHeaderHeight,
                            parent.getWidth(),
                            bottom,
                            mItemHeaderPaint);
                    mTextPaint.getTextBounds(adapter.getGroupName(pos), 0,
                            adapter.getGroupName(pos).length(), mTextRect);
                    c.drawText(adapter.getGroupName(pos),
                            mTextPaddingLeft,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - bottom),
                            mTextPaint);


                    mText1Paint.getTextBounds(text1, 0,
                            text1.length(), mTextRect);
                    c.drawText(text1,
                            mTextPaddingLeft1,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - bottom),
                            mText1Paint);

                    mText2Paint.getTextBounds(adapter.getGroupFee(pos), 0,
                            adapter.getGroupFee(pos).length(), mTextRect);
                    c.drawText(adapter.getGroupFee(pos),
                            mTextPaddingLeft2,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2 - (mItemHeaderHeight - bottom),
                            mText2Paint);

                }else {
                    // 在顶部固定绘制当前分组的头部
                    c.drawRect(0,
                            0,
                            parent.getWidth(),
                            mItemHeaderHeight,
                            mItemHeaderPaint);
                    // Same centring formula as onDraw with the header top fixed at 0, so the
                    // pinned text stays still while the first visible item is still inside its
                    // group.
                    mTextPaint.getTextBounds(adapter.getGroupName(pos), 0,
                            adapter.getGroupName(pos).length(), mTextRect);
                    c.drawText(adapter.getGroupName(pos),
                            mTextPaddingLeft,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2,
                            mTextPaint);

                    mText1Paint.getTextBounds(text1, 0,
                            text1.length(), mTextRect);
                    c.drawText(text1,
                            mTextPaddingLeft1,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2,
                            mText1Paint);

                    mText2Paint.getTextBounds(adapter.getGroupFee(pos), 0,
                            adapter.getGroupFee(pos).length(), mTextRect);
                    c.drawText(adapter.getGroupFee(pos),
                            mTextPaddingLeft2,
                            mItemHeaderHeight / 2 + mTextRect.height() / 2,
                            mText2Paint);
                }
            }
        }
    }
}
