/*
 * Binds each store review comment to a RecyclerView row holding an avatar, name, time, message,
 * merchant reply, star rating and image grid. The holder's constructor looks up the views once,
 * and onBindViewHolder fills them from list.get(position). Avatars load through the shared
 * Universal Image Loader with options built once in the constructor. Each bind attaches a new
 * image-grid adapter whose column count and contents follow the comment's image count.
 * EvaluateShowAdapter creates one of these adapters for each comment section and hands it that
 * section's list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class EvaluateShowItemAdapter extends RecyclerView.Adapter<EvaluateShowItemAdapter.EvaluateShowItemViewHolder> {
    private DisplayImageOptions options;
    private Context mContext;
    private List<EvaluateShowModel.DataBean.CommentListBean> list;
    /**
     * Used only for four-image comments. It is rebuilt in the bind that uses it and handed to that
     * bind's grid adapter.
     */
    private List<EvaluateShowModel.DataBean.CommentListBean.ImgListBean> mist = new ArrayList<EvaluateShowModel.DataBean.CommentListBean.ImgListBean>();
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


    public EvaluateShowItemAdapter(Context mContext) {
        this.mContext = mContext;
        initConfig();
    }


    public List<EvaluateShowModel.DataBean.CommentListBean> getList() {
        return list;
    }

    /**
     * Keeps the list by reference and redraws every row. Null gives zero items.
     */
    public void setList(List<EvaluateShowModel.DataBean.CommentListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public EvaluateShowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with no parent and reuses nothing itself, because RecyclerView recycles holders
        // on its own.
        EvaluateShowItemViewHolder holder = new EvaluateShowItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.evaluateshow_item, null));
        return holder;
    }

    @Override
    public void onBindViewHolder(EvaluateShowItemViewHolder holder, int position) {
        loader.displayImage(list.get(position).getAvatar(), holder.evaluateShowItemHeaderImage, options);
        // When is_anonymous is exactly "1", the row shows the nickname. Any other value, including
        // null, shows the fixed anonymous label.
        if (TextUtils.equals(list.get(position).getIs_anonymous(), "1")) {
            holder.evaluateShowItemNameTv.setText(list.get(position).getNickname());
        } else {
            holder.evaluateShowItemNameTv.setText("匿名评价");
        }
        holder.evaluateShowItemTimeTv.setText(list.get(position).getAdd_time());
        // The message is always set even when it is hidden, so a reused holder never keeps a
        // previous comment's text.
        if (!TextUtils.isEmpty(list.get(position).getMessage())) {
            holder.evaluateGradeShowItemContentTv.setVisibility(View.VISIBLE);
        } else {
            holder.evaluateGradeShowItemContentTv.setVisibility(View.GONE);
        }
        holder.evaluateGradeShowItemContentTv.setText(list.get(position).getMessage());
        // getReply() must not be null. An empty or null reply message hides the reply view, even
        // though its prefixed text is still set.
        if (!TextUtils.isEmpty(list.get(position).getReply().getMessage())) {
            holder.evaluateShowItemReplyTv.setVisibility(View.VISIBLE);
        } else {
            holder.evaluateShowItemReplyTv.setVisibility(View.GONE);
        }
        holder.evaluateShowItemReplyTv.setText("商家回复：" + list.get(position).getReply().getMessage());
        // level must be a numeric string, because Float.parseFloat throws on null or on text that
        // is not a number.
        holder.evaluateShowItemRatingBar.setRating(Float.parseFloat(list.get(position).getLevel()));

        // One or two images use two columns, three or more use three, and an empty image list
        // hides the grid. getImg_list() must not be null.
        if (list.get(position).getImg_list().size() > 0 && list.get(position).getImg_list().size() < 3) {
            holder.evaluateShowItemContentGridView.setVisibility(View.VISIBLE);
            holder.evaluateShowItemContentGridView.setNumColumns(2);
        } else if (list.get(position).getImg_list().size() >= 3) {
            holder.evaluateShowItemContentGridView.setVisibility(View.VISIBLE);
            holder.evaluateShowItemContentGridView.setNumColumns(3);
            // Worked case: a, b, c, d become a, b, blank, c, d, so the three-column grid shows a,
            // b and a blank cell, then c and d.
            if (list.get(position).getImg_list().size() == 4) {
                // 每行使用独立的列表，避免累加或与其他行共用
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
        // A new image adapter is created after the layout is chosen, so each bound row gets its
        // own adapter and never shares one with another row.
        EvaluateShowItemImageAdapter adapter = new EvaluateShowItemImageAdapter(mContext);
        holder.evaluateShowItemContentGridView.setAdapter(adapter);
        // Repeats the size test, so mist is passed on only right after it was rebuilt for this
        // position.
        if (list.get(position).getImg_list().size() == 4) {
            adapter.setList(mist);
        } else {
            adapter.setList(list.get(position).getImg_list());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so onBindViewHolder is only called for valid
        // positions.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only sets values.
     */
    public class EvaluateShowItemViewHolder extends RecyclerView.ViewHolder {
        CircleImageView evaluateShowItemHeaderImage;
        TextView evaluateShowItemNameTv;
        TextView evaluateShowItemTimeTv;
        TextView evaluateGradeShowItemContentTv;
        TextView evaluateShowItemReplyTv;
        RatingBar evaluateShowItemRatingBar;
        MyGridView evaluateShowItemContentGridView;

        public EvaluateShowItemViewHolder(View itemView) {
            super(itemView);
            evaluateShowItemHeaderImage = (CircleImageView) itemView.findViewById(R.id.evaluateShowItemHeaderImage);
            evaluateShowItemNameTv = (TextView) itemView.findViewById(R.id.evaluateShowItemNameTv);
            evaluateShowItemTimeTv = (TextView) itemView.findViewById(R.id.evaluateShowItemTimeTv);
            evaluateGradeShowItemContentTv = (TextView) itemView.findViewById(R.id.evaluateGradeShowItemContentTv);
            evaluateShowItemReplyTv = (TextView) itemView.findViewById(R.id.evaluateShowItemReplyTv);
            evaluateShowItemRatingBar = (RatingBar) itemView.findViewById(R.id.evaluateShowItemRatingBar);
            evaluateShowItemContentGridView = (MyGridView) itemView.findViewById(R.id.evaluateShowItemContentGridView);
        }
    }
}
