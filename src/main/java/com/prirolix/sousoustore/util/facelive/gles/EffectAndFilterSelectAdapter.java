/*
 * Lists either effect or filter titles as fixed 60dp square text cells, chosen by the type given
 * at construction. Tapping a cell moves the orange highlight to it, redraws only the old and new
 * cells, scrolls the list to it and reports the position to the listener. Positions index parallel
 * name and title arrays, so each title array must be as long as its name array.
 */
package com.prirolix.sousoustore.util.facelive.gles;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 美颜道具 / 滤镜选择列表：横向排列的名称，选中项高亮，点击回调 OnItemSelectedListener
 */
public class EffectAndFilterSelectAdapter extends RecyclerView.Adapter<EffectAndFilterSelectAdapter.ItemViewHolder> {
    public static final int RECYCLEVIEW_TYPE_EFFECT = 0;
    public static final int RECYCLEVIEW_TYPE_FILTER = 1;

    /** 道具文件名，"none" 表示不加道具 */
    public static final String[] EFFECT_ITEM_FILE_NAME = {"none", "gaussian_blur.mp3"};
    /** 滤镜名 */
    public static final String[] FILTERS_NAME = {"nature", "delta", "electric", "slowlived", "tokyo", "warm"};
    /**
     * Titles match FILTERS_NAME by index; getItemCount counts the name array, so a shorter title
     * array would throw on bind.
     */
    private static final String[] FILTERS_TITLE = {"自然", "日系", "清新", "复古", "东京", "暖阳"};
    private static final String[] EFFECT_TITLE = {"无", "模糊"};

    private final RecyclerView mRecyclerView;
    private final int mType;
    /**
     * Starts on the first item without notifying the listener.
     */
    private int mSelectedPosition = 0;
    private OnItemSelectedListener mListener;

    public EffectAndFilterSelectAdapter(RecyclerView recyclerView, int type) {
        mRecyclerView = recyclerView;
        mType = type;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // 60dp is 120 pixels at density 2.0.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, parent.getResources().getDisplayMetrics());
        tv.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        tv.setGravity(Gravity.CENTER);
        return new ItemViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        // Any type other than RECYCLEVIEW_TYPE_FILTER shows effect titles.
        tv.setText(mType == RECYCLEVIEW_TYPE_FILTER ? FILTERS_TITLE[position] : EFFECT_TITLE[position]);
        tv.setTextColor(position == mSelectedPosition ? Color.parseColor("#FF9C00") : Color.WHITE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time because items can
                // shift; NO_POSITION means the holder is no longer bound to an item.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                int old = mSelectedPosition;
                mSelectedPosition = pos;
                // Both cells refresh so the old one turns white and the new one orange; tapping
                // the selected cell refreshes it twice and still notifies the listener.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                mRecyclerView.smoothScrollToPosition(pos);
                if (mListener != null) {
                    mListener.onItemSelected(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mType == RECYCLEVIEW_TYPE_FILTER ? FILTERS_NAME.length : EFFECT_ITEM_FILE_NAME.length;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
