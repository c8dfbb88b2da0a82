/*
 * A ListView BaseAdapter for the right-hand goods list: each row shows a product's image, name,
 * shop price and weight, with the price and weight taken from the first weight entry. Images load
 * through the shared Universal Image Loader singleton, using cached RGB_565 options built once in
 * the constructor. getView reuses rows through a holder stored in each row's tag, and hides the
 * bottom view on the last row only. Taps pass the row position to onRightClick for the add button
 * and to OnRightItem for the whole row.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class FastStoreDisTribitonRightdapter1 extends BaseAdapter {
    private List<FastStoreDisTribitonRightBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared loader singleton, which must be initialised with init before displayImage runs.
     */
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Both click handlers call this without a check, so it must be set before rows can be tapped.
     */
    private FastStoreDisTribitonRightdapter1.OnItemClickListener OnItemClickListener;

    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};

    public FastStoreDisTribitonRightdapter1(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.imageLoader = ImageLoader.getInstance();
        // Assigns the options field as a side effect, and the returned value is discarded.
        initConfig();
    }

    /**
     * Empties the shared list object in place, so the caller's list is cleared too. No notify
     * follows, so the view updates only on the next refresh.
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

    public void setOnItemClickListener(FastStoreDisTribitonRightdapter1.OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onRightClick(int position);

        void OnRightItem(int position);
    }

    /**
     * Built once and reused for every row: memory and disk caching, exact scaling to the view,
     * EXIF orientation, 2-byte RGB_565 pixels, and souvideo_default for empty or failed URIs.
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
    public int getCount() {
        // Null or empty data yields zero rows, so getView never runs without a list.
        return mList==null||mList.size()<=0?0:mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder viewHolder=null;
        // A fresh row is inflated and its seven views are cached in a holder tag. A recycled row
        // reuses that holder.
        if (convertView==null){
            convertView=mLayoutInflater.inflate(R.layout.item_faststore_distriviton_right,null);
            viewHolder=new ViewHolder();
            viewHolder.item_faststore_distribiton_right_rl=(RelativeLayout)convertView.findViewById(R.id.item_faststore_distribiton_right_rl);
            viewHolder.item_faststore_distribiton_right_image=(ImageView)convertView.findViewById(R.id.item_faststore_distribiton_right_image);
            viewHolder.item_faststore_distribiton_right_name=(TextView)convertView.findViewById(R.id.item_faststore_distribiton_right_name);
            viewHolder.item_faststore_distribiton_right_weight=(TextView)convertView.findViewById(R.id.item_faststore_distribiton_right_weight);
            viewHolder.item_faststore_distribiton_right_price=(TextView)convertView.findViewById(R.id.item_faststore_distribiton_right_price);
            viewHolder.item_faststore_distribiton_right_add=(TextView)convertView.findViewById(R.id.item_faststore_distribiton_right_add);
            viewHolder.item_faststore_distribiton_right_bottomview=convertView.findViewById(R.id.item_faststore_distribiton_right_bottomview);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // A null or empty URL makes the loader show the default drawable without a network
        // request.
        imageLoader.displayImage(mList.get(position).getImage(),
                viewHolder.item_faststore_distribiton_right_image, options);
        viewHolder.item_faststore_distribiton_right_name.setText(mList.get(position).getGoods_name());
        // Price and weight both come from the first weight_info entry, so each item needs at least
        // one entry.
        viewHolder.item_faststore_distribiton_right_price.setText(mList.get(position).getWeight_info().get(0).getShop_price());
        viewHolder.item_faststore_distribiton_right_weight.setText(mList.get(position).getWeight_info().get(0).getGoods_weight());
        // New listeners capture this call's position each time a row is bound, so recycled rows
        // report their current position.
        viewHolder.item_faststore_distribiton_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.onRightClick(position);
            }
        });
        viewHolder.item_faststore_distribiton_right_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.OnRightItem(position);
            }
        });

        // Hides the bottom view only on the final row. For example, with 5 items, position 4 hides
        // it and positions 0 to 3 show it. Both branches set the visibility, so a recycled row
        // never keeps the state from its earlier position.
        if (position == mList.size() - 1) {
            viewHolder.item_faststore_distribiton_right_bottomview.setVisibility(View.GONE);
        } else {
            viewHolder.item_faststore_distribiton_right_bottomview.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    public class ViewHolder {
        private RelativeLayout item_faststore_distribiton_right_rl;
        private ImageView item_faststore_distribiton_right_image;
        private TextView item_faststore_distribiton_right_name;
        private TextView item_faststore_distribiton_right_weight;
        private TextView item_faststore_distribiton_right_price;
        private TextView item_faststore_distribiton_right_add;
        private View item_faststore_distribiton_right_bottomview;
    }
}
