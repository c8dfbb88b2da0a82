/*
 * Lists stores with a photo, name, distance, minimum order, hours, address and a coloured status
 * badge. Photos load through the shared Universal Image Loader instance with one placeholder for
 * loading, failure and empty links, cached in memory and on disk and faded in over 300 ms. The
 * badge text and fill follow the store status code.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.StoreInfoEntity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;

public class StoreListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<StoreInfoEntity> list;
    private LayoutInflater mLayoutInflater;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public StoreListAdapter(Context mcontext){
        this.mContext = mcontext;
        mLayoutInflater = LayoutInflater.from(mContext);
        initConfig();
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four, and EXACTLY scales the bitmap to the
     * target view size, which keeps list memory down.
     */
    private void initConfig(){
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.souvideo_default)   //加载失败
                .showImageOnLoading(R.drawable.souvideo_default)    //加载过程中显示
                .showImageForEmptyUri(R.drawable.souvideo_default)  //空链接
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public void setList(ArrayList<StoreInfoEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<StoreInfoEntity> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        StoreViewHolder holder = null;
        if (view == null){
            holder = new StoreViewHolder();
            view = mLayoutInflater.inflate(R.layout.adapter_storelist_view,null);
            holder.storeImg =(RoundCornersImageView)view.findViewById(R.id.store_img);
            // The rounded corner radius is given as 5 dp and passed through DensityUtil.dip2px
            // before reaching the view.
            holder.storeImg.setType(1);
            holder.storeImg.setRoundRadius(DensityUtil.dip2px(mContext,5));
            holder.storeName =(TextView)view.findViewById(R.id.store_name);
            holder.locationDistance =(TextView)view.findViewById(R.id.location_distance);
            holder.businessTime = (TextView)view.findViewById(R.id.business_time);
            holder.salesTv = (TextView)view.findViewById(R.id.sales_tv); //起送价
            holder.businessAddress = (TextView)view.findViewById(R.id.business_address);
            holder.storeStatus = (TextView)view.findViewById(R.id.store_status);
            view.setTag(holder);
        }else{
            holder =(StoreViewHolder) view.getTag();
        }

        StoreInfoEntity entity = list.get(i);
        if(entity != null){
            // The image is keyed by the avatar URL; the loader cancels or reuses the request for
            // this ImageView when a recycled row is bound again.
            imageLoader.displayImage(entity.getDriver_avatar(),holder.storeImg,options);
            holder.storeName.setText(entity.getName());
            holder.locationDistance.setText("距离："+entity.getDistance());
            holder.salesTv.setText("￥"+entity.getLeast_price()+"起送");
            holder.businessTime.setText(entity.getBusiness_time());
            holder.businessAddress.setText(entity.getStoreAddress());
            // mutate gives this view its own drawable state, so recolouring one badge does not
            // recolour others that share the same background resource. The background must be a
            // GradientDrawable, or the cast throws.
            GradientDrawable myGrad = (GradientDrawable) holder.storeStatus.getBackground().mutate(); //获取TextView背景
            // Status "1" and "4" both show as open in orange, "2" as resting in light grey and "3"
            // as preparing in blue. Any other code leaves the text and colours the recycled view
            // last had.
            if(TextUtils.equals(entity.getStore_status(),"1") || TextUtils.equals(entity.getStore_status(),"4")){
                //营业中
                holder.storeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                myGrad.setColor(mContext.getResources().getColor(R.color.orange));
                holder.storeStatus.setText("营业中");
            }else if(TextUtils.equals(entity.getStore_status(),"2")){
                //休息中
                holder.storeStatus.setText("休息中");
                holder.storeStatus.setTextColor(mContext.getResources().getColor(R.color.sex));
                myGrad.setColor(Color.parseColor("#E6E6E6"));

            }else if(TextUtils.equals(entity.getStore_status(),"3")){
                //筹备开业
                holder.storeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                myGrad.setColor(mContext.getResources().getColor(R.color.bule1));
                holder.storeStatus.setText("筹备开业");
            }
        }
        return view;
    }

    private class StoreViewHolder{
        private RoundCornersImageView storeImg;
        private TextView storeName;
        private TextView locationDistance;
        private TextView businessTime;
        private TextView salesTv;
        private TextView businessAddress;
        private TextView storeStatus;
    }
}
