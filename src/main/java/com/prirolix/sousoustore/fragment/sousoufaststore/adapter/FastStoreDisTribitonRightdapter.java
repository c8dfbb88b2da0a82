/*
 * Fills the right-hand goods list of a RecyclerView with each product's image, name, discount
 * price and first weight entry. Images load through the shared Universal Image Loader instance,
 * using options built once in the constructor. Those options give memory and disk caching, RGB_565
 * bitmaps, EXACTLY scaling, EXIF-aware rotation, and a default drawable for empty or failing URIs.
 * Taps are forwarded by position: the add button goes to onRightClick and the whole row to
 * OnRightItem. setmList supplies data, and clearData empties the current list in place.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonRightBean;

import java.util.List;

/**
 * Des:分销中心右侧商品列表
 */
public class FastStoreDisTribitonRightdapter extends RecyclerView.Adapter<FastStoreDisTribitonRightdapter.ViewHolder> {
    private List<FastStoreDisTribitonRightBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared loader singleton; displayImage requires it to have been configured with init before
     * any row binds.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Called directly from both click handlers, so it must be set before rows are tapped.
     */
    private FastStoreDisTribitonRightdapter.OnItemClickListener OnItemClickListener;

    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};

    public FastStoreDisTribitonRightdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.imageLoader = ImageLoader.getInstance();
        // Fills the options field as a side effect; the return value is not used here.
        initConfig();
    }

    /**
     * Clears the same list object the caller passed to setmList, so the caller's list empties too.
     * No notify is sent, so visible rows change only on a later refresh.
     */
    public void clearData() {
        if (mList != null) {
            mList.clear();
        }
    }

    public void setmList(List<FastStoreDisTribitonRightBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FastStoreDisTribitonRightdapter.OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onRightClick(int position);

        void OnRightItem(int position);
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap memory at
     * the cost of transparency.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.souvideo_default)
                .showImageForEmptyUri(R.drawable.souvideo_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        return options;
    }


    @Override
    public FastStoreDisTribitonRightdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mLayoutInflater.inflate(R.layout.item_faststore_distriviton_right, null);
        return new FastStoreDisTribitonRightdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FastStoreDisTribitonRightdapter.ViewHolder holder, final int position) {
        // A null or empty image URL shows the default drawable right away instead of starting a
        // load.
        imageLoader.displayImage(mList.get(position).getImage(),
                holder.item_faststore_distribiton_right_image, options);
        holder.item_faststore_distribiton_right_name.setText(mList.get(position).getGoods_name());
        holder.item_faststore_distribiton_right_price.setText(mList.get(position).getDiscount_price());
        // Reads index 0 of weight_info, so every item needs at least one weight entry.
        holder.item_faststore_distribiton_right_weight.setText(mList.get(position).getWeight_info().get(0).getGoods_weight());
        // Each bind installs new listeners capturing this position. setmList rebinds all rows, so
        // the positions match the current list.
        holder.item_faststore_distribiton_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.onRightClick(position);
            }
        });
        holder.item_faststore_distribiton_right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.OnRightItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, which keeps onBindViewHolder from indexing before
        // data exists.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout item_faststore_distribiton_right_rl;
        private ImageView item_faststore_distribiton_right_image;
        private TextView item_faststore_distribiton_right_name;
        private TextView item_faststore_distribiton_right_weight;
        private TextView item_faststore_distribiton_right_price;
        private TextView item_faststore_distribiton_right_add;

        public ViewHolder(View itemView) {
            super(itemView);
            item_faststore_distribiton_right_rl = (RelativeLayout) itemView.findViewById(R.id.item_faststore_distribiton_right_rl);
            item_faststore_distribiton_right_image = (ImageView) itemView.findViewById(R.id.item_faststore_distribiton_right_image);
            item_faststore_distribiton_right_name = (TextView) itemView.findViewById(R.id.item_faststore_distribiton_right_name);
            item_faststore_distribiton_right_weight = (TextView) itemView.findViewById(R.id.item_faststore_distribiton_right_weight);
            item_faststore_distribiton_right_price = (TextView) itemView.findViewById(R.id.item_faststore_distribiton_right_price);
            item_faststore_distribiton_right_add = (TextView) itemView.findViewById(R.id.item_faststore_distribiton_right_add);
        }
    }
}
