/*
 * Binds a list of market order records to RecyclerView rows, one row per order. Each row shows the
 * order's add_time as a formatted date, a status label chosen from the order_status code, the
 * total_profit text, and a nested ListView. That ListView gets a new MarketManageOrderGoodsAdapter
 * over the order's goods_list. setData supplies the list, replacing it whole and triggering a full
 * redraw.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.MarketManageOrderBean;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketManageOrderAdapter extends RecyclerView.Adapter<MarketManageOrderAdapter.ViewHolder>{
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called.
     */
    private List<MarketManageOrderBean.DataBean> list = new ArrayList<>();
    public MarketManageOrderAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged so every visible row is
     * rebound. The argument must not be null, because getItemCount calls size() on it directly.
     */
    public void setData(List<MarketManageOrderBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_manage_order, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // add_time must be a numeric epoch string: Long.parseLong throws NumberFormatException on
        // anything else, which stops binding of the row.
        holder.market_manage_order_time.setText(DataUtils.getDateToString5(Long.parseLong(list.get(position).getAdd_time())));
        // Maps the string codes to Chinese labels: 1 awaiting shipment, 2 awaiting receipt, 3
        // received, 4 awaiting payment, 5 cancelled by the user, 6 cancelled by the seller, and
        // both 7 and 8 cancelled by the system. TextUtils.equals compares a null status without
        // throwing.
        if (TextUtils.equals("1", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("等待发货");
        } else if (TextUtils.equals("2", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("等待签收");
        } else if (TextUtils.equals("3", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("已签收");
        } else if (TextUtils.equals("4", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("等待支付");
        } else if (TextUtils.equals("5", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("用户取消");
        } else if (TextUtils.equals("6", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("卖家取消");
        } else if (TextUtils.equals("7", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("系统取消");
        } else if (TextUtils.equals("8", list.get(position).getOrder_status())) {
            holder.market_manage_order_status.setText("系统取消");
        }
        // total_profit is shown exactly as received, with no currency sign or number formatting
        // added.
        holder.market_manage_order_price.setText(list.get(position).getTotal_profit());

        // A new goods adapter is built on every bind, so a recycled holder's ListView always shows
        // the goods of the order now at this position.
        MarketManageOrderGoodsAdapter marketManageOrderGoodsAdapter = new MarketManageOrderGoodsAdapter(mContext,list.get(position).getGoods_list());
        holder.market_manage_order_goods_lv.setAdapter(marketManageOrderGoodsAdapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's child views once per inflated row, so onBindViewHolder does no findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView market_manage_order_time;
        TextView market_manage_order_status;
        ListView market_manage_order_goods_lv;
        RelativeLayout market_manage_order_rl;
        TextView market_manage_order_price;
        public ViewHolder(View view) {
            super(view);
            market_manage_order_time = (TextView) view.findViewById(R.id.market_manage_order_time);
            market_manage_order_status = (TextView) view.findViewById(R.id.market_manage_order_status);
            market_manage_order_price = (TextView) view.findViewById(R.id.market_manage_order_price);
            market_manage_order_goods_lv = (ListView) view.findViewById(R.id.market_manage_order_goods_lv);
            market_manage_order_rl = (RelativeLayout) view.findViewById(R.id.market_manage_order_rl);
        }
    }
}
