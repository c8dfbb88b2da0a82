/*
 * Shows one store's goods as cards in the horizontal list nested inside each NewMoreAdapter row.
 * NewMoreAdapter sets storeId and srotType and then calls setList, which refreshes the cards. Each
 * bind picks a label, the price texts and the original-price styling from goods_type, is_discount
 * and limit_num. These are checked in a fixed order, and the first match wins. Tapping a goods
 * image opens FastStoreHomeDetailsActivity with the store id, a sort_type and the goods id.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewMoreModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;

import java.text.DecimalFormat;
import java.util.List;

public class NewMoreItemAdapter extends RecyclerView.Adapter<NewMoreItemAdapter.ViewHolder> {
    /**
     * "#.##" prints at most two decimals and drops trailing zeros: 2.5 prints "2.5", 3.0 prints
     * "3".
     */
    private DecimalFormat decimalFormat;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ImageLoader loader;
    private DisplayImageOptions options;
    private String srotType = "";
    /**
     * Stays "" unless the parent sets it before setList; it is sent unchanged as store_id on taps.
     */
    private String storeId = "";

    public NewMoreItemAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        decimalFormat = new DecimalFormat("#.##");
        loader = ImageLoader.getInstance();
        initConfig();
    }

    public void setSrotType(String srotType) {
        this.srotType = srotType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Null until setList; getItemCount then reports 0, so binding never reads it.
     */
    private List<NewMoreModel.DataBean.GoodsInfoBean> list;

    public List<NewMoreModel.DataBean.GoodsInfoBean> getList() {
        return list;
    }

    public void setList(List<NewMoreModel.DataBean.GoodsInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                // 没有图片资源时的默认图片
                .showImageForEmptyUri(R.drawable.fast_store_default)
                // 加载失败时的图片
                .showImageOnFail(R.drawable.fast_store_default)
                // 开启cache caching功能
                .cacheOnDisk(true).cacheInMemory(true)
                // 图片的缩放方式
                .imageScaleType(ImageScaleType.EXACTLY)
                // 图片的位图配置
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.newmoreitem_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Uses fast_store_default for an empty URL, while loading and on failure.
        loader.displayImage(list.get(position).getGoods_img(), holder.newMoreItemGoodsImage, options);
        holder.newMoreItemGoodsNameTv.setText(list.get(position).getGoods_name());
        // goods_type "5" is checked first, so it wins even when is_discount is "1".
        if (TextUtils.equals("5",list.get(position).getGoods_type())){
            holder.newMoreItemGoodsTypeTv.setText("余额");
            holder.newMoreItemGoodsTypeTv.setBackgroundResource(R.drawable.new_more_favourable_bg3);

            // Both prices must parse as doubles, or parseDouble throws NumberFormatException. With
            // shop_price "12.5" and discount_price "10", moneyCha is 2.5 and the text shows "2.5".
            double moneyCha = (Double.parseDouble(list.get(position).getShop_price())-Double.parseDouble(list.get(position).getDiscount_price()));
            holder.newMoreItemGoodsCostPriceTv.setText("余额支付减"+decimalFormat.format(moneyCha)+"元");
            holder.newMoreItemGoodsCostPriceTv.setTextColor(Color.parseColor("#FF8903"));
            holder.newMoreItemGoodsCostPriceTv.setBackgroundResource(R.drawable.newmore_bg);

            // The main price shows the full shop price, because the reduction is stated in the
            // cost text.
            holder.newMoreItemGoodsFavourableTv.setText("￥"+list.get(position).getShop_price());
        }else if ("1".equals(list.get(position).getIs_discount())){
            // limit_num must parse as an int. Above 0 gives a limit label, with the daily variant
            // for goods_type "7"; 0 or less gives the special-price label.
            if (Integer.parseInt(list.get(position).getLimit_num())>0){
                if (TextUtils.equals(list.get(position).getGoods_type(), "7")) {
                    holder.newMoreItemGoodsTypeTv.setText("每日限购");
                } else {
                    holder.newMoreItemGoodsTypeTv.setText("限购");
                }
                holder.newMoreItemGoodsTypeTv.setBackgroundResource(R.drawable.new_more_favourable_bg1);
            }else{
                holder.newMoreItemGoodsTypeTv.setText("特价");
                holder.newMoreItemGoodsTypeTv.setBackgroundResource(R.drawable.new_more_favourable_bg2);
            }
            holder.newMoreItemGoodsFavourableTv.setText("￥"+list.get(position).getDiscount_price());
            holder.newMoreItemGoodsCostPriceTv.setText("￥"+list.get(position).getShop_price());
            holder.newMoreItemGoodsCostPriceTv.setTextColor(Color.parseColor("#999999"));
            // Draws the original shop price with a strike-through, in grey and with no background.
            holder.newMoreItemGoodsCostPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.newMoreItemGoodsCostPriceTv.setBackgroundColor(Color.TRANSPARENT);
        }else if (TextUtils.equals("6",list.get(position).getGoods_type())){
            holder.newMoreItemGoodsTypeTv.setText("新用户专享");
            holder.newMoreItemGoodsTypeTv.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
            holder.newMoreItemGoodsFavourableTv.setText("￥"+list.get(position).getDiscount_price());
            holder.newMoreItemGoodsCostPriceTv.setText("￥"+list.get(position).getShop_price());
            holder.newMoreItemGoodsCostPriceTv.setTextColor(Color.parseColor("#999999"));
            holder.newMoreItemGoodsCostPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.newMoreItemGoodsCostPriceTv.setBackgroundColor(Color.TRANSPARENT);
        }else{
            holder.newMoreItemGoodsTypeTv.setText("");
            holder.newMoreItemGoodsTypeTv.setBackgroundColor(Color.TRANSPARENT);
            holder.newMoreItemGoodsFavourableTv.setText("￥"+list.get(position).getShop_price());
            holder.newMoreItemGoodsCostPriceTv.setText("");
            holder.newMoreItemGoodsCostPriceTv.setBackgroundColor(Color.TRANSPARENT);
        }


        // Only the image opens the details screen; the rest of the card has no click listener
        // here.
        holder.newMoreItemGoodsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("store_id", storeId);
                // Maps srotType as NewMoreAdapter's store click does: "1" to "4", anything else to
                // "5".
                intent.putExtra("sort_type", TextUtils.equals("1", srotType) ? "4" : "5");
                // Unlike the parent row's store click, this tap also sends the goods id.
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                intent.setClass(mContext, FastStoreHomeDetailsActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 cards.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    /**
     * Looks up the card's views once per inflated layout for reuse across binds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView newMoreItemGoodsImage;
        private TextView newMoreItemGoodsNameTv, newMoreItemGoodsCostPriceTv, newMoreItemGoodsFavourableTv, newMoreItemGoodsTypeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            newMoreItemGoodsImage = (ImageView) itemView.findViewById(R.id.newMoreItemGoodsImage);
            newMoreItemGoodsNameTv = (TextView) itemView.findViewById(R.id.newMoreItemGoodsNameTv);
            newMoreItemGoodsCostPriceTv = (TextView) itemView.findViewById(R.id.newMoreItemGoodsCostPriceTv);
            newMoreItemGoodsFavourableTv = (TextView) itemView.findViewById(R.id.newMoreItemGoodsFavourableTv);
            newMoreItemGoodsTypeTv = (TextView) itemView.findViewById(R.id.newMoreItemGoodsTypeTv);
        }
    }
}
