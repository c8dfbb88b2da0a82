/*
 * Supplies the goods rows of one order to a ListView, each showing the item's image, name, price
 * and quantity. The list is fixed at construction: MarketManageOrderAdapter creates one of these
 * per order row, using that order's goods_list. Rows are recycled through the convertView and tag
 * pattern, with Helper caching the four child views.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.MarketManageOrderBean;

import java.util.List;

public class MarketManageOrderGoodsAdapter extends BaseAdapter{
    Context mContext;
    List<MarketManageOrderBean.DataBean.GoodsListBean> list;

    public MarketManageOrderGoodsAdapter(Context context, List<MarketManageOrderBean.DataBean.GoodsListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both yield 0 rows, so a missing goods_list shows as no
        // goods instead of throwing.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this reads the list directly and expects a non-null list and a position
        // inside it.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper helper;
        // Only a freshly inflated row needs its views looked up; a recycled row carries its Helper
        // in the tag set below.
        if (convertView == null) {
            helper = new Helper();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_market_manage_order_goods, null);
            helper.market_manage_order_goods_img = (ImageView) convertView.findViewById(R.id.market_manage_order_goods_img);
            helper.market_manage_order_goods_name = (TextView) convertView.findViewById(R.id.market_manage_order_goods_name);
            helper.market_manage_order_goods_price = (TextView) convertView.findViewById(R.id.market_manage_order_goods_price);
            helper.market_manage_order_goods_num = (TextView) convertView.findViewById(R.id.market_manage_order_goods_num);
            convertView.setTag(helper);
        } else {
            helper = (Helper) convertView.getTag();
        }
        // Glide loads the goods_img source into the row's ImageView. Because the same ImageView is
        // reused across positions, each call replaces the earlier load for that view.
        Glide.with(mContext).load(list.get(position).getGoods_img()).into(helper.market_manage_order_goods_img);
        helper.market_manage_order_goods_name.setText(list.get(position).getGoods_name());
        // Price and count get prefixes; for example, pay_price "12.50" and pay_num "3" display as
        // "¥12.50" and "x3".
        helper.market_manage_order_goods_price.setText("¥" + list.get(position).getPay_price());
        helper.market_manage_order_goods_num.setText("x" + list.get(position).getPay_num());
        return convertView;
    }

    class Helper {
        ImageView market_manage_order_goods_img;
        TextView market_manage_order_goods_name;
        TextView market_manage_order_goods_price;
        TextView market_manage_order_goods_num;
    }
}
