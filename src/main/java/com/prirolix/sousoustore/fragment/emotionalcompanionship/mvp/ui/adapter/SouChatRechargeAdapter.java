/*
 * Binds recharge options to list rows and marks one row as selected. Each row shows the option's
 * drill amount and money text. selectPosition starts at 0, so the first row is highlighted by
 * default. Both setList and setSelectPosition trigger a full refresh, and every row is restyled on
 * bind, so at most one row looks selected at a time.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.SouChatRechargeModel;

import java.util.List;

public class SouChatRechargeAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This is the index of the highlighted row. A value outside 0 to count-1 matches no row, so
     * every row is drawn unselected.
     */
    private int selectPosition=0;
    private List<SouChatRechargeModel.DataBean.RechargeListBean> list;

    public SouChatRechargeAdapter(Context mContext){
        this.mContext=mContext;
    }

    public void setList(List<SouChatRechargeModel.DataBean.RechargeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every visible row clears the old highlight and draws the new one.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if(list!=null&&list.size()>0){
            return list.size();
        }else {
            return 0;
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            convertView= LayoutInflater.from(mContext).inflate(R.layout.souchat_recharge_item,null);
            holder=new ViewHolder();
            holder.souChatRechargeDrillRl= convertView.findViewById(R.id.souChatRechargeDrillRl);
            holder.souChatRechargeDrillTv= convertView.findViewById(R.id.souChatRechargeDrillTv);
            holder.souChatRechargePriceTv= convertView.findViewById(R.id.souChatRechargePriceTv);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.souChatRechargeDrillTv.setText(list.get(position).getSou_drill());
        holder.souChatRechargePriceTv.setText(list.get(position).getMoney());
        // Both branches set the text colours and the background, because a recycled row may still
        // carry the style of its previous position. For example, after setSelectPosition(2), row 0
        // gets the unselected style and row 2 the selected one.
        if(selectPosition==position){
            holder.souChatRechargeDrillTv.setTextColor(Color.parseColor("#FE5258"));
            holder.souChatRechargePriceTv.setTextColor(Color.parseColor("#FE5258"));
            holder.souChatRechargeDrillRl.setBackgroundResource(R.drawable.rearge_select_image);
        }else {
            holder.souChatRechargePriceTv.setTextColor(Color.parseColor("#999999"));
            holder.souChatRechargeDrillTv.setTextColor(Color.parseColor("#333333"));
            holder.souChatRechargeDrillRl.setBackgroundResource(R.drawable.rearge_unselect_image);
        }
        return convertView;
    }

    private class ViewHolder{
        LinearLayout souChatRechargeDrillRl;
        TextView souChatRechargeDrillTv;
        TextView souChatRechargePriceTv;
    }
}
