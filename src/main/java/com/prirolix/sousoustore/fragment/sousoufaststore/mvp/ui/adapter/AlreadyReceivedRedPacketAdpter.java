/*
 * Lists the coupons already received for a store, one row per ReceivedListBean, showing the
 * discount amount, the minimum spend and the expiry date. Each bind resets the row to a single
 * look: status text and icon hidden, the received background, and fixed-color amount text. Rows
 * are recycled through a holder kept in the view's tag. setList swaps the data and redraws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class AlreadyReceivedRedPacketAdpter extends BaseAdapter {
    private List<FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean.ReceivedListBean> list;
    private Context context;

    public AlreadyReceivedRedPacketAdpter(Context context) {
        this.context = context;
    }

    public void setList(List<FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean.ReceivedListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows.
        return list!=null&&list.size()>0?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.already_received_red_packet_item,null);
            holder = new ViewHolder();
            holder.alreadyReceicedRedPacketBgRl = convertView.findViewById(R.id.alreadyReceicedRedPacketBgRl);
            holder.alreadyReceicedRedPacketMoneyHintTv = convertView.findViewById(R.id.alreadyReceicedRedPacketMoneyHintTv);
            holder.alreadyReceicedRedPacketMoneyTv = convertView.findViewById(R.id.alreadyReceicedRedPacketMoneyTv);
            holder.alreadyReceicedRedPacketHintTv = convertView.findViewById(R.id.alreadyReceicedRedPacketHintTv);
            holder.alreadyReceicedRedPacketStoreIntroduceTv = convertView.findViewById(R.id.alreadyReceicedRedPacketStoreIntroduceTv);
            holder.alreadyReceicedRedPacketStatusTv = convertView.findViewById(R.id.alreadyReceicedRedPacketStatusTv);
            holder.alreadyReceicedRedPacketStatusImageView = convertView.findViewById(R.id.alreadyReceicedRedPacketStatusImageView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every row is put into the same state on each bind, so a recycled row carries no status
        // view, background or color over from its earlier position.
        holder.alreadyReceicedRedPacketStatusTv.setVisibility(View.GONE);
        holder.alreadyReceicedRedPacketStatusImageView.setVisibility(View.GONE);
        holder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.already_received_red_packet_icon);
        // Both amount views take the same color, parsed from the hex string by Color.parseColor.
        holder.alreadyReceicedRedPacketMoneyHintTv.setTextColor(Color.parseColor("#FF3B43"));
        holder.alreadyReceicedRedPacketMoneyTv.setTextColor(Color.parseColor("#FF3B43"));
        holder.alreadyReceicedRedPacketMoneyTv.setText(list.get(position).getDiscount_money());
        // Wraps satisfy_money in the condition text; for example, a satisfy_money of "50" gives
        // 满50元可用.
        holder.alreadyReceicedRedPacketHintTv.setText("满"+list.get(position).getSatisfy_money()+"元可用");
        // invalid_time must be a decimal long string. Null or any other text makes Long.parseLong
        // throw NumberFormatException, and getView fails. The parsed value is formatted by
        // DataUtils.getDateToString and followed by 到期.
        holder.alreadyReceicedRedPacketStoreIntroduceTv.setText(DataUtils.getDateToString(Long.parseLong(list.get(position).getInvalid_time()))+"到期");
        return convertView;
    }

    private class ViewHolder {
        private RelativeLayout alreadyReceicedRedPacketBgRl;
        private TextView alreadyReceicedRedPacketMoneyHintTv;
        private TextView alreadyReceicedRedPacketMoneyTv;
        private TextView alreadyReceicedRedPacketHintTv;
        private TextView alreadyReceicedRedPacketStoreIntroduceTv;
        private TextView alreadyReceicedRedPacketStatusTv;
        private ImageView alreadyReceicedRedPacketStatusImageView;
    }
}
