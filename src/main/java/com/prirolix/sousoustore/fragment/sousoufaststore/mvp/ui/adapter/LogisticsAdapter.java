/*
 * Binds a list of express tracking entries to RecyclerView rows, each showing a time and a content
 * line. The first entry is drawn in the dark color and all others in grey. The content text gets
 * link spans plus an orange highlight on up to 11 characters starting at its first "1".
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.LogisticsModel;

import java.util.List;

/**
 * 物流适配器
 */

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {

    private List<LogisticsModel.DataBean.ExpressListBean> list;
    private Context context;

    public LogisticsAdapter(Context c) {
        context = c;
    }

    /**
     * Keeps the list by reference and redraws everything; a null or empty list gives zero rows.
     */
    public void setList(List<LogisticsModel.DataBean.ExpressListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.logistics_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.logisticsItemTimeTv.setText(list.get(position).getTime());
        // Row 0 is dark (#333333). The last-row branch and the middle-row branch set the same grey
        // (#999999), so every other row ends up grey. Both views are colored on every bind, so a
        // recycled holder loses the previous row's color.
        if (position == 0) {
            holder.logisticsItemContentTv.setTextColor(Color.parseColor("#333333"));
            holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#333333"));
        } else {
            if ((list.size()-1)==position) {
                holder.logisticsItemContentTv.setTextColor(Color.parseColor("#999999"));
                holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.logisticsItemContentTv.setTextColor(Color.parseColor("#999999"));
                holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#999999"));
            }
        }
        SpannableString spannable = new SpannableString(list.get(position).getContext());
        // Linkify.ALL adds spans for web links, emails, phone numbers and map addresses; the
        // LinkMovementMethod set at the end makes them tappable.
        Linkify.addLinks(spannable, Linkify.ALL);
        if(list.get(position).getContext().contains("1")){
            // 高亮从第一个"1"开始的11位（手机号），不超出文本末尾
            String sub = list.get(position).getContext().substring(0, list.get(position).getContext().indexOf("1"));
            // Takes up to 11 characters from the first "1", clipped at the end of the text: a "1"
            // at index 5 of a 12-character text highlights indexes 5 to 11, only 7 characters. Any
            // "1" starts the run, not only one that begins a phone number.
            String num = list.get(position).getContext().substring(list.get(position).getContext().indexOf("1"), Math.min(list.get(position).getContext().indexOf("1") + 11, list.get(position).getContext().length()));
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8903")), sub.length(), sub.length() + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, list.get(position).getContext().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.logisticsItemContentTv.setText(spannable);
        holder.logisticsItemContentTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView logisticsItemContentTv;//详情
        TextView logisticsItemTimeTv;//时间

        public ViewHolder(View itemView) {
            super(itemView);
            logisticsItemContentTv = (TextView) itemView.findViewById(R.id.logisticsItemContentTv);
            logisticsItemTimeTv = (TextView) itemView.findViewById(R.id.logisticsItemTimeTv);
        }
    }
}
