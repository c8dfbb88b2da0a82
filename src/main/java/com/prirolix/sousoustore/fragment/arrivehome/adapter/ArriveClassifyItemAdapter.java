/*
 * Feeds a grid with one cell per child classify entry. Each cell shows the entry's item text and
 * loads its active_img url into an image. Cells are recycled through a ViewHolder stored as the
 * view's tag, and images load through the shared ImageLoader with the shared display options.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriceClassifyBean;
import com.prirolix.sousoustore.util.singleton.ImageOptions;

import java.util.List;

/**
 * 到家分类 子项网格：每项显示分类图片和名称
 */
public class ArriveClassifyItemAdapter extends BaseAdapter {
    private Context mContext;
    private List<ArriceClassifyBean.DataBean.ListBean> mList;
    /**
     * One options instance from the singleton, reused for every cell so all images load the same
     * way.
     */
    private DisplayImageOptions options = ImageOptions.getInstance();
    /**
     * Process-wide loader; displayImage handles the download and caching off the UI thread.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public ArriveClassifyItemAdapter(Context context, List<ArriceClassifyBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so the grid never asks getView or getItem for a
        // position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which is only valid while the list does not change order under the
        // grid.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh view is inflated only when the grid has none to recycle; its two child views are
        // looked up once and cached in the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_arrive_home_info, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_arrivehome_image);
            holder.text = (TextView) convertView.findViewById(R.id.item_arrivehome_text);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so no findViewById is repeated while
            // scrolling.
            holder = (ViewHolder) convertView.getTag();
        }
        ArriceClassifyBean.DataBean.ListBean bean = mList.get(position);
        holder.text.setText(bean.getItem());
        // Called on every bind, recycled or not, so a reused cell gets the new url instead of
        // keeping the previous image.
        imageLoader.displayImage(bean.getActive_img(), holder.image, options);
        return convertView;
    }

    /**
     * Static so it holds no reference to the adapter; it only caches the two child views of one
     * cell.
     */
    private static class ViewHolder {
        ImageView image;
        TextView text;
    }
}
