/*
 * Binds a store's goods to grid cells: each cell shows a product image, the name and a price, plus
 * a badge chosen from the goods type and discount flags. The constructor works out one square side
 * length from the screen width. getView inflates a cell once and caches its views in a Holder set
 * as the view's tag. On reuse it takes the Holder back from the tag, then rebinds every field from
 * the list entry at that position.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearByStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;

public class NewHomeNearStoreGoodsAdapter extends BaseAdapter {
    /**
     * Kept by reference as passed in; getCount, getItem and getView all read it, so a null list
     * throws as soon as the grid asks for a count.
     */
    private List<NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> list;
    int[] color;

    public NewHomeNearStoreGoodsAdapter(List<NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean> list, Context mContext) {
        color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2
                , R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4
                , R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6
                , R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8
        };
        this.list = list;
        this.mContext = mContext;
        // Side of the square image in pixels, for three cells across after a 100 dp allowance: if
        // getScreenWidth gives 1080 and dip2px gives 300, the side is (1080 - 300) / 3 = 260, with
        // integer division dropping any remainder.
        whidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext,100))/3;
    }

    private Context mContext;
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
     * Its = 0 initializer runs before the constructor body, so it does not overwrite the value
     * computed there.
     */
    private int whidth = 0;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View itemView = null;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the root element's own layout_ attributes are not
            // applied to the cell.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_near_store_goods, null);
            holder.item_near_store_goods_header = (ImageView) itemView.findViewById(R.id.item_near_store_goods_header);
            // Only a nonzero side replaces the image's width and height, making it square;
            // otherwise the size from the layout is kept.
            if (whidth!=0) {
                ViewGroup.LayoutParams params = holder.item_near_store_goods_header.getLayoutParams();
                params.height = whidth;
                params.width = whidth;
                holder.item_near_store_goods_header.setLayoutParams(params);
            }
            holder.discount_type_iv = itemView.findViewById(R.id.discount_type_iv);
            holder.item_near_store_goods_name = (TextView) itemView.findViewById(R.id.item_near_store_goods_name);
            holder.item_near_store_goods_price = (TextView) itemView.findViewById(R.id.item_near_store_goods_price);

            // Later calls get this view back as convertView and read the Holder from the tag
            // instead of searching the view tree again.
            itemView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            itemView = convertView;
        }
        // Every field is written again on each call, and every badge branch sets the badge's
        // visibility, so a recycled cell never keeps the previous item's image, price or badge.
        NewHomeNearByStoreListBean.DataBean.StoreListBean.GoodsInfoBean bean = list.get(position);
        // thumbnail(0.2f) shows a copy at 20% of the requested size while the full image loads;
        // GlideRoundTransform is applied as the bitmap transform.
        Glide.with(mContext).load(bean.getGoods_img()).thumbnail(0.2f)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))
                .into(holder.item_near_store_goods_header);
        holder.item_near_store_goods_name.setText(bean.getGoods_name());
        // Default price; the three badge branches below replace it with the discount price.
        holder.item_near_store_goods_price.setText("¥" + bean.getShop_price());
        // Checked in order, first match wins: type "0" with is_discount "1", then type "6", then
        // type "7". goods_type and is_discount must be non-null here, since equals is called on
        // them.
        if (bean.getGoods_type().equals("0")&&bean.getIs_discount().equals("1")) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);//秒杀
            holder.item_near_store_goods_price.setText("¥" + bean.getDiscount_price());

            // limit_num must be a decimal integer string or parseInt throws: "3" gives
            // count_num_icon, while "0" or "-1" gives discount_icon.
            if(Integer.parseInt(bean.getLimit_num())>0){
                holder.discount_type_iv.setImageResource(R.drawable.count_num_icon);
            } else {
                holder.discount_type_iv.setImageResource(R.drawable.discount_icon);
            }
        } else if (bean.getGoods_type().equals("6")) {
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.item_near_store_goods_price.setText("¥" + bean.getDiscount_price());
            holder.discount_type_iv.setImageResource(R.drawable.new_user_goods_icon);
        } else if (TextUtils.equals(bean.getGoods_type(), "7")) {//每日特价
            holder.discount_type_iv.setVisibility(View.VISIBLE);
            holder.discount_type_iv.setImageResource(R.drawable.everyday_limit_icon);
            holder.item_near_store_goods_price.setText("¥" + bean.getDiscount_price());
        }else {
            // Any other type hides the badge and leaves the shop price set above.
            holder.discount_type_iv.setVisibility(View.GONE);
        }

        return itemView;
    }

    class Holder {
        ImageView item_near_store_goods_header;
        TextView item_near_store_goods_name;
        TextView item_near_store_goods_price;
        ImageView discount_type_iv;
    }
}
