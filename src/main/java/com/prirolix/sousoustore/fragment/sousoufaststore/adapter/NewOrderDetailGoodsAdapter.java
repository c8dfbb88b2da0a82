/*
 * Lists the goods of an order detail with name, weight, unit price, quantity and icon. A tag icon
 * and a discounted price are chosen from each item's goods_type and discount fields. A tap on a
 * row reports its position and item to onClickGoodsListener. Rows appear only after setList
 * supplies a non-empty list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewOrderDetailModel;

import java.util.List;

public class NewOrderDetailGoodsAdapter extends RecyclerView.Adapter<NewOrderDetailGoodsAdapter.ViewHelper> {
    private Context mContext;
    private List<NewOrderDetailModel.DataBean.GoodsInfoBean.GoodsListBean> list;
    /**
     * Must be set before any row is tapped, since the row click calls it directly.
     */
    private onClickGoodsListener onClickGoodsListener;

    public void setOnClickGoodsListener(NewOrderDetailGoodsAdapter.onClickGoodsListener onClickGoodsListener) {
        this.onClickGoodsListener = onClickGoodsListener;
    }

    public NewOrderDetailGoodsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setList(List<NewOrderDetailModel.DataBean.GoodsInfoBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public NewOrderDetailGoodsAdapter.ViewHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewOrderDetailGoodsAdapter.ViewHelper(
                LayoutInflater.from(mContext).inflate(R.layout.new_order_detail_goods_item, parent, false));
    }


    @Override
    public void onBindViewHolder(NewOrderDetailGoodsAdapter.ViewHelper holder, final int position) {
        holder.item_goods_name_tv.setText(list.get(position).getGoods_name());
        holder.item_goods_weight_tv.setText(list.get(position).getGoods_weight());
        // shop_price is the default price, which the three tagged branches below replace with
        // discount_price.
        holder.item_goods_fee_tv.setText("¥" + list.get(position).getShop_price());
        holder.item_goods_num_tv.setText("x" + list.get(position).getNum());
        Glide.with(mContext).load(list.get(position).getGoods_icon()).into(holder.item_goods_header_iv);
        // Discounted goods (type "0" with is_discount "1") get a count tag when limit_num is above
        // zero, else a discount tag. For example, limit_num "3" shows count_num_icon and "0" shows
        // discount_icon.
        if (list.get(position).getGoods_type().equals("0") && list.get(position).getIs_discount().equals("1")) {
            holder.item_goods_type_iv.setVisibility(View.VISIBLE);
            holder.item_goods_fee_tv.setText("¥" + list.get(position).getDiscount_price());
            if (Integer.parseInt(list.get(position).getLimit_num()) > 0) {
                holder.item_goods_type_iv.setImageResource(R.drawable.count_num_icon);
            } else {
                holder.item_goods_type_iv.setImageResource(R.drawable.discount_icon);
            }
        } else if (list.get(position).getGoods_type().equals("6")) {
            holder.item_goods_type_iv.setVisibility(View.VISIBLE);
            holder.item_goods_fee_tv.setText("¥" + list.get(position).getDiscount_price());
            holder.item_goods_type_iv.setImageResource(R.drawable.new_user_goods_icon);
        } else if (TextUtils.equals(list.get(position).getGoods_type(),"7")) {
            //每日爆款
            holder.item_goods_type_iv.setVisibility(View.VISIBLE);
            holder.item_goods_type_iv.setImageResource(R.drawable.everyday_limit_icon);
            holder.item_goods_fee_tv.setText("¥" + list.get(position).getDiscount_price());
        } else {
            // Other goods keep shop_price. The tag is hidden here because a recycled holder may
            // still show one.
            holder.item_goods_type_iv.setVisibility(View.GONE);
        }

        holder.newfaststore_order_item_goods_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, used both for the report and the
                // item lookup.
                onClickGoodsListener.onClick(position, list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list is set or the list is empty.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are stable only while the list order stays the same.
        return position;
    }

    /**
     * Finds each child view once per inflated row so binding can reuse the references.
     */
    public class ViewHelper extends RecyclerView.ViewHolder {
        private ImageView item_goods_header_iv;
        private ImageView item_goods_type_iv;
        private TextView item_goods_name_tv;
        private TextView item_goods_weight_tv;
        private TextView item_goods_fee_tv;
        private TextView item_goods_num_tv;
        private RelativeLayout newfaststore_order_item_goods_rl;

        public ViewHelper(View itemView) {
            super(itemView);
            item_goods_header_iv = (ImageView) itemView.findViewById(R.id.item_goods_header_iv);
            item_goods_type_iv = (ImageView) itemView.findViewById(R.id.item_goods_type_iv);
            item_goods_name_tv = (TextView) itemView.findViewById(R.id.item_goods_name_tv);
            item_goods_weight_tv = (TextView) itemView.findViewById(R.id.item_goods_weight_tv);
            item_goods_fee_tv = (TextView) itemView.findViewById(R.id.item_goods_fee_tv);
            item_goods_num_tv = (TextView) itemView.findViewById(R.id.item_goods_num_tv);
            newfaststore_order_item_goods_rl = (RelativeLayout) itemView.findViewById(R.id.newfaststore_order_item_goods_rl);
        }
    }

    /**
     * Receives the tapped row's position and its goods item.
     */
    public interface onClickGoodsListener {
        void onClick(int ps, NewOrderDetailModel.DataBean.GoodsInfoBean.GoodsListBean listBean);
    }
}
