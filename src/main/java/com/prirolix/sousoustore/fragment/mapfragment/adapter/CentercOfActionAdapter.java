/*
 * Feeds a list view with one full-width image row per ActionBean, building each row in code
 * instead of inflating a layout. The image is loaded through the shared ImageLoader instance. The
 * list is held by reference, so a caller that changes it must call notifyDataSetChanged itself.
 */
package com.prirolix.sousoustore.fragment.mapfragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.entity.ActionBean;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;

/**
 * 活动中心列表：每行一张活动图片
 */
public class CentercOfActionAdapter extends BaseAdapter {

    private List<ActionBean> mList;
    private Context mContext;

    public CentercOfActionAdapter(List<ActionBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view shows nothing instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding, scale type and the 150dp height are set only when a row is first created; a
        // reused row keeps them and only gets a new image.
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            int padding = DensityUtil.dip2px(mContext, 8);
            // Vertical padding is half the horizontal: 8dp on the sides, 4dp top and bottom.
            imageView.setPadding(padding, padding / 2, padding, padding / 2);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(mContext, 150)));
            convertView = imageView;
        } else {
            imageView = (ImageView) convertView;
        }
        // Runs on every bind, including reuse, so a recycled row is pointed at its current item's
        // image.
        ImageLoader.getInstance().displayImage(mList.get(position).getImage(), imageView);
        return convertView;
    }
}
