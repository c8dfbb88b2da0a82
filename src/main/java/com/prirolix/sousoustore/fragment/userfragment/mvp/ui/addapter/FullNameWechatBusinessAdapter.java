/*
 * Feeds a list of goods to an AdapterView, one inflated row per entry, showing image, name,
 * selling price, earnable amount and a share button. Images load through the shared Universal
 * Image Loader instance. One set of display options, built in the constructor, gives them rounded
 * corners and a placeholder drawable from eight background resources for failed or empty URLs.
 * Callers supply data with setList, which refreshes the view, and register a share listener that
 * receives the tapped row's position.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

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
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.FullNameWechatBusinessModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class FullNameWechatBusinessAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Context context;
    private List<FullNameWechatBusinessModel.DataBean.GoodsListBean> list;
    private OnShareClickListener onShareClickListener;// 分享点击接口

    public FullNameWechatBusinessAdapter(Context context) {
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }


    /**
     * Replaces the backing list and redraws; a null list counts as empty.
     */
    public void setList(List<FullNameWechatBusinessModel.DataBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 分享点击
     */
    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Placeholder drawables; field initialisers run before the constructor body, so initConfig can
     * already index this array.
     */
    int[] color = new int[]{
            R.drawable.topall_corners_imageloader,
            R.drawable.topall_corners_imageloader1,
            R.drawable.topall_corners_imageloader2,
            R.drawable.topall_corners_imageloader3,
            R.drawable.topall_corners_imageloader4,
            R.drawable.topall_corners_imageloader5,
            R.drawable.topall_corners_imageloader6,
            R.drawable.topall_corners_imageloader7
    };

    //加载
    private DisplayImageOptions initConfig() {


        // Fail and empty-URI placeholders each take their own index from DataUtils.getNum(7),
        // which must land within the eight entries. This runs once, so every row of one adapter
        // shares the two choices.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)

                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)

                .displayer(new RoundedBitmapDisplayer(20))//圆角
                .build();
        // The options are also stored in the field that getView uses; the constructor does not use
        // the returned value.
        return options;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the view can be shown before setList is
        // called.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Needs a list from setList; the AdapterView asks only for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow entries when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and looks up child views only for new rows; recycled rows reuse the holder
        // stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fullnamewechatbusiness_item, null);
            holder = new ViewHolder();


            // 商品图片
            holder.fullNameWechatBusinessItemImageView = convertView.findViewById(R.id.fullNameWechatBusinessItemImageView);

            //商品名称
            holder.fullNameWechatBusinessItemNameTv = convertView.findViewById(R.id.fullNameWechatBusinessItemNameTv);
            holder.fullNameWechatBusinessItemPriceTv = convertView.findViewById(R.id.fullNameWechatBusinessItemPriceTv);
            holder.fullNameWechatBusinessItemHintPriceTv = convertView.findViewById(R.id.fullNameWechatBusinessItemHintPriceTv);

            //分享
            holder.fullNameWechatBusinessItemShareTv = convertView.findViewById(R.id.fullNameWechatBusinessItemShareTv);
            convertView.setTag(holder);
        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        /**加载商品图片*/
        imageLoader.displayImage(list.get(position).getImg_url(), holder.fullNameWechatBusinessItemImageView, options);


        //名称
        holder.fullNameWechatBusinessItemNameTv.setText(list.get(position).getGoods_name());
        //现价
        holder.fullNameWechatBusinessItemPriceTv.setText("售价" + list.get(position).getDiscount_price() + "元");
        holder.fullNameWechatBusinessItemHintPriceTv.setText("可赚" + list.get(position).getDivide_amount() + "元");

        //分享
        holder.fullNameWechatBusinessItemShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener is replaced on every bind and captures this bind's final position,
                // so a recycled row reports its current position. Taps before a listener is
                // registered do nothing.
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClickListener(position);
                }

            }
        });
        return convertView;
    }

    private class ViewHolder {

        //商品图片
        ImageView fullNameWechatBusinessItemImageView;

        //商品名称
        TextView fullNameWechatBusinessItemNameTv;
        TextView fullNameWechatBusinessItemPriceTv;
        TextView fullNameWechatBusinessItemHintPriceTv;
        //分享
        TextView fullNameWechatBusinessItemShareTv;

    }

    /**
     * 分享点击接口
     */
    public interface OnShareClickListener {
        void onShareClickListener(int position);
    }
}
