/*
 * Binds grid cells for a list of ThirdDataBean items. Each cell loads the item's image through the
 * shared ImageLoader, shows the item text, and switches to a badge and a different frame
 * background when the item is marked recommended. The display options are built once per adapter.
 * They decode to RGB_565, use one default drawable for loading, empty and failed images, and cache
 * in memory and on disk.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.NewSecondSerivceModel;

import java.util.List;

public class TestAdapter extends BaseAdapter {

    private static final String TAG = "TestAdapter";
    private Context mContext;
    private List<NewSecondSerivceModel.DataBean.ThirdDataBean> mList;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    public TestAdapter(Context mContext, List<NewSecondSerivceModel.DataBean.ThirdDataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        imageLoader = ImageLoader.getInstance();
        // Options must exist before the first getView, so they are built in the constructor.
        initConfig();
    }

    //初始化图片配置文件
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showStubImage(R.drawable.default_img)   //加载过程中显示的图像
                .showImageForEmptyUri(R.drawable.default_img)   //地址为空时显示的图像
                .showImageOnFail(R.drawable.default_img)    //如果加载失败，显示
                .cacheInMemory(true)    //缓存到内存
                .cacheOnDisc(true)   //存在硬盘
                .build();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so it throws if the list is null even though getCount returns
        // 0 then.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the grid supplies the cell's layout params when it
            // attaches the view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.second_list_rlight_item, null);
            mViewHolder = new ViewHolder();
            mViewHolder.rightitem_imageview = (ImageView) convertView.findViewById(R.id.rightitem_imageview);
            mViewHolder.right_tv = (TextView) convertView.findViewById(R.id.right_tv);
            mViewHolder.gridview_item = (LinearLayout) convertView.findViewById(R.id.gridview_item);
            mViewHolder.right_up_image = (ImageView) convertView.findViewById(R.id.right_up_image);
            mViewHolder.kuang_select = (LinearLayout) convertView.findViewById(R.id.kuang_select);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Tagging the ImageView with its URL ties the recycled view to the item it now shows.
        mViewHolder.rightitem_imageview.setTag(mList.get(position).getImage());

        // The tag was just set to this same URL, so the check passes whenever getImage() is
        // non-null. A null URL throws at equals.
        if (mList.get(position).getImage().equals(mViewHolder.rightitem_imageview.getTag())) {
            imageLoader.displayImage(mList.get(position).getImage(), mViewHolder.rightitem_imageview, options);
        }
        mViewHolder.right_tv.setText(mList.get(position).getItem());

        // Only the string "1" counts as recommended; any other non-null value gets the plain look,
        // and null throws.
        if (mList.get(position).getIs_recommend().equals("1")) {
            mViewHolder.right_up_image.setVisibility(View.VISIBLE);
            // Both branches set the badge visibility and the background, so a recycled cell never
            // keeps the previous item's look.
            mViewHolder.kuang_select.setBackgroundResource(R.drawable.gv_one_selector_kuang);
        }else {
            mViewHolder.right_up_image.setVisibility(View.GONE);
            mViewHolder.kuang_select.setBackgroundResource(R.drawable.gv_one_selector);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView rightitem_imageview, right_up_image;
        TextView right_tv;
        LinearLayout gridview_item,kuang_select;
    }
}
