/*
 * Shows a list of merchant records, each a map of string fields, as RecyclerView rows built from
 * the dialog_driver_detail layout. Each row shows an avatar loaded through ImageLoader, a name, a
 * star rating, a company, a distance, an order count and two badges that depend on flags. Tapping
 * the row opens HandBookWebview with a URL built from the row's driver_id. Tapping the company
 * name passes the row position to the registered personClickListener, so setOnPersonClickListener
 * must be called before any company name can be tapped.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.view.XCRoundRectImageView;
import com.prirolix.sousoustore.webview.HandBookWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutAdapter extends RecyclerView.Adapter<LayoutAdapter.SimpleViewHolder> {
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Replaced by the constructor's list. Only the reference is stored, so later changes to the
     * caller's list show up here once the caller notifies the adapter. getItemCount calls size()
     * on it, so it must not be null.
     */
    private List<HashMap<String,String>> mDatas = new ArrayList<>();
    /**
     * Set through setOnPersonClickListener. Company-name taps call it directly, so it has to be
     * set before rows are tapped.
     */
    private personClickListener listener;
    private int mCurrentItemId = 0;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public LayoutAdapter( Context context,RecyclerView recyclerView,List<HashMap<String,String>> datas) {
        mContext = context ;
        mRecyclerView = recyclerView;
        mDatas = datas;
        initOptions();
    }

    public void setOnPersonClickListener(personClickListener listener){this.listener = listener;}
    /**
     * card_default_icon is shown while loading, for an empty URI and on failure. Images are cached
     * in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel instead of the 4
     * bytes of ARGB_8888. Each image fades in over 300 ms.
     */
    private void initOptions() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.card_default_icon)
                .showImageOnFail(R.drawable.card_default_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.card_default_icon)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Finds each child view of a row once, so a bind can set the views directly.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public XCRoundRectImageView iv_driver;
        public TextView tv_driver;
        public RatingBar ratingBar_driver;
        public TextView tv_company;
        public ImageView home_viewpager_img_vip;
        public ImageView home_viewpager_img_is_brand_merchants;
        public TextView tv_driver_km;
        public TextView tv_service_num;

        public SimpleViewHolder(View view) {
            super(view);
            iv_driver = (XCRoundRectImageView) view.findViewById(R.id.iv_driver);
            tv_driver = (TextView) view.findViewById(R.id.tv_driver);
            ratingBar_driver = (RatingBar) view.findViewById(R.id.ratingBar_driver);
            tv_company = (TextView) view.findViewById(R.id.tv_company);
            tv_driver_km = (TextView) view.findViewById(R.id.tv_driver_km);
            tv_service_num = (TextView) view.findViewById(R.id.tv_service_num);
            home_viewpager_img_vip = (ImageView) view.findViewById(R.id.home_viewpager_img_vip);
            home_viewpager_img_is_brand_merchants = (ImageView) view.findViewById(R.id.home_viewpager_img_is_brand_merchants);

        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the layout params from the RecyclerView but leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_driver_detail, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleViewHolder holder,final int position) {
        // Marks the holder as not recyclable, so its view is not put back in the pool for reuse by
        // another row.
        holder.setIsRecyclable(false);
        // The listener captures this row's map at bind time, so a tap uses the data that was bound
        // and not a position looked up later.
        holder.itemView.setOnClickListener(new ClickListener(mDatas.get(position)));

        imageLoader.displayImage(mDatas.get(position).get("headimg"),holder.iv_driver,options);
        // Calling equals on the literal treats a missing key as "not 1", which hides the badge.
        // For example, a missing key and "0" both give GONE.
        if ("1".equals(mDatas.get(position).get("is_vip"))) {
            holder.home_viewpager_img_vip.setVisibility(View.VISIBLE);
        } else {
            holder.home_viewpager_img_vip.setVisibility(View.GONE);
        }
        // A brand badge that is not shown is made INVISIBLE, so it keeps its space in the layout.
        // The VIP badge instead is made GONE.
        if ("1".equals(mDatas.get(position).get("is_brand_merchants"))) {
            holder.home_viewpager_img_is_brand_merchants.setVisibility(View.VISIBLE);
        } else {
            holder.home_viewpager_img_is_brand_merchants.setVisibility(View.INVISIBLE);
        }
        holder.tv_driver.setText(mDatas.get(position).get("name"));
        // "score" must be a numeric string. Float.valueOf throws on null or empty text. For
        // example, "4.5" gives a rating of 4.5.
        holder.ratingBar_driver.setRating(Float.valueOf(mDatas.get(position).get("score")));
        holder.tv_company.setText(mDatas.get(position).get("company_name"));
        // String concatenation turns a missing value into the text "null". For example, "3.2" is
        // shown as "3.2km".
        holder.tv_driver_km.setText(mDatas.get(position).get("apartkm")+"km");
        holder.tv_service_num.setText(mDatas.get(position).get("order_num")+"单");

        // The anonymous listener captures the final position, so the callback receives the index
        // this row was bound at.
        holder.tv_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.toCompanyDetails(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Callback that receives the position of the row whose company name was tapped.
     */
    public interface  personClickListener{

        public void toCompanyDetails(int Pos);
    }

    /**
     * Opens the merchant's web page for the map it was given at bind time.
     */
    private class ClickListener implements View.OnClickListener{
        private HashMap<String,String> hashMap;

        public ClickListener(HashMap<String, String> hashMap) {
            this.hashMap = hashMap;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, HandBookWebview.class);
            // The URL is Constant.PUBLIC_DRIVER_INFO followed by "=" and the driver_id value. For
            // example, a driver_id of "42" adds "=42" to the end.
            intent.putExtra("url", Constant.PUBLIC_DRIVER_INFO + "=" +hashMap.get("driver_id"));
            intent.putExtra("title", "商户信息");
            // The title, URL and full-screen flag are passed to HandBookWebview as Intent extras.
            intent.putExtra("isfullscreen", true);
            mContext.startActivity(intent);
        }
    }
}
