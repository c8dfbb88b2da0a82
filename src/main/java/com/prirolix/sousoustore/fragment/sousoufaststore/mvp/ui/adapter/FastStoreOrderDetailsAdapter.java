/*
 * Lists the goods of one order; each row shows the image, name, weight and quantity, plus a price
 * that may carry a promotion badge and a struck-through original price. The caller supplies rows
 * through setList, which refreshes the list. The caller may also set pay_type before binding,
 * since rows of goods type 5 read it. The image options are built once in the constructor and
 * shared by all rows. getView caches the row views in a ViewHolder and picks one of four pricing
 * layouts from the goods type and the discount fields.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusDetailsModel;

import java.util.List;

/**
 * @Des 订单明细适配器
 */

public class FastStoreOrderDetailsAdapter extends BaseAdapter {
    /**
     * Null until setList is called; in that state getCount reports zero, so the list view asks for
     * no rows.
     */
    private List<StoreOrderStatusDetailsModel.DataBean.GoodsListBean> list;
    private Context context;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * Compared only with "1", and only for goods of type 5; null or any other value shows those
     * goods at shop price with no badge.
     */
    private String pay_type;
    private String pay_status;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public FastStoreOrderDetailsAdapter(Context context) {
        this.context = context;
        loader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Called once from the constructor; every row uses the same default drawable for loading, for
     * failure and for empty URIs.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.fast_store_default)  // resource or drawable
                .showImageOnFail(R.drawable.fast_store_default) // resource or drawable
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300)) // 淡入
                .build();
    }

    /**
     * Keeps the caller's list reference and triggers a rebind of all visible rows.
     */
    public void setList(List<StoreOrderStatusDetailsModel.DataBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (list == null || list.size() <= 0) {
            return 0;
        } else {
            return list.size();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.faststore_orderdetials_item, null);
            viewHolder = new ViewHolder();
            viewHolder.fast_store_goods_details_info_img = (ImageView) view.findViewById(R.id.fast_store_goods_details_info_img);
            viewHolder.fast_store_goods_number_tv = (TextView) view.findViewById(R.id.fast_store_goods_number_tv);
            viewHolder.fast_store_goods_details_unit = (TextView) view.findViewById(R.id.fast_store_goods_details_unit);
            viewHolder.fast_store_goods_all_price_tv = (TextView) view.findViewById(R.id.fast_store_goods_all_price_tv);
            viewHolder.fast_store_goods_amount_tv = (TextView) view.findViewById(R.id.fast_store_goods_amount_tv);
            viewHolder.fast_store_goods_dis_price_tv = (TextView) view.findViewById(R.id.fast_store_goods_dis_price_tv);
            viewHolder.fast_store_goods_type_tv = (TextView) view.findViewById(R.id.fast_store_goods_type_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The ImageView tag holds the icon URL last requested for it. A recycled row showing the
        // same goods therefore skips the reload, and a row reused for other goods loads the new
        // icon. A null icon leaves the tag null, so such a row reloads on each bind.
        if (viewHolder.fast_store_goods_details_info_img.getTag() == null
                || !viewHolder.fast_store_goods_details_info_img.getTag().equals(list.get(position).getGoods_icon())) {
            loader.displayImage(list.get(position).getGoods_icon(), viewHolder.fast_store_goods_details_info_img, options);
            viewHolder.fast_store_goods_details_info_img.setTag(list.get(position).getGoods_icon());
        }
        viewHolder.fast_store_goods_number_tv.setText(list.get(position).getGoods_name());
        // Goods type 5 is checked first, so it never reaches the discount branch. With pay_type
        // "1" it shows the balance badge and the discount price; otherwise it shows only the shop
        // price.
        if (TextUtils.equals("5", list.get(position).getGoods_type())) {
            if (TextUtils.equals("1", pay_type)) {
                viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
                viewHolder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                viewHolder.fast_store_goods_type_tv.setText("余额");
                viewHolder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg3);
                viewHolder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).getDiscount_price());
            } else {
                viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
                viewHolder.fast_store_goods_type_tv.setVisibility(View.GONE);
                viewHolder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).getShop_price());
            }
        } else if ("1".equals(list.get(position).getIs_discount())) {  //有折扣
            // Integer.parseInt throws NumberFormatException if limit_num is null or not numeric.
            // Any limit of zero or less takes the special-price branch below.
            if (Integer.parseInt(list.get(position).getLimit_num()) > 0) { //限购
                viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
                viewHolder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                // Type 7 gets the daily-limit label and any other type gets the plain limit label,
                // both on the same background.
                if (TextUtils.equals(list.get(position).getGoods_type(), "7")) {
                    viewHolder.fast_store_goods_type_tv.setText("每日限购");
                    viewHolder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                } else {
                    viewHolder.fast_store_goods_type_tv.setText("限购");
                    viewHolder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                }
            } else {
                viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
                viewHolder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                viewHolder.fast_store_goods_type_tv.setText("特价");
                viewHolder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg2);
            }
            // Both discounted layouts share this tail: the shop price is struck through as the
            // original and the discount price is the amount paid. Example: shop_price "12" and
            // discount_price "9" show a struck ￥12 and ￥9.
            viewHolder.fast_store_goods_dis_price_tv.setText("￥" + list.get(position).getShop_price());
            viewHolder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).getDiscount_price());
        } else if (TextUtils.equals("6", list.get(position).getGoods_type())) {//新用户专享
            viewHolder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
            viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
            viewHolder.fast_store_goods_type_tv.setText("新用户专享");
            viewHolder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
            viewHolder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).getDiscount_price());
            viewHolder.fast_store_goods_dis_price_tv.setText("￥" + list.get(position).getShop_price());
            viewHolder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A transparent colour clears any background on the struck-through price.
            viewHolder.fast_store_goods_dis_price_tv.setBackgroundColor(Color.TRANSPARENT);
        } else {
            // Hides both the badge and the original price, since a recycled row may still show
            // them from an earlier item.
            viewHolder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
            viewHolder.fast_store_goods_type_tv.setVisibility(View.GONE);
            viewHolder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).getShop_price());
        }
        // Weight and quantity are set for every row; a num of "2" shows as x2.
        viewHolder.fast_store_goods_details_unit.setText(list.get(position).getGoods_weight());
        viewHolder.fast_store_goods_amount_tv.setText("x" + list.get(position).getNum());
        return view;
    }

    /**
     * Holds the seven row views found on first inflation and reused through the view tag.
     */
    private class ViewHolder {
        ImageView fast_store_goods_details_info_img;
        TextView fast_store_goods_number_tv;
        TextView fast_store_goods_details_unit;
        TextView fast_store_goods_type_tv;
        TextView fast_store_goods_all_price_tv;
        TextView fast_store_goods_dis_price_tv;
        TextView fast_store_goods_amount_tv;
    }

}
