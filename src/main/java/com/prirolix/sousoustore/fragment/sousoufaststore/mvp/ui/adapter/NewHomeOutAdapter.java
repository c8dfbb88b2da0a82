/*
 * Shows NewHomeOutStoreBean rows in the nearby-store row layout, reading the bean's fields
 * directly. Each row gets an avatar through Universal Image Loader, plus the name, description,
 * distance, address and a status icon. setData swaps in a new list and refreshes the view, and
 * getView recycles rows through a Holder kept as the view tag. getItem always returns null and
 * getItemId always 0, so a click handler must take the bean from the list it supplied, by
 * position.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeOutStoreBean;

import java.util.List;

public class NewHomeOutAdapter extends BaseAdapter {
    private List<NewHomeOutStoreBean> list;
    private Context mContext;
    private DisplayImageOptions options;
    private ImageLoader loader;

    public NewHomeOutAdapter(List<NewHomeOutStoreBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        // Shared ImageLoader instance; displayImage needs it initialised with a configuration
        // elsewhere in the app, and initConfig must run before the first bind.
        loader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Replaces the list reference rather than copying entries; notifyDataSetChanged makes the
     * AdapterView call getCount and getView again. A null list throws on the next count.
     */
    public void setData(List<NewHomeOutStoreBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View itemView = null;
        if (convertView == null) {
            holder = new Holder();
            // This layout also holds a goods grid, which this adapter never binds, so the grid
            // shows as the layout declares it.
            itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_home_nearby_store, null);
            holder.item_new_home_near_store_header = (ImageView) itemView.findViewById(R.id.item_new_home_near_store_header);
            holder.item_new_home_near_store_status = (ImageView) itemView.findViewById(R.id.item_new_home_near_store_status);
            holder.item_new_home_near_store_name = (TextView) itemView.findViewById(R.id.item_new_home_near_store_name);
            holder.item_new_home_near_store_start = (TextView) itemView.findViewById(R.id.item_new_home_near_store_start);
            holder.item_new_home_near_store_address = (TextView) itemView.findViewById(R.id.item_new_home_near_store_address);
            holder.item_new_home_near_store_distance = (TextView) itemView.findViewById(R.id.item_new_home_near_store_distance);
            itemView.setTag(holder);
        } else {
            holder = (NewHomeOutAdapter.Holder) convertView.getTag();
            itemView = convertView;
        }
        NewHomeOutStoreBean bean = list.get(position);
        loader.displayImage(bean.avatar, holder.item_new_home_near_store_header, options);
        holder.item_new_home_near_store_name.setText(bean.name);
        holder.item_new_home_near_store_start.setText(bean.store_desc);
        // Same distance prefix as the store list adapter, joined here to the raw distance field.
        holder.item_new_home_near_store_distance.setText("距离:" + bean.distance);
        holder.item_new_home_near_store_address.setText(bean.store_address);

        // store_status is a String here, unlike the int in the other store adapters, and must be
        // non-null. Values other than "1", "2" and "3" leave the previous background.
        if (bean.store_status.equals("1")) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_ing);
        } else if (bean.store_status.equals("2")) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_sleep);
        } else if (bean.store_status.equals("3")) {
            holder.item_new_home_near_store_status.setBackgroundResource(R.drawable.store_status_really);
        }
        return itemView;
    }

    /**
     * Same options as the store list adapter: fast_store_default while loading, on an empty URI
     * and on failure, caching in memory and on disk, and RGB_565 at 2 bytes per pixel.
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
     * Row views found once per inflated view; unlike the store list adapter's Holder, there is no
     * grid reference.
     */
    class Holder {
        ImageView item_new_home_near_store_header;
        ImageView item_new_home_near_store_status;
        TextView item_new_home_near_store_name;
        TextView item_new_home_near_store_distance;
        TextView item_new_home_near_store_address;
        TextView item_new_home_near_store_start;
    }
}
