/*
 * Builds grid cells for one store's goods. Each cell shows an image loaded through the shared
 * Universal Image Loader instance, the goods name, a price prefixed with "¥", and an optional
 * badge picked from the goods type and discount fields. The constructor keeps the caller's list
 * and builds the display options once, so the placeholder colour picks are fixed for the adapter's
 * life. getView reuses views through a Holder stored in the view tag and then rebinds every field
 * for the current position, which is why each branch sets the badge visibility itself.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomeNearByStoreListBean;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class HomeNearStoreGoodsAdapter extends BaseAdapter {

    /**
     * Held by reference and read directly by getCount and getView, so it must be non-null before
     * the grid asks for rows.
     */
    private List<HomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> list;
    private Context mContext;
    private ImageLoader loader;
    private DisplayImageOptions options;

    public HomeNearStoreGoodsAdapter(List<HomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        this.loader = ImageLoader.getInstance();
        initConfig();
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

    /**
     * Eight placeholder colour resources. initConfig indexes them with DataUtils.getNum(7), so
     * that call has to return an index from 0 to 7.
     */
    int[] color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2, R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Child views are looked up only when a view is first inflated. A recycled view brings
        // back the Holder stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_near_store_goods, null);
            holder.item_near_store_goods_header = (ImageView) convertView.findViewById(R.id.item_near_store_goods_header);
            holder.discount_type_iv = (ImageView) convertView.findViewById(R.id.discount_type_iv);
            holder.item_near_store_goods_name = (TextView) convertView.findViewById(R.id.item_near_store_goods_name);
            holder.item_near_store_goods_price = (TextView) convertView.findViewById(R.id.item_near_store_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean model = list.get(position);
        loader.displayImage(model.getGoods_img(), holder.item_near_store_goods_header, options);
        holder.item_near_store_goods_name.setText(model.getGoods_name());
        // The shop price is the default, and the discount branches below overwrite it. For
        // example, shop_price "12.5" shows "¥12.5".
        holder.item_near_store_goods_price.setText("¥" + model.getShop_price());
        // Type "0" shows a badge only when is_discount is "1". Type "6" always shows the new-user
        // badge and the discount price. Any other type hides the badge. getGoods_type and
        // getIs_discount must be non-null because equals is called on them.
        if(model.getGoods_type().equals("0")){ //普通商品（特价商品）
            if (model.getIs_discount().equals("1")) {
                holder.discount_type_iv.setVisibility(View.VISIBLE);
                holder.item_near_store_goods_price.setText("¥" + model.getDiscount_price());
                //判断优惠图标
                if (Integer.parseInt(model.getLimit_num()) > 0) {
                    if(TextUtils.equals(model.getGoods_type(),"7")){ //限时特价
                        holder.discount_type_iv.setImageResource(R.drawable.everyday_limit_icon);
                    }else {
                        holder.discount_type_iv.setImageResource(R.drawable.count_num_icon);
                    }
                } else {
                    holder.discount_type_iv.setImageResource(R.drawable.discount_icon);
                }
            } else {
                holder.discount_type_iv.setVisibility(View.GONE);
            }
        }else if(model.getGoods_type().equals("6")){
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.item_near_store_goods_price.setText("¥" + model.getDiscount_price());
            holder.discount_type_iv.setImageResource(R.drawable.new_user_goods_icon);
        }else {
            holder.discount_type_iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * The options cache images in memory and on disk, decode them as RGB_565 at exact scale, show
     * fast_store_default while loading, and fade in over 300 ms. Failed loads and empty URIs each
     * show a colour picked from color when the adapter is built.
     */
    private void initConfig(){
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Caches child view lookups for one recycled cell.
     */
    class Holder {
        ImageView item_near_store_goods_header;
        TextView item_near_store_goods_name, item_near_store_goods_price;
        ImageView discount_type_iv;
    }
}
