/*
 * Shows the goods in an order as list rows with image, name, weight, quantity and price, plus a
 * coloured tag and a struck-through original price. Which tag and price appear depends on each
 * entry's goods_type, is_discount and limit_num, and on the adapter-wide payStatus and payType
 * strings. Those two setters do not refresh the list, so they need to be set before setList or
 * followed by notifyDataSetChanged. Images load through Universal Image Loader and are reloaded
 * only when a row's icon URL differs from the one stored on its ImageView.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.OrderInfoEntity;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<OrderInfoEntity> list;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Only the value "1" is checked, and only for goods_type "5".
     */
    private String payType;// 支付方式

    /**
     * When "1", labels depend on is_discount alone, and goods_type "5" gets no balance handling.
     */
    private String payStatus;

    public GoodsListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    private void initConfig() {
        // Images that fail show the store default, are cached in memory and on disk, and are
        // decoded as RGB_565, which uses two bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.fast_store_default) // 设置图片加载/解码过程中错误时候显示的图片
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new SimpleBitmapDisplayer()).displayer(new RoundedBitmapDisplayer(6)).build();
    }

    public ArrayList<OrderInfoEntity> getList() {
        return list;
    }

    /**
     * Stores the caller's list object itself and redraws the rows.
     */
    public void setList(ArrayList<OrderInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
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
        OrderViewHolder holder = null;
        if (convertView == null) {
            holder = new OrderViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_goodsorder_itemview, null);
            holder.goodsImg = (ImageView) convertView.findViewById(R.id.goodsimg);
            holder.goodsSpecificationTv = (TextView) convertView.findViewById(R.id.goods_specificationtv);
            holder.goodsNumTv = (TextView) convertView.findViewById(R.id.goodsnum_tv);
            holder.goodsCostTv = (TextView) convertView.findViewById(R.id.goodscost_tv);
            holder.orderNameTv = (TextView) convertView.findViewById(R.id.goodsname_tv);
            holder.limitImg = (TextView) convertView.findViewById(R.id.limit_img);
            holder.goodsDiscountTv = (TextView) convertView.findViewById(R.id.goods_discounttv);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        OrderInfoEntity entity = list.get(position);
        if (entity != null) {
            // The icon URL is saved as the ImageView tag, so rebinding a recycled row with the
            // same URL skips displayImage and avoids reloading the image.
            if (holder.goodsImg.getTag() == null) {
                imageLoader.displayImage(entity.getGoods_icon(), holder.goodsImg, options);
                holder.goodsImg.setTag(entity.getGoods_icon());
            } else {
                if (!TextUtils.equals((String) holder.goodsImg.getTag(), entity.getGoods_icon())) {
                    imageLoader.displayImage(entity.getGoods_icon(), holder.goodsImg, options);
                    holder.goodsImg.setTag(entity.getGoods_icon());
                }
            }

            // Set on every bind so the original price is always struck through, including on
            // recycled rows.
            holder.goodsDiscountTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
            String costStr = entity.getShop_price();
            // goods_type "6" takes priority over payStatus and payType: it always shows the
            // new-user tag, the struck original price and the discount price.
            if (TextUtils.equals(entity.getGoods_type(), "6")) {
                holder.limitImg.setVisibility(View.VISIBLE);
                holder.limitImg.setText("新用户专享");
                holder.limitImg.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
                holder.goodsDiscountTv.setVisibility(View.VISIBLE);
                holder.goodsDiscountTv.setText("￥" + costStr);
                holder.goodsCostTv.setText(entity.getDiscount_price());
            } else {
                // With payStatus "1", only a discounted entry gets a tag; otherwise the tag and
                // struck price are hidden and shop_price is shown.
                if (TextUtils.equals(payStatus, "1")) {
                    if (TextUtils.equals(entity.getIs_discount(), "1")) {
                        holder.limitImg.setVisibility(View.VISIBLE);
                        // goods_type "7" is checked before limit_num. For example, is_discount
                        // "1", goods_type "3" and limit_num "2" give the purchase-limit tag on
                        // bg1, while limit_num "0" gives the special-price tag on bg2.
                        if (TextUtils.equals(entity.getGoods_type(), "7")) {
                            holder.limitImg.setText("每日限购");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                        } else if (!TextUtils.equals(entity.getLimit_num(), "0")) {
                            holder.limitImg.setText("限购");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                        } else {
                            holder.limitImg.setText("特价");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg2);
                        }
                        holder.goodsDiscountTv.setVisibility(View.VISIBLE);
                        holder.goodsDiscountTv.setText("￥" + costStr);
                        holder.goodsCostTv.setText(entity.getDiscount_price());
                    } else {
                        holder.limitImg.setVisibility(View.GONE);
                        holder.goodsDiscountTv.setVisibility(View.GONE);
                        holder.goodsCostTv.setText(costStr);
                    }
                } else {
                    // In this branch goods_type "5" also gets a tag even when it is not
                    // discounted.
                    if (TextUtils.equals(entity.getIs_discount(), "1")
                            || TextUtils.equals(entity.getGoods_type(), "5")) {
                        holder.limitImg.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(entity.getGoods_type(), "7")) {
                            holder.limitImg.setText("每日限购");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                        } else if (!TextUtils.equals(entity.getLimit_num(), "0")) {
                            holder.limitImg.setText("限购");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                        } else {
                            holder.limitImg.setText("特价");
                            holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg2);
                        }

                        // For goods_type "5" the tag chosen above is overridden: payType "1" shows
                        // the balance tag and discount price with no struck price. For example,
                        // payType "2" hides the tag and shows shop_price.
                        if (TextUtils.equals(entity.getGoods_type(), "5")) {
                            if (TextUtils.equals(payType, "1")) {
                                holder.limitImg.setText("余额");
                                holder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg3);
                                holder.goodsDiscountTv.setVisibility(View.GONE);
                                holder.goodsCostTv.setText(entity.getDiscount_price());
                            } else {
                                holder.limitImg.setVisibility(View.GONE);
                                holder.goodsDiscountTv.setVisibility(View.GONE);
                                holder.goodsCostTv.setText(costStr);
                            }
                        } else {
                            // Discounted goods of other types show the struck original price
                            // prefixed with "￥", next to the discount price.
                            holder.goodsDiscountTv.setVisibility(View.VISIBLE);
                            holder.goodsDiscountTv.setText("￥" + costStr);
                            holder.goodsCostTv.setText(entity.getDiscount_price());
                        }
                    } else {
                        holder.limitImg.setVisibility(View.GONE);
                        holder.goodsDiscountTv.setVisibility(View.GONE);
                        holder.goodsCostTv.setText(costStr);
                    }
                }
            }
            // These fields are set on every path, so a recycled row never keeps the previous
            // entry's weight, quantity or name.
            holder.goodsSpecificationTv.setText(entity.getGoods_weight());
            // The quantity gets an "x" prefix, so a num of 3 is shown as "x3".
            holder.goodsNumTv.setText("x" + entity.getNum());

            holder.orderNameTv.setText(entity.getGoods_name());
        }
        return convertView;
    }

    /**
     * Caches one inflated row's views in its tag so they are looked up only once.
     */
    class OrderViewHolder {
        private ImageView goodsImg;
        private TextView goodsSpecificationTv;
        private TextView goodsNumTv;
        private TextView goodsCostTv;
        private TextView orderNameTv;
        private TextView limitImg;
        private TextView goodsDiscountTv;
    }
}
