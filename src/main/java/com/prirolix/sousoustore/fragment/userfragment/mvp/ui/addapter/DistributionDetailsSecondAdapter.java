/*
 * Adapter for a second image grid: setList swaps a list of image source strings and refreshes the
 * grid. Each cell is a center-cropped square ImageView of 80 dp, loaded through Universal Image
 * Loader.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;

/**
 * 分销申请详情的付款成功图网格：每格一张图片
 */
public class DistributionDetailsSecondAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public DistributionDetailsSecondAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero until a list is set, so an empty grid draws no cells.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it is only valid after setList and for positions below
        // getCount.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A missing convertView means the grid has no cell to reuse, so one is created and sized
        // here.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int size = DensityUtil.dip2px(mContext, 80);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            convertView = imageView;
        } else {
            imageView = (ImageView) convertView;
        }
        // Loading runs on every bind, which keeps recycled cells from showing the previous
        // position's image.
        ImageLoader.getInstance().displayImage(mList.get(position), imageView);
        return convertView;
    }
}
