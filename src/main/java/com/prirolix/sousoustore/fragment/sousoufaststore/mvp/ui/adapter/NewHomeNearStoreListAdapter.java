/*
 * Lists nearby stores. Each row shows an avatar loaded through Universal Image Loader, plus the
 * name, description, distance, address and a status icon. It also holds a nested GridView of that
 * store's goods, filled by NewHomeNearStoreGoodsAdapter. The constructor builds the shared
 * DisplayImageOptions in initConfig before any row is bound, since getView passes them to every
 * displayImage call. Rows are recycled through a Holder stored as the view tag, and tapping a
 * goods cell opens FastStoreHomeDetailsActivity with the ids of that store and that item.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearByStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;

import java.util.List;

public class NewHomeNearStoreListAdapter extends BaseAdapter {
    /**
     * Kept by reference as passed; there is no setter, so the list given here is the one every
     * method reads.
     */
    private List<NewHomeNearByStoreListBean.DataBean.StoreListBean> list;
    private Context mContext;
    private DisplayImageOptions options;
    private ImageLoader loader;

    public NewHomeNearStoreListAdapter(List<NewHomeNearByStoreListBean.DataBean.StoreListBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        // The shared ImageLoader instance; displayImage needs it to have been initialised with a
        // configuration elsewhere in the app.
        loader = ImageLoader.getInstance();
        initConfig();
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View itemView = null;
        if (convertView == null) {
            holder = new Holder();
            // The same row layout is inflated by NewHomeOutAdapter, which binds everything here
            // except the goods grid.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_home_nearby_store, null);
            holder.item_new_home_near_store_header = (ImageView) itemView.findViewById(R.id.item_new_home_near_store_header);
            holder.item_new_home_near_store_status = (ImageView) itemView.findViewById(R.id.item_new_home_near_store_status);
            holder.item_new_home_near_store_name = (TextView) itemView.findViewById(R.id.item_new_home_near_store_name);
            holder.item_new_home_near_store_start = (TextView) itemView.findViewById(R.id.item_new_home_near_store_start);
            holder.item_new_home_near_store_address = (TextView) itemView.findViewById(R.id.item_new_home_near_store_address);
            holder.item_new_home_near_store_distance = (TextView) itemView.findViewById(R.id.item_new_home_near_store_distance);
            holder.item_new_home_near_store_grid = (GridView) itemView.findViewById(R.id.item_new_home_near_store_grid);
            itemView.setTag(holder);
        } else {
            holder = (NewHomeNearStoreListAdapter.Holder) convertView.getTag();
            itemView = convertView;
        }
        NewHomeNearByStoreListBean.DataBean.StoreListBean bean = list.get(position);
        // An empty or failed avatar URL shows fast_store_default, through the options built in
        // initConfig.
        loader.displayImage(bean.getAvatar(), holder.item_new_home_near_store_header, options);
        holder.item_new_home_near_store_name.setText(bean.getName());
        holder.item_new_home_near_store_start.setText(bean.getStore_desc());
        holder.item_new_home_near_store_distance.setText("距离:" + bean.getDistance());
        holder.item_new_home_near_store_address.setText(bean.getStore_address());
        // goods_info must be non-null. A fresh goods adapter is built on every bind, so a recycled
        // row never shows the previous store's goods, and that adapter recomputes its cell side
        // from the screen width each time.
        if (bean.getGoods_info().size() > 0) {
            holder.item_new_home_near_store_grid.setVisibility(View.VISIBLE);
            NewHomeNearStoreGoodsAdapter adapter = new NewHomeNearStoreGoodsAdapter(bean.getGoods_info(), mContext);
            holder.item_new_home_near_store_grid.setAdapter(adapter);

        } else {
            holder.item_new_home_near_store_grid.setVisibility(View.GONE);
        }
        // Only statuses 1, 2 and 3 set a background; any other value sets nothing, so the view
        // keeps whatever background it already had.
        if (bean.getStore_status() == 1) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_ing);
        } else if (bean.getStore_status() == 2) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_sleep);
        } else if (bean.getStore_status() == 3) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_really);
        }

        // A new listener replaces the old one on each bind. It captures the row's position and
        // reads the list when clicked, while position1 is the cell index inside the grid: a tap on
        // cell 1 of row 0 sends row 0's store_id and the sort_id and goods_id of its
        // goods_info.get(1).
        holder.item_new_home_near_store_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                intent.putExtra("store_id", list.get(position).getStore_id());
                intent.putExtra("sort_id", list.get(position).getGoods_info().get(position1).getSort_id());
                intent.putExtra("goods_id", list.get(position).getGoods_info().get(position1).getGoods_id());
                mContext.startActivity(intent);
            }
        });

        return itemView;
    }

    /**
     * Builds the options once and reuses them for every row. fast_store_default stands in while
     * loading, for an empty URI and on failure. Images are cached in memory and on disk and scaled
     * exactly to the view. RGB_565 stores 2 bytes per pixel, so a 200 x 200 avatar takes 80,000
     * bytes instead of 160,000 with ARGB_8888.
     */
    private void initConfig() {
        options = new DisplayImageOptions
                .Builder().showImageForEmptyUri(R.drawable.fast_store_default)
                .showImageOnFail(R.drawable.fast_store_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
    }

    /**
     * View references found once per inflated row and reused on every later bind of that view.
     */
    class Holder {
        ImageView item_new_home_near_store_header;
        ImageView item_new_home_near_store_status;
        TextView item_new_home_near_store_name;
        TextView item_new_home_near_store_distance;
        TextView item_new_home_near_store_address;
        TextView item_new_home_near_store_start;
        GridView item_new_home_near_store_grid;
    }
}
