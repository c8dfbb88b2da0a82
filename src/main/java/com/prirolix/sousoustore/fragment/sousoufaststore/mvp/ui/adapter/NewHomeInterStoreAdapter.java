/*
 * Backs a ListView of the goods shown inside a store card on the home page. getView reuses a
 * Helper kept in the row tag and loads the image with options built once in the constructor. It
 * then picks a label and a price from the goods type, the discount flag and the purchase limit.
 * The list is taken at construction and never replaced, so it must not be null.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.annotation.SuppressLint;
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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 店铺内的商品adapter
 */
public class NewHomeInterStoreAdapter extends BaseAdapter {

    private List<NewHomePageBannerDataModel.DataBean.BusinessInfoBean.GoodsInfoBean> list;
    private ImageLoader loader;
    private Context mContext;
    private DisplayImageOptions options;

    public NewHomeInterStoreAdapter(List<NewHomePageBannerDataModel.DataBean.BusinessInfoBean.GoodsInfoBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        loader = ImageLoader.getInstance();
        initConfig();
    }


    @Override
    public int getCount() {
        // There is no null check here, so the list given to the constructor must be non-null.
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

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper helper;
        if (convertView == null) {
            helper = new Helper();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_inter_store, null);
            helper.item_inter_store_image = (ImageView) convertView.findViewById(R.id.item_inter_store_image);
            helper.item_inter_store_name = (TextView) convertView.findViewById(R.id.item_inter_store_name);
            helper.item_inter_store_type_tv = (TextView) convertView.findViewById(R.id.item_inter_store_type_tv);
            helper.itemInterStorePriceTv = (TextView) convertView.findViewById(R.id.itemInterStorePriceTv);
            convertView.setTag(helper);
        } else {
            helper = (Helper) convertView.getTag();
        }
        loader.displayImage(list.get(position).getGoods_img(), helper.item_inter_store_image,options);
        helper.item_inter_store_name.setText(list.get(position).getGoods_name());
        // Goods types "6" and "5" are checked first. They take their own label and the discount
        // price without looking at the discount flag or the limit.
        if (TextUtils.equals(list.get(position).getGoods_type(), "6")){//新用户专享
            helper.item_inter_store_type_tv.setVisibility(View.VISIBLE);
            helper.item_inter_store_type_tv.setText("新用户专享");
            helper.item_inter_store_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg);
            helper.itemInterStorePriceTv.setText("￥"+list.get(position).getDiscount_price());
        }else if(TextUtils.equals(list.get(position).getGoods_type(), "5")){//余额商品
            helper.item_inter_store_type_tv.setVisibility(View.VISIBLE);
            helper.item_inter_store_type_tv.setText("余额");
            helper.itemInterStorePriceTv.setText("￥"+list.get(position).getDiscount_price());
            helper.item_inter_store_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg3);
        } else{
            // Because of short-circuiting, limit_num is parsed only when is_discount is "1", and
            // then it must be an integer string or parseInt throws. A positive limit shows a limit
            // label, with the daily wording only for goods type "7".
            if (TextUtils.equals(list.get(position).getIs_discount(), "1") && Integer.parseInt(list.get(position).getLimit_num()) > 0) {//限制购买
                helper.item_inter_store_type_tv.setVisibility(View.VISIBLE);
                if (TextUtils.equals(list.get(position).getGoods_type(),"7")){
                    helper.item_inter_store_type_tv.setText("每日限购");
                    helper.item_inter_store_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                }else{
                    helper.item_inter_store_type_tv.setText("限购");
                    helper.item_inter_store_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
                }
                helper.itemInterStorePriceTv.setText("￥"+list.get(position).getDiscount_price());
            } else if(TextUtils.equals(list.get(position).getIs_discount(), "1") && Integer.parseInt(list.get(position).getLimit_num()) == 0){//促销价
                helper.item_inter_store_type_tv.setVisibility(View.VISIBLE);
                helper.itemInterStorePriceTv.setText("￥"+list.get(position).getDiscount_price());
                // Savings are the shop price minus the discount price, both parsed as doubles and
                // formatted to two decimals: shop "50" and discount "30" give "省20.00元".
                double priceDifference = Double.parseDouble(list.get(position).getShop_price())-Double.parseDouble(list.get(position).getDiscount_price());
                DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                helper.item_inter_store_type_tv.setText("省"+ decimalFormat.format(priceDifference)+"元");
                helper.item_inter_store_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg2);
            }  else{//原价
                helper.item_inter_store_type_tv.setVisibility(View.GONE);
                helper.itemInterStorePriceTv.setText("￥"+list.get(position).getShop_price());
            }
        }
        return convertView;
    }

    class Helper {
        ImageView item_inter_store_image;//店铺内商品图片
        TextView item_inter_store_name;//店铺内商品名称
        TextView item_inter_store_type_tv;//店铺内商品标签
        TextView itemInterStorePriceTv;//店铺内商品价格
    }

    /**
     * A rounded-corner radius of 0 keeps images square. No fail or empty-URL placeholders are set
     * here, unlike the hot-goods options.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true) // 是否缓存到内存卡
                .cacheInMemory(true) // 是否开启内存缓存
                .imageScaleType(ImageScaleType.EXACTLY)  //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .displayer(new RoundedBitmapDisplayer(0))  //图片无圆角
                .build(); // 创建配置过得DisplayImageOption对象
    }
}
