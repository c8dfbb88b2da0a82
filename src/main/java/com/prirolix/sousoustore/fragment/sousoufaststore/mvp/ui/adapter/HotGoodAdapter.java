/*
 * Backs a ListView of hot-selling goods for one store. setList swaps in the data and refreshes,
 * and getView binds each row through a ViewHodler cached in the row's tag. Each row's click area
 * and buy button share a ClickListener that opens a detail screen. Images load through the shared
 * ImageLoader with one options object built once in the constructor. The storeId given at
 * construction is put into every launch intent.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.VideoHotGoodActivi;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SellGoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HotGoodsModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

/**
 * 热卖商品列表
 */
public class HotGoodAdapter extends BaseAdapter {

    private List<HotGoodsModel> list;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Eight color resources; initConfig picks entries from this array for the failure and
     * empty-URL placeholders, so the constructor must fill it before initConfig runs.
     */
    int[] color;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private String storeId;

    public HotGoodAdapter(Context mContext, String storeId) {
        color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
                R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5,
                R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};
        this.mContext = mContext;
        this.storeId = storeId;
        mLayoutInflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();
        // Must run after color is assigned, since the options builder reads that array.
        initConfig();
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; getCount treats a null list as
     * empty.
     */
    public void setList(List<HotGoodsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private void initConfig() {
        // The two placeholder indexes come from separate DataUtils.getNum(7) calls, so they need
        // not match each other, and each must fall inside the eight-entry color array. The options
        // are built once, so the chosen placeholders stay the same for the adapter's lifetime.
        options = new DisplayImageOptions.Builder().showImageOnFail(color[DataUtils.getNum(7)]) // 连接错误的时候显示的图片
                .showImageForEmptyUri(color[DataUtils.getNum(7)]) // url为空的时候显示的图片
                .cacheOnDisk(true) // 是否缓存到内存卡
                .cacheInMemory(true) // 是否开启内存缓存
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY)  //设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .displayer(new FadeInBitmapDisplayer(300))  //设置图片的显示方式，这里是渐现的显示一个图片
                .build(); // 创建配置过得DisplayImageOption对象
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler = null;
        // Inflates the row and looks up its child views only when there is no recycled row; a
        // recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = mLayoutInflater.inflate(R.layout.hotgood_adapter_itemview, null);
            hodler.topImg = (ImageView) convertView.findViewById(R.id.topImg);
            hodler.goodImg = (ImageView) convertView.findViewById(R.id.goodImg);
            hodler.goodNameTv = (TextView) convertView.findViewById(R.id.goodNameTv);
            hodler.comeRobBtn = (Button) convertView.findViewById(R.id.comeRobBtn);
            hodler.shoppPriceTv = (TextView) convertView.findViewById(R.id.shoppPriceTv);
            hodler.discountPriceTv = (TextView) convertView.findViewById(R.id.discountPriceTv);
            hodler.idRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.idRelativeLayout);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        HotGoodsModel powerAdBean = list.get(position);
        if (powerAdBean != null) {
            // Only the first row shows the header image, loaded from that item's getHeadUrl. Every
            // other row hides it, which also clears a header left on a recycled view.
            if (position == 0) {
                hodler.topImg.setVisibility(View.VISIBLE);
                imageLoader.displayImage(powerAdBean.getHeadUrl(), hodler.topImg, options);
            }else {
                hodler.topImg.setVisibility(View.GONE);
            }
            hodler.goodNameTv.setText(powerAdBean.getGoods_name());
            // The image URL last requested is kept in the view's tag, so a recycled row showing
            // the same URL is not asked to load again. A different URL triggers a load and updates
            // the tag.
            if (hodler.goodImg.getTag() == null) {
                imageLoader.displayImage(powerAdBean.getImg_url(), hodler.goodImg, options);
                hodler.goodImg.setTag(powerAdBean.getImg_url());
            }else {
                String tag = (String) hodler.goodImg.getTag();
                if(!TextUtils.equals(powerAdBean.getImg_url(), tag)){
                    imageLoader.displayImage(powerAdBean.getImg_url(), hodler.goodImg, options);
                    hodler.goodImg.setTag(powerAdBean.getImg_url());
                }
            }
            // Equal prices show the single shop price and hide the struck-through field. Otherwise
            // the discount price goes in the main field and the shop price is struck through with
            // a ￥ prefix: shop "99" and discount "79" show 79 with ￥99 crossed out.
            if(TextUtils.equals(powerAdBean.getShop_price(), powerAdBean.getDiscount_price())){
                hodler.shoppPriceTv.setText(powerAdBean.getShop_price());
                hodler.discountPriceTv.setVisibility(View.GONE);
            }else {
                hodler.shoppPriceTv.setText(powerAdBean.getDiscount_price());
                hodler.discountPriceTv.setVisibility(View.VISIBLE);
                hodler.discountPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                hodler.discountPriceTv.setText("￥"+powerAdBean.getShop_price());
            }
        }
        // New listeners are made on every bind so each captures this row's position, replacing the
        // ones left from the view's previous use.
        hodler.idRelativeLayout.setOnClickListener(new ClickListener(position));
        hodler.comeRobBtn.setOnClickListener(new ClickListener(position));
        return convertView;
    }

    /**
     * Keeps only the position and looks the item up in the adapter's current list when the click
     * happens.
     */
    class ClickListener implements View.OnClickListener{
        private int mPosition;

        public ClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            Intent it = new Intent();
            it.putExtra("store_id",storeId);
            // A non-empty video URL selects the video screen, otherwise the sell-goods detail
            // screen. The two screens receive the goods id under different keys, "goodId" and
            // "good_id"; store_id and goods_type use the same keys in both cases.
            if(!TextUtils.isEmpty(list.get(mPosition).getVideo_url())){
                it.setClass(mContext, VideoHotGoodActivi.class);
                it.putExtra("goodId",list.get(mPosition).getGoods_id());
                it.putExtra("goods_type",list.get(mPosition).getGoods_type());
            }else {
                it.setClass(mContext, SellGoodsDetialsActivity.class);
                it.putExtra("good_id",list.get(mPosition).getGoods_id());
                it.putExtra("goods_type",list.get(mPosition).getGoods_type());
            }
            mContext.startActivity(it);
        }
    }

    class ViewHodler {
        ImageView topImg;
        ImageView goodImg;//图片
        TextView goodNameTv;//名字
        Button comeRobBtn;//立即抢购
        TextView shoppPriceTv;//现价
        TextView discountPriceTv;//原价（划线）
        RelativeLayout idRelativeLayout;//item 点击事件
    }
}
