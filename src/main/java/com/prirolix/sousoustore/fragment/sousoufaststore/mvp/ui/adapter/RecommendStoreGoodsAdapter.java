/*
 * Fills a ListView-style widget from a list of GoodInfoModel given to the constructor, showing
 * each good's image, name, price and an optional promotion badge. The constructor builds one
 * shared set of Universal Image Loader options. getView reuses rows through a ViewHolder kept in
 * the view tag. The price and badge are chosen per row from goods_type, is_discount and limit_num,
 * while isUpdateBackGround picks one of two size layouts for every row.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodInfoModel;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;

public class RecommendStoreGoodsAdapter extends BaseAdapter{

    private List<GoodInfoModel> list;
    private Context mContext;
    /**
     * 0 selects the compact row size in getView; any other value selects the larger one.
     */
    private int isUpdateBackGround;
    private DisplayImageOptions options;
    private ImageLoader loader;

    /**
     * Eight placeholder colours; initConfig picks entries for the failure and empty-URL images.
     */
    int [] color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5,
            R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};

    public RecommendStoreGoodsAdapter(List<GoodInfoModel> list, Context cont, int isUpdateBackGround){
        this.list = list;
        this.mContext = cont;
        this.isUpdateBackGround = isUpdateBackGround;
        initConfig();
    }

    private void initConfig() {
        // Built once and reused for every displayImage call, with disk and memory caching and
        // RGB_565 bitmaps. Each placeholder index comes from its own DataUtils.getNum(7) call.
        loader = ImageLoader.getInstance();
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

    @Override
    public int getCount() {
        return list !=null && list.size()>0?list.size():0;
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
        ViewHolder vh;
        if(convertView == null){
            vh = new ViewHolder();
            convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_near_store_goods,null);
            vh.goodsImg = (ImageView)convertView.findViewById(R.id.item_near_store_goods_header);
            vh.discounTypeImg = (ImageView)convertView.findViewById(R.id.discount_type_iv);
            vh.goodsName = (TextView)convertView.findViewById(R.id.item_near_store_goods_name);
            vh.goodsPrice = (TextView)convertView.findViewById(R.id.item_near_store_goods_price);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }

        GoodInfoModel model = list.get(position);

        loader.displayImage( model.getGoods_img(), vh.goodsImg, options);

        vh.goodsName.setText(model.getGoods_name());

        // Checked in order. goods_type "6" shows the new-user icon with the discount price.
        // Otherwise, is_discount "1" shows the discount price with a limit icon when limit_num > 0
        // (everyday-limit for goods_type "7", count icon otherwise), or with the plain discount
        // icon. Otherwise the shop price shows with no badge. Example: goods_type "7", is_discount
        // "1", limit_num "3" gives the everyday-limit icon.
        if(TextUtils.equals(model.getGoods_type(), "6")){
            vh.discounTypeImg.setVisibility(View.VISIBLE);
            vh.goodsPrice.setText("\u00a5" + model.getDiscount_price());
            vh.discounTypeImg.setImageResource(R.drawable.new_user_goods_icon);
        }else if(TextUtils.equals(model.getIs_discount(), "1")){
            vh.discounTypeImg.setVisibility(View.VISIBLE);
            vh.goodsPrice.setText("\u00a5" + model.getDiscount_price());
            // limit_num goes through Integer.parseInt, so it must be a decimal integer string
            // whenever is_discount is "1" and goods_type is not "6".
            if(Integer.parseInt(model.getLimit_num())>0){
                if(TextUtils.equals(model.getGoods_type(), "7")){
                    vh.discounTypeImg.setImageResource(R.drawable.everyday_limit_icon);
                }else{
                    vh.discounTypeImg.setImageResource(R.drawable.count_num_icon);
                }
            }else{
                vh.discounTypeImg.setImageResource(R.drawable.discount_icon);
            }
        }else{
            vh.goodsPrice.setText("\u00a5" + model.getShop_price());
            // Hidden explicitly because a recycled row may still show a badge from its earlier
            // item.
            vh.discounTypeImg.setVisibility(View.GONE);
        }

        // These casts require the image's parent in the item layout to be a RelativeLayout and the
        // price's parent to be a LinearLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vh.goodsImg.getLayoutParams();
        LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams) vh.goodsPrice.getLayoutParams();
        // Both branches set every value, so a recycled row never keeps the other mode's size.
        // Compact mode uses a name of up to 5 ems, an 87dp image and no price margin; large mode
        // uses 7 ems, 106dp and a 5dp margin.
        if(isUpdateBackGround==0){
            vh.goodsName.setMaxEms(5);
            layoutParams.height = DensityUtil.dip2px(mContext,87);
            priceLayoutParams.bottomMargin = 0;
        }else{
            vh.goodsName.setMaxEms(7);
            layoutParams.height = DensityUtil.dip2px(mContext,106);
            priceLayoutParams.bottomMargin = DensityUtil.dip2px(mContext,5);
        }
        vh.goodsImg.setLayoutParams(layoutParams);
        vh.goodsPrice.setLayoutParams(priceLayoutParams);

        return convertView;
    }

    class ViewHolder{
        private ImageView goodsImg;
        private ImageView discounTypeImg;
        private TextView goodsName;
        private TextView goodsPrice;
    }
}
