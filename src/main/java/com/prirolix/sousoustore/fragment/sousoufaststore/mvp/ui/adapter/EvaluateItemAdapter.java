/*
 * Binds store review comments to rows of a list built on BaseAdapter. setList stores the comment
 * list and redraws. getView then inflates a row or reuses a recycled one, keeps its child views in
 * a holder stored as the view tag, and fills in the avatar, name, time, message, merchant reply,
 * star rating and an image grid. Avatars load through the shared Universal Image Loader instance,
 * using options built once in the constructor. Each row gets a new image-grid adapter, and its
 * column count and image list follow how many images the comment has.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateItemAdapter extends BaseAdapter {
    private DisplayImageOptions options;
    private Context mContext;
    private List<EvaluateShowModel.DataBean.CommentListBean> list;
    /**
     * Holds the reordered images for a four-image comment. It is replaced by a new list on each
     * such row and is read only later in the same getView call.
     */
    private List<EvaluateShowModel.DataBean.CommentListBean.ImgListBean> mist = new ArrayList<EvaluateShowModel.DataBean.CommentListBean.ImgListBean>();

    public List<EvaluateShowModel.DataBean.CommentListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference and redraws. Passing null empties the view, because
     * getCount then returns 0.
     */
    public void setList(List<EvaluateShowModel.DataBean.CommentListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private ImageLoader loader = ImageLoader.getInstance();

    /*图片加载的配置*/
    private void initConfig() {
        //创建配置选项
        options = new DisplayImageOptions.Builder()
                //图片地址为空时显示的图片
                .showImageForEmptyUri(R.drawable.system_msgdefault)
                //如果图片下载失败
                .showImageOnFail(R.drawable.system_msgdefault)
                //开启硬盘缓存
                .cacheOnDisk(true)
                //开启内存缓存
                .cacheInMemory(true)
                //图片缩放方式
                .imageScaleType(ImageScaleType.EXACTLY)
                //设置图片的颜色格式
                .bitmapConfig(Bitmap.Config.RGB_565)
                //考虑图片的EXIF信息，默认false
                .considerExifParams(true)
                //加载时显示的图片
                .showImageOnLoading(R.drawable.system_msgdefault)
                //加载完成处理 开启图片淡入效果
                .displayer(new FadeInBitmapDisplayer(300))
                //生成图片配置对象
                .build();
    }

    /**
     * options is built here because displayImage reads it on every getView, so it must exist
     * before the first row is drawn.
     */
    public EvaluateItemAdapter(Context mContext) {
        this.mContext = mContext;
        initConfig();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list, so the other methods are only asked about positions
        // inside a non-null list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so callers must pass a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        EvaluateShowItemViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the row is inflated and
        // its view lookups are done once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluateshow_item, null);
            holder = new EvaluateShowItemViewHolder();
            holder.evaluateShowItemHeaderImage = (CircleImageView) convertView.findViewById(R.id.evaluateShowItemHeaderImage);
            holder.evaluateShowItemNameTv = (TextView) convertView.findViewById(R.id.evaluateShowItemNameTv);
            holder.evaluateShowItemTimeTv = (TextView) convertView.findViewById(R.id.evaluateShowItemTimeTv);
            holder.evaluateGradeShowItemContentTv = (TextView) convertView.findViewById(R.id.evaluateGradeShowItemContentTv);
            holder.evaluateShowItemReplyTv = (TextView) convertView.findViewById(R.id.evaluateShowItemReplyTv);
            holder.evaluateShowItemRatingBar = (RatingBar) convertView.findViewById(R.id.evaluateShowItemRatingBar);
            holder.evaluateShowItemContentGridView = (MyGridView) convertView.findViewById(R.id.evaluateShowItemContentGridView);
            convertView.setTag(holder);
        } else {
            holder = (EvaluateShowItemViewHolder) convertView.getTag();
        }

        // The comment must have a non-null reply and a non-null image list, because
        // getReply().getMessage() and getImg_list().size() are called below without checks.
        loader.displayImage(list.get(position).getAvatar(), holder.evaluateShowItemHeaderImage, options);
        // When is_anonymous is exactly "1", the row shows the mobile field. Any other value,
        // including null, shows the fixed anonymous label.
        if (TextUtils.equals(list.get(position).getIs_anonymous(), "1")) {
            holder.evaluateShowItemNameTv.setText(list.get(position).getMobile());
        } else {
            holder.evaluateShowItemNameTv.setText("匿名评价");
        }

        holder.evaluateShowItemTimeTv.setText(list.get(position).getAdd_time());
        // An empty or null message hides the view. The text is still set, so a recycled row never
        // keeps an older comment's message.
        if (!TextUtils.isEmpty(list.get(position).getMessage())) {
            holder.evaluateGradeShowItemContentTv.setVisibility(View.VISIBLE);
        } else {
            holder.evaluateGradeShowItemContentTv.setVisibility(View.GONE);
        }
        holder.evaluateGradeShowItemContentTv.setText(list.get(position).getMessage());
        // The reply prefix is written even when the view is hidden, so visibility alone decides
        // whether the merchant reply shows.
        if (!TextUtils.isEmpty(list.get(position).getReply().getMessage())) {
            holder.evaluateShowItemReplyTv.setVisibility(View.VISIBLE);
        } else {
            holder.evaluateShowItemReplyTv.setVisibility(View.GONE);
        }
        holder.evaluateShowItemReplyTv.setText("商家回复：" + list.get(position).getReply().getMessage());
        // level must be a numeric string such as "4.5". Float.parseFloat throws on null or on text
        // that is not a number.
        holder.evaluateShowItemRatingBar.setRating(Float.parseFloat(list.get(position).getLevel()));
        // A new image adapter is attached on each bind, so a recycled grid never shows another
        // comment's images.
        final EvaluateShowItemImageAdapter adapter = new EvaluateShowItemImageAdapter(mContext);
        holder.evaluateShowItemContentGridView.setAdapter(adapter);

        // One or two images use two columns, three or more use three columns, and no images hide
        // the grid.
        if (list.get(position).getImg_list().size() > 0 && list.get(position).getImg_list().size() < 3) {
            holder.evaluateShowItemContentGridView.setVisibility(View.VISIBLE);
            holder.evaluateShowItemContentGridView.setNumColumns(2);
        } else if (list.get(position).getImg_list().size() >= 3) {
            holder.evaluateShowItemContentGridView.setVisibility(View.GONE);
            holder.evaluateShowItemContentGridView.setVisibility(View.VISIBLE);
            holder.evaluateShowItemContentGridView.setNumColumns(3);
            // Worked case: images a, b, c, d become a, b, blank, c, d. With three columns, the
            // first row holds a, b and the blank cell, and the second row holds c and d.
            if (list.get(position).getImg_list().size() == 4) {
                // 每行使用独立的列表，避免与其他行的图片适配器共用
                mist = new ArrayList<EvaluateShowModel.DataBean.CommentListBean.ImgListBean>();
                mist.add(list.get(position).getImg_list().get(0));
                mist.add(list.get(position).getImg_list().get(1));
                // 四张图时插入空占位，使其按两行两张排列
                EvaluateShowModel.DataBean.CommentListBean.ImgListBean bean = new EvaluateShowModel.DataBean.CommentListBean.ImgListBean();
                bean.setImg_big_url("");
                bean.setImg_small_url("");
                mist.add(bean);
                mist.add(list.get(position).getImg_list().get(2));
                mist.add(list.get(position).getImg_list().get(3));
            }
        } else {
            holder.evaluateShowItemContentGridView.setVisibility(View.GONE);
        }
        // Repeats the size test above, so mist is handed over only right after it was rebuilt for
        // this same row.
        if (list.get(position).getImg_list().size() == 4) {
            adapter.setList(mist);
        } else {
            adapter.setList(list.get(position).getImg_list());
        }
        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    private class EvaluateShowItemViewHolder {
        CircleImageView evaluateShowItemHeaderImage;
        TextView evaluateShowItemNameTv;
        TextView evaluateShowItemTimeTv;
        TextView evaluateGradeShowItemContentTv;
        TextView evaluateShowItemReplyTv;
        RatingBar evaluateShowItemRatingBar;
        MyGridView evaluateShowItemContentGridView;
    }
}
