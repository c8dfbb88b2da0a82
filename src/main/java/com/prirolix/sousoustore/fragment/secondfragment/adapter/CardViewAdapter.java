/*
 * Builds one swipeable card page per merchant entry for a ViewPager. Each page is inflated from a
 * single layout that holds two panels, and the entry's list_type string decides which panel is
 * shown and filled. Images load through the shared image loader, using options built once in the
 * constructor. The phone button hands the page's entry to a listener supplied from outside, while
 * the go-to-merchant button opens a web view activity with the entry's url, item and type.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.MerchantInfoEntity;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;

import java.util.List;

/**
 * cardView的适配器
 */
public class CardViewAdapter extends PagerAdapter {
    private Context context;
    private List<MerchantInfoEntity> list;
    private LayoutInflater layoutInflater;
    private  ImageLoader loader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Invoked directly by the call button's onClick, so it is expected to be set through the
     * setter before a user can tap a page.
     */
    private OnCardViewClickListener cardViewClickListener;
    public CardViewAdapter(List<MerchantInfoEntity> list, Context context){
        this.list=list;
        this.context=context;
        this.layoutInflater=LayoutInflater.from(context);
        // Must run before any page is created, because instantiateItem passes these options to
        // every displayImage call.
        initConfig();
    }
    public void setCardViewClickListener(OnCardViewClickListener cardViewClickListener) {
        this.cardViewClickListener=cardViewClickListener;
    }

    /**
     * 进行配置
     */
    private void initConfig(){
        // The default goods drawable is shown while loading, for an empty URI and on failure.
        // RGB_565 stores two bytes per pixel instead of four for ARGB_8888, and the fade-in lasts
        // 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.goods_default)
                .showImageOnFail(R.drawable.goods_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.goods_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }
    @Override
    public int getCount() {
        // A null or empty list yields zero pages, so instantiateItem is never asked for a
        // position.
        return list==null||list.size()<=0?0:list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view itself as the page key, so an identity
        // comparison is enough to match a page to its key.
        return view==o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view added in instantiateItem, so removing it undoes that
        // addView.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is attached explicitly with container.addView
        // further down.
        View view=layoutInflater.inflate(R.layout.cardview_adapter_item1,container,false);
        FrameLayout localIndustry=(FrameLayout)view.findViewById(R.id.local_industry_rel);//本地或行业Layout（city）
        CircleImageView headImg=(CircleImageView)view.findViewById(R.id.head_img);
        TextView storeName=(TextView)view.findViewById(R.id.store_name);
        RatingBar ratingBar=(RatingBar)view.findViewById(R.id.ratingBar);
        TextView distanceTv=(TextView)view.findViewById(R.id.distance_tv);
        TextView serviceCount=(TextView)view.findViewById(R.id.service_count);
        RelativeLayout callMerchantBtn=(RelativeLayout)view.findViewById(R.id.call_merchant_btn);//打电话那个按钮

        FrameLayout threeIndustryrRel=(FrameLayout)view.findViewById(R.id.three_industry_rel);//三行业的layout
        CircleImageView threeHeadImg=(CircleImageView)view.findViewById(R.id.three_head_img);
        TextView threeStoreName=(TextView)view.findViewById(R.id.three_store_name);
        TextView clickRate=(TextView)view.findViewById(R.id.click_rate_tv);
        RelativeLayout comeMerchantBtn=(RelativeLayout)view.findViewById(R.id.come_merchant_btn);//去商家那个按钮

        // The pager only requests positions below getCount, so the index stays within the list.
        final MerchantInfoEntity merchantInfoEntity=list.get(position);
        if (merchantInfoEntity!=null){
            // "0" shows the three-industry panel and "1" shows the local panel. Any other value,
            // or a null entry, leaves both panels at the layout's default visibility and unfilled.
            if ("0".equals(merchantInfoEntity.getList_type())) { //三个行业数据的显示
                threeIndustryrRel.setVisibility(View.VISIBLE);
                localIndustry.setVisibility(View.GONE);
                loader.displayImage(merchantInfoEntity.getImage(),threeHeadImg,options);
                threeStoreName.setText(merchantInfoEntity.getItem());
                clickRate.setText(merchantInfoEntity.getClick_num()+"次使用");
            } else if ("1".equals(merchantInfoEntity.getList_type())) { //本地显示
                threeIndustryrRel.setVisibility(View.GONE);
                localIndustry.setVisibility(View.VISIBLE);
                loader.displayImage(merchantInfoEntity.getAvatar(),headImg,options);
                storeName.setText(merchantInfoEntity.getCompany_name());
                // The score string is parsed as a float, so "4.5" sets a rating of 4.5. A
                // non-numeric string throws NumberFormatException, and null throws
                // NullPointerException.
                ratingBar.setRating(Float.valueOf(merchantInfoEntity.getDriver_score()));
                distanceTv.setText("距离:  "+merchantInfoEntity.getDistance());
                serviceCount.setText("服务:  "+merchantInfoEntity.getOrder_num()+"单");
            }
        }
        container.addView(view);
        // Both buttons get listeners whatever the list type; the one inside a GONE panel cannot
        // receive taps.
        callMerchantBtn.setOnClickListener(new ClickListener(1,merchantInfoEntity));
        comeMerchantBtn.setOnClickListener(new ClickListener(2,merchantInfoEntity));
        return view;
    }
    /**
     * Each instance captures one page's entry and an action code: 1 forwards the entry to the
     * external listener, and 2 opens the web view.
     */
    private class ClickListener implements View.OnClickListener{
        private int type;
        private MerchantInfoEntity merchantInfoEntity;
        public ClickListener(int type,MerchantInfoEntity merchantInfoEntity) {
            this.type=type;
            this.merchantInfoEntity=merchantInfoEntity;
        }
        @Override
        public void onClick(View v) {
            switch (type){
                case 1:
                    cardViewClickListener.ClickListener(merchantInfoEntity);
                    break;
                case 2:
                    // The entry's url, item name and type travel as extras under the keys "url",
                    // "title" and "type".
                    Intent intent=new Intent(context, NewPublicWebviewActivity.class);
                    intent.putExtra("url",merchantInfoEntity.getUrl());
                    intent.putExtra("title",merchantInfoEntity.getItem());
                    intent.putExtra("type",merchantInfoEntity.getType());
                    context.startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Implemented by the host to handle the call button, receiving the entry of the card that was
     * tapped.
     */
    public interface OnCardViewClickListener{
        void ClickListener(MerchantInfoEntity merchantInfoEntity);
    }
}
