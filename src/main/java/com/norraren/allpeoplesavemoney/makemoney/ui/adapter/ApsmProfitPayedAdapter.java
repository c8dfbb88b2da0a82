/*
 * Shows finished-profit orders in a RecyclerView, with each order row grouped under its month. A
 * comm_type of "15" selects a compact row, and any other value selects a full row with the order
 * amount, an optional finish time and an optional reward icon. getGroupName, getGroupFee and
 * isItemHeader describe the grouping by position. A group begins wherever add_month differs from
 * the row before it, and that group's total is looked up in the separate month list. setList swaps
 * both lists together and rebinds every row.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;
import com.norraren.baseutils.view.CircleImageView;

import java.util.List;

public class ApsmProfitPayedAdapter extends RecyclerView.Adapter<ApsmProfitPayedAdapter.ViewHolder> {
    /**
     * Monthlist is read only by getGroupFee to find a month's commission total; the rows
     * themselves come from list alone.
     */
    private List<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean> list;
    private List<ApsmMakeMoneyTodayOrderBean.DataBean.CommissionMonthListBean> Monthlist;
    private Context mContext;

    public ApsmProfitPayedAdapter(Context context, List<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean> list, List<ApsmMakeMoneyTodayOrderBean.DataBean.CommissionMonthListBean> Monthlist) {
        mContext = context;
        this.list = list;
        this.Monthlist = Monthlist;
    }

    public void setList(List<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean> list, List<ApsmMakeMoneyTodayOrderBean.DataBean.CommissionMonthListBean> Monthlist) {
        this.list = list;
        this.Monthlist = Monthlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_payed_list, parent, false);
        return new ApsmProfitPayedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // comm_type is compared as a string and must not be null. Both branches set the visibility
        // of both containers, because a recycled holder may still show the other layout.
        if (!list.get(position).getComm_type().equals("15")) {
            holder.item_profit_payed_one_rl.setVisibility(View.VISIBLE);
            holder.item_profit_payed_two_rl.setVisibility(View.GONE);

            Glide.with(mContext).load(list.get(position).getWork_detail().getWork_img()).into(holder.item_profit_payed_header_iv);
            holder.item_profit_payed_order_fee_tv.setText("订单金额：¥" + list.get(position).getTotal_fee());
            holder.item_profit_payed_create_time_tv.setText(list.get(position).getAdd_time());
            holder.item_profit_payed_profit_tv.setText("+¥" + list.get(position).getComm_amount());
            // The finish time is shown only when it is longer than 3 characters. For example, ""
            // or "0" hides the field, while "12:30" (5 characters) shows it.
            if (list.get(position).getFinish_time().length() > 3) {
                holder.item_profit_payed_over_time_tv.setVisibility(View.VISIBLE);
                holder.item_profit_payed_over_time_tv.setText(list.get(position).getFinish_time());

            } else {
                holder.item_profit_payed_over_time_tv.setVisibility(View.GONE);
            }
            // When there is an award message, the reward icon is shown and the name gets nine
            // leading spaces, so the text is indented while the icon is visible.
            if (TextUtils.isEmpty(list.get(position).getAward_msg())) {
                holder.item_profit_payed_name_tv.setText(list.get(position).getGoods_name());
                holder.item_profit_payed_reward_iv.setVisibility(View.GONE);
            } else {
                holder.item_profit_payed_name_tv.setText("         " + list.get(position).getGoods_name());
                holder.item_profit_payed_reward_iv.setVisibility(View.VISIBLE);
            }
        } else {
            holder.item_profit_payed_one_rl.setVisibility(View.GONE);
            holder.item_profit_payed_two_rl.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.get(position).getWork_detail().getWork_img()).into(holder.item_profit_payed_header_two_iv);
            holder.item_profit_payed_name_two_tv.setText(list.get(position).getGoods_name());
            holder.item_profit_payed_create_time_two_tv.setText(list.get(position).getAdd_time());
            holder.item_profit_payed_profit_two_tv.setText("+¥" + list.get(position).getComm_amount());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing until setList provides
        // data.
        return list == null ? 0 : list.size();
    }

    public String getGroupName(int pos) {
        return list.get(pos).getAdd_month();
    }

    /**
     * Checks every month entry and keeps the last one whose month equals this row's add_month, so
     * with duplicate months the later entry wins. For example, a matching entry with total 12.5
     * gives "¥12.5", and no match falls back to "¥0".
     */
    public String getGroupFee(int pos) {
        String result = "";
        for (int i = 0; i < Monthlist.size(); i++) {
            if (list.get(pos).getAdd_month().equals(Monthlist.get(i).getMonth())) {
                result = "¥" + Monthlist.get(i).getCommission_total();
            }
        }
        if (TextUtils.isEmpty(result)) result = "¥0";
        return result;
    }

    //判断是否是同一类的header
    public boolean isItemHeader(int pos) {
        // Position 0 always starts a group. Any later position starts one when its month differs
        // from the previous row's month; for months [A, A, B], position 1 gives false and position
        // 2 gives true.
        if (pos == 0)
            return true;
        else {
            String nextTitle = "";
            // Past the end of the list, the month compared is the empty string, so the result is
            // true unless the last row's month is also empty.
            if (list.size()>pos){
                nextTitle = list.get(pos).getAdd_month();
            }
            return !(list.get(pos - 1).getAdd_month()).equals(nextTitle);
        }
    }

    /**
     * Holds the views of both row layouts from the same item view, so onBindViewHolder can switch
     * between them without inflating again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView item_profit_payed_header_iv;
        public ImageView item_profit_payed_reward_iv;
        public TextView item_profit_payed_name_tv;
        public TextView item_profit_payed_order_fee_tv;
        public TextView item_profit_payed_create_time_tv;
        public TextView item_profit_payed_over_time_tv;
        public TextView item_profit_payed_profit_tv;
        public RelativeLayout item_profit_payed_one_rl;
        public RelativeLayout item_profit_payed_two_rl;
        public ImageView item_profit_payed_header_two_iv;
        public TextView item_profit_payed_name_two_tv;
        public TextView item_profit_payed_create_time_two_tv;
        public TextView item_profit_payed_profit_two_tv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_profit_payed_header_iv = itemView.findViewById(R.id.item_profit_payed_header_iv);
            item_profit_payed_reward_iv = itemView.findViewById(R.id.item_profit_payed_reward_iv);
            item_profit_payed_name_tv = itemView.findViewById(R.id.item_profit_payed_name_tv);
            item_profit_payed_order_fee_tv = itemView.findViewById(R.id.item_profit_payed_order_fee_tv);
            item_profit_payed_create_time_tv = itemView.findViewById(R.id.item_profit_payed_create_time_tv);
            item_profit_payed_over_time_tv = itemView.findViewById(R.id.item_profit_payed_over_time_tv);
            item_profit_payed_profit_tv = itemView.findViewById(R.id.item_profit_payed_profit_tv);
            item_profit_payed_one_rl = itemView.findViewById(R.id.item_profit_payed_one_rl);
            item_profit_payed_two_rl = itemView.findViewById(R.id.item_profit_payed_two_rl);
            item_profit_payed_header_two_iv = itemView.findViewById(R.id.item_profit_payed_header_two_iv);
            item_profit_payed_create_time_two_tv = itemView.findViewById(R.id.item_profit_payed_create_time_two_tv);
            item_profit_payed_profit_two_tv = itemView.findViewById(R.id.item_profit_payed_profit_two_tv);
            item_profit_payed_name_two_tv = itemView.findViewById(R.id.item_profit_payed_name_two_tv);

        }
    }


}
