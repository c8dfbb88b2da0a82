/*
 * Binds a store's product entries to cells that each show an image, a name, a price and an
 * optional promotion badge. The constructor keeps the caller's list and the shared ImageLoader.
 * getView inflates a cell once and caches its views in a Holder through the view tag. It then
 * picks a badge and a price by testing the goods type and the discount fields in a fixed order.
 * initConfig rebuilds the image options on every bind, taking the failure and empty-URI
 * placeholders from the color array.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreIndustryClassifyModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class FastStoreIndustryClassifyItemAdapter extends BaseAdapter {
    private List<FastStoreIndustryClassifyModel.DataBean.StoreListBean.GoodsInfoBean> list;
    private Context mContext;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * Eight colour resources used as image placeholders; initConfig indexes them with
     * DataUtils.getNum(7), so that result must stay within 0 to 7.
     */
    int[] color = new int[]{
            R.color.soulive_home_recommend_bg1,
            R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3,
            R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5,
            R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7,
            R.color.soulive_home_recommend_bg8
    };
    /**
     * Stores the list reference without copying it; the list must not be null, because getCount
     * and getView use it directly.
     */
    public FastStoreIndustryClassifyItemAdapter(List<FastStoreIndustryClassifyModel.DataBean.StoreListBean.GoodsInfoBean> list, Context context) {
        this.list = list;
        this.mContext=context;
        loader=ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list.size();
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
        Holder holder;
        // A recycled convertView already carries its Holder in its tag, so views are looked up by
        // id only on the first inflation.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.faststoreindustryclassifyitem_adapter, null);
            holder.item_near_store_goods_header= (ImageView) convertView.findViewById(R.id.item_near_store_goods_header);
            holder.discount_type_iv= (TextView) convertView.findViewById(R.id.discount_type_iv);
            holder.item_near_store_goods_name= (TextView) convertView.findViewById(R.id.item_near_store_goods_name);
            holder.item_near_store_goods_price= (TextView) convertView.findViewById(R.id.item_near_store_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        FastStoreIndustryClassifyModel.DataBean.StoreListBean.GoodsInfoBean goodsInfoBean = list.get(position);
        // initConfig builds new options on each bind, so the placeholder colour can differ between
        // binds of the same cell.
        loader.displayImage(goodsInfoBean.getGoods_img(),holder.item_near_store_goods_header,initConfig());
        holder.item_near_store_goods_name.setText(goodsInfoBean.getGoods_name());
        // Branch order matters: goods types 6 and 5 are tested before the discount fields, so a
        // type-6 item shows the new-user badge even when it is also discounted. Every branch sets
        // both the badge visibility and the price, so a recycled cell never keeps the previous
        // item's badge.
        if (TextUtils.equals(goodsInfoBean.getGoods_type(), "6")) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.discount_type_iv.setText("新用户专享");
            holder.discount_type_iv.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
            holder.item_near_store_goods_price.setText("¥" + goodsInfoBean.getDiscount_price());
        } else if (TextUtils.equals(goodsInfoBean.getGoods_type(), "5")) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.discount_type_iv.setText("余额");
            holder.discount_type_iv.setBackgroundResource(R.drawable.new_more_favourable_bg3);
            holder.item_near_store_goods_price.setText("¥" + goodsInfoBean.getDiscount_price());
        } else if (TextUtils.equals(goodsInfoBean.getIs_discount(), "1") && Integer.parseInt(goodsInfoBean.getLimit_num()) > 0) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            if (TextUtils.equals(goodsInfoBean.getGoods_type(), "7")) {
                holder.discount_type_iv.setText("每日限购");
                holder.discount_type_iv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
            } else {
                holder.discount_type_iv.setText("限购");
                holder.discount_type_iv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
            }
            holder.item_near_store_goods_price.setText("¥" + goodsInfoBean.getDiscount_price());
        } else if (TextUtils.equals(goodsInfoBean.getIs_discount(), "1") && Integer.parseInt(goodsInfoBean.getLimit_num()) == 0) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.discount_type_iv.setBackgroundResource(R.drawable.new_more_favourable_bg2);
            holder.discount_type_iv.setText("特价");
            holder.item_near_store_goods_price.setText("¥" + goodsInfoBean.getDiscount_price());
        } else {
            holder.item_near_store_goods_price.setText("¥" + goodsInfoBean.getShop_price());
            holder.discount_type_iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Assigns and returns a new options object on each call. The loading image is fixed, while the
     * failure and empty-URI images use two separately computed indexes into color. RGB_565 uses
     * two bytes per pixel and keeps no alpha.
     */
    private DisplayImageOptions initConfig() {
        options=new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)]) // resource or drawable
                .showImageForEmptyUri(color[DataUtils.getNum(7)]) // resource or drawable
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300)) // 淡入
                .build();

        return options;
    }

    /**
     * Caches the four cell views so that recycled cells skip repeated findViewById calls.
     */
    class Holder {
        ImageView item_near_store_goods_header; //商品图片
         TextView item_near_store_goods_name; //商品名称
        TextView item_near_store_goods_price; //商品价格
        TextView discount_type_iv;
    }
}
