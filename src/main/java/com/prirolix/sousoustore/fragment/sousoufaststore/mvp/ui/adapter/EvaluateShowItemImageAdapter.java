/*
 * Shows the image attachments of one evaluation entry as square thumbnails and opens a full-screen
 * viewer when one is tapped. setList supplies the image beans and triggers a redraw. getView sizes
 * each thumbnail from the total image count and loads its small URL through the shared Universal
 * Image Loader instance, using the options built once in the constructor. It also attaches a click
 * handler that rebuilds imageList from every bean's big URL and passes it, with the tapped index,
 * to PicViewerActivity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.PicViewerActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.SquareImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateShowItemImageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Image beans for the current entry; null until setList is called, and in that state getCount
     * reports zero.
     */
    private List<EvaluateShowModel.DataBean.CommentListBean.ImgListBean> list;
    private ImageLoader loader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Reused scratch list of large-image URLs, cleared and refilled on every tap so it always
     * mirrors the current order of list.
     */
    private List<String> imageList = new ArrayList <>();

    public EvaluateShowItemImageAdapter(Context mContext) {
        this.mContext = mContext;
        initConfig();
    }

    public void setList(List<EvaluateShowModel.DataBean.CommentListBean.ImgListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Both caches are on so recycled rows can redisplay without refetching. RGB_565 uses two bytes
     * per pixel instead of four, EXACTLY scales to the view size, EXIF orientation is applied and
     * each image fades in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public int getCount() {
        return list != null && list.size() >0 ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        EvaluateShowItemViewHolder evaluateShowItemViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluateshow_itemimage, null);
            evaluateShowItemViewHolder = new EvaluateShowItemViewHolder();
            evaluateShowItemViewHolder.evaluateShowSquareImageView = (SquareImageView) convertView.findViewById(R.id.evaluateShowSquareImageView);
            convertView.setTag(evaluateShowItemViewHolder);
        } else {
            evaluateShowItemViewHolder = (EvaluateShowItemViewHolder) convertView.getTag();
        }
        // The cast requires the SquareImageView's parent in evaluateshow_itemimage to be a
        // LinearLayout. Every cell gets the same size from the total count: three or more images
        // give 90 dp squares, while two images give 140 dp squares.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) evaluateShowItemViewHolder.evaluateShowSquareImageView.getLayoutParams();
        if(list.size() >= 3){
            params.width = DensityUtil.dip2px(mContext,90);
            params.height = DensityUtil.dip2px(mContext,90);
        }else{
            params.width = DensityUtil.dip2px(mContext,140);
            params.height = DensityUtil.dip2px(mContext,140);
        }
        evaluateShowItemViewHolder.evaluateShowSquareImageView.setLayoutParams(params);
        // The image view's own tag remembers the URL it last loaded, separate from the row's tag
        // that holds the holder. A recycled view whose tag already matches this position's small
        // URL is left as is, which avoids a reload and flicker; a mismatch retags the view and
        // reloads it.
        if(evaluateShowItemViewHolder.evaluateShowSquareImageView.getTag() == null){
            evaluateShowItemViewHolder.evaluateShowSquareImageView.setTag(list.get(position).getImg_small_url());
            loader.displayImage(list.get(position).getImg_small_url(), evaluateShowItemViewHolder.evaluateShowSquareImageView, options);
        }else{
            if (!TextUtils.equals((String) evaluateShowItemViewHolder.evaluateShowSquareImageView.getTag(), list.get(position).getImg_small_url())) {
                evaluateShowItemViewHolder.evaluateShowSquareImageView.setTag(list.get(position).getImg_small_url());
                loader.displayImage(list.get(position).getImg_small_url(), evaluateShowItemViewHolder.evaluateShowSquareImageView, options);
            }
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL list is rebuilt at tap time rather than at bind time, so it reflects
                // whatever list is current when the user taps.
                imageList.clear();
                for (int i = 0; i < list.size(); i++) {
                    imageList.add(list.get(i).getImg_big_url());
                }
                // With exactly five images the viewer opens only if the tapped bean has a
                // non-empty big URL; with any other count it opens regardless. The index is sent
                // as a string, so position 2 becomes "2".
                if (list.size() == 5) {
                    if (!TextUtils.isEmpty(list.get(position).getImg_big_url())) {
                        Intent intent = new Intent(mContext, PicViewerActivity.class);
                        intent.putExtra("list", (ArrayList<String>) imageList);
                        intent.putExtra("position", position + "");
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, PicViewerActivity.class);
                    intent.putExtra("list", (ArrayList<String>) imageList);
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the single thumbnail view for a row and is stored in the row's tag on inflation, so
     * recycled rows skip findViewById.
     */
    private class EvaluateShowItemViewHolder {
        private SquareImageView evaluateShowSquareImageView;
    }

}
