/*
 * Fills a ListView with the goods of one order, each row built from a string map keyed by field
 * names such as goods_icon, goods_type, is_discount, limit_num, shop_price and discount_price.
 * setList supplies the rows and triggers a redraw. getView picks a price layout from the type and
 * discount fields: a promotion label, a struck-through original price and the price actually
 * charged. pay_type, set separately, changes only the rows whose goods_type is "5".
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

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

import java.util.List;
import java.util.Map;

public class FastStoreOrderDetialsAdapter extends BaseAdapter {

    private List<Map<String,String>> list;
    private Context context;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * These setters do not notify the list, so a new pay_type shows only on the next redraw, for
     * example after setList.
     */
    private String pay_status, pay_type;

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;

    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public FastStoreOrderDetialsAdapter(Context context) {
        this.context=context;
        loader=ImageLoader.getInstance();
        initConfig();
    }

    private void initConfig() {
        // One options object is shared by every row. The same default drawable appears while
        // loading, for an empty URI and on failure, and images are cached in memory and on disk.
        options=new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.fast_store_default)
                .showImageOnFail(R.drawable.fast_store_default)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }

    public void setList(List<Map<String,String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so getView never reads from a null list.
        return list!=null&&list.size()>0?list.size():0;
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
        // Child views are looked up once per inflated row, and recycled rows take them from the
        // holder kept in the view tag.
        if (convertView==null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.faststore_orderdetials_item, null);
            holder=new ViewHolder();
            holder.fast_store_goods_details_info_img = (ImageView) convertView.findViewById(R.id.fast_store_goods_details_info_img);
            holder.fast_store_goods_number_tv = (TextView) convertView.findViewById(R.id.fast_store_goods_number_tv);
            holder.fast_store_goods_details_unit = (TextView) convertView.findViewById(R.id.fast_store_goods_details_unit);
            holder.fast_store_goods_all_price_tv = (TextView) convertView.findViewById(R.id.fast_store_goods_all_price_tv);
            holder.fast_store_goods_amount_tv = (TextView) convertView.findViewById(R.id.fast_store_goods_amount_tv);
            holder.fast_store_goods_dis_price_tv = (TextView) convertView.findViewById(R.id.fast_store_goods_dis_price_tv);
            holder.fast_store_goods_type_tv = (TextView) convertView.findViewById(R.id.fast_store_goods_type_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // the tag holds the icon url already shown, so recycled views reload when it differs
        Object iconTag = holder.fast_store_goods_details_info_img.getTag();
        // Reloading only when the URL differs avoids refetching and fading in the same image again
        // when a row is rebound.
        if(null==iconTag || !iconTag.equals(list.get(position).get("goods_icon"))){
            loader.displayImage(list.get(position).get("goods_icon"),
                    holder.fast_store_goods_details_info_img, options);
            holder.fast_store_goods_details_info_img.setTag(list.get(position)
                    .get("goods_icon"));
        }
        holder.fast_store_goods_number_tv.setText(list.get(position).get("goods_name"));

        // goods_type "5" is tested first, so such an item takes this branch even when is_discount
        // is "1".
        if (TextUtils.equals("5", list.get(position).get("goods_type"))) {
            // With pay_type "1", the label is shown and discount_price is the displayed price.
            // Otherwise both label views are hidden and shop_price is shown.
            if(TextUtils.equals("1",pay_type)){
                holder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
                holder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                holder.fast_store_goods_type_tv.setText("余额");
                holder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg3);
                holder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                holder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).get("discount_price"));
            }else {
                holder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
                holder.fast_store_goods_type_tv.setVisibility(View.GONE);
                holder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).get("shop_price"));
            }
        } else if("1".equals(list.get(position).get("is_discount"))){//有折扣的
            // Integer.parseInt throws NumberFormatException if limit_num is missing or not
            // numeric. Example: is_discount "1", limit_num "3" and goods_type "7" give the
            // daily-limit label, while limit_num "0" gives the special-price label.
            if(Integer.parseInt(list.get(position).get("limit_num"))>0){//限购商品
                holder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
                holder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                // Both purchase-limit labels share one background and differ only in their text.
                if(TextUtils.equals(list.get(position).get("goods_type"),"7")){
                    holder.fast_store_goods_type_tv.setText("每日限购");
                    holder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                }else {
                    holder.fast_store_goods_type_tv.setText("限购");
                    holder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                }
            }else{//普通特惠商品
                holder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
                holder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
                holder.fast_store_goods_type_tv.setText("特价");
                holder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg2);
            }
            // For every discounted item, shop_price becomes the struck-through original price and
            // discount_price the price charged.
            holder.fast_store_goods_dis_price_tv.setText("￥" + list.get(position).get("shop_price"));
            holder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).get("discount_price"));
        }else if(TextUtils.equals("6", list.get(position).get("goods_type"))){//新用户特价商品
            holder.fast_store_goods_type_tv.setVisibility(View.VISIBLE);
            holder.fast_store_goods_dis_price_tv.setVisibility(View.VISIBLE);
            holder.fast_store_goods_type_tv.setText("新用户专享");
            holder.fast_store_goods_type_tv.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
            holder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).get("discount_price"));
            holder.fast_store_goods_dis_price_tv.setText("￥" + list.get(position).get("shop_price"));
            holder.fast_store_goods_dis_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            // Only this branch clears the original-price view's background.
            holder.fast_store_goods_dis_price_tv.setBackgroundColor(Color.TRANSPARENT);
        }else{//普通商品
            // Every branch sets the visibility of both the label and the original-price view, so a
            // recycled row never keeps them from its previous item.
            holder.fast_store_goods_dis_price_tv.setVisibility(View.GONE);
            holder.fast_store_goods_type_tv.setVisibility(View.GONE);
            holder.fast_store_goods_all_price_tv.setText("￥" + list.get(position).get("shop_price"));
        }

        // Weight and quantity are set the same way for every branch, and the quantity is shown
        // with an "x" prefix.
        holder.fast_store_goods_details_unit.setText(list.get(position).get("goods_weight"));
        holder.fast_store_goods_amount_tv.setText("x"+list.get(position).get("num"));
        return convertView;
    }

    /**
     * Holds a row's child views so they are looked up only when the row is first inflated.
     */
    private class ViewHolder {
        ImageView fast_store_goods_details_info_img;
        TextView fast_store_goods_number_tv,
                fast_store_goods_details_unit,
                fast_store_goods_all_price_tv,fast_store_goods_type_tv,
                fast_store_goods_amount_tv,
                fast_store_goods_dis_price_tv;
    }
}
