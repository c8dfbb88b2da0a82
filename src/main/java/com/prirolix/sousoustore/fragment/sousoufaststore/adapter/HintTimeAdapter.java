/*
 * Shows strings in a horizontal RecyclerView that looks endless. While the list has entries, the
 * item count is Integer.MAX_VALUE and each position maps back to an entry by remainder. Items are
 * single-line text views as wide as their text. A null or empty list makes the count 0, so nothing
 * is bound.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页店铺公告横向滚动条：条目数为 Integer.MAX_VALUE，按下标循环取文字，配合外部每隔一段时间 scrollBy 实现无限滚动。
 */
public class HintTimeAdapter extends RecyclerView.Adapter<HintTimeAdapter.HintViewHolder> {

    private final Context mContext;
    private List<String> list = new ArrayList<>();

    public HintTimeAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never meet
        // null.
        this.list = list == null ? new ArrayList<String>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // 15 dp of right padding separates neighbouring entries; at a density of 3.0 that is 45
        // px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
        textView.setPadding(0, 0, padding, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        // setTextSize without a unit is in sp.
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new HintViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull HintViewHolder holder, int position) {
        // The position wraps around the list: with 3 entries, position 7 shows entry 7 % 3 = 1.
        // The size is never 0 here, because an empty list has a count of 0.
        holder.textView.setText(list.get(position % list.size()));
    }

    @Override
    public int getItemCount() {
        // The largest int count lets scrolling go on for a practically unlimited number of
        // positions while each one still maps to a real entry.
        return list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class HintViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        HintViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
