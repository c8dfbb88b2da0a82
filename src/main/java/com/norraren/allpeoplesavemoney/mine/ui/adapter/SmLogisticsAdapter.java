/*
 * Shows logistics entries in a RecyclerView, each entry a time and a text line. setList replaces
 * the data and redraws. onBindViewHolder colours the first entry dark and every other entry grey,
 * so the top of the list stands out.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmLogisticsModel;

import java.util.List;

public class SmLogisticsAdapter extends RecyclerView.Adapter<SmLogisticsAdapter.ViewHolder> {
    private List<SmLogisticsModel.DataBean> list;
    private Context context;

    public void setList(List<SmLogisticsModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The stored context inflates every row.
     */
    public SmLogisticsAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout params on the row's root element are not applied. The row
        // then takes the default params from the RecyclerView's layout manager.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_apsm_logistics_item, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.logisticsItemTimeTv.setText(list.get(position).getTime());

        // Position 0 uses #333333, while the last row and the rows between use #999999. Each
        // branch sets both colours because a reused holder may last have shown the top row.
        if (position == 0) {
            holder.logisticsItemContentTv.setTextColor(Color.parseColor("#333333"));
            holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#333333"));
        } else if (list.size()-1==position){
            holder.logisticsItemContentTv.setTextColor(Color.parseColor("#999999"));
            holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#999999"));
        }else {
            holder.logisticsItemContentTv.setTextColor(Color.parseColor("#999999"));
            holder.logisticsItemTimeTv.setTextColor(Color.parseColor("#999999"));
        }

        holder.logisticsItemContentTv.setText(list.get(position).getContext());

    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list is set, so binding never reads a null list.
        return list != null && list.size() > 0 ? list.size() : 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView logisticsItemContentTv;
        TextView logisticsItemTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            logisticsItemContentTv = (TextView) itemView.findViewById(R.id.aspmLogisticsItemContentTv);
            logisticsItemTimeTv = (TextView) itemView.findViewById(R.id.aspmLogisticsItemTimeTv);

        }
    }
}
