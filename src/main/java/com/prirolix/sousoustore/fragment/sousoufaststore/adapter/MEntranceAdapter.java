/*
 * RecyclerView adapter for a row of entrance icons built from a list of NewHomeEntity. Each item
 * view gets the adapter itself as click listener, and the bound position is stored in the view's
 * tag so that onClick can pass it to the optional OnItemClickListener. Item widths are set when a
 * holder is created: the list size then decides whether items share the screen width or get a
 * fixed width.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.GifImageView;

import java.util.List;

public class MEntranceAdapter extends RecyclerView.Adapter<MEntranceAdapter.ViewHodler> implements View.OnClickListener{

    public List<NewHomeEntity> list;
    private Context mContext;
    public MEntranceAdapter(Context context) {
        this.mContext = context;
    }
    public void setList(List<NewHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    private OnItemClickListener onRvItemClickListener;
    public void setOnRvItemClickListener(OnItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself is the click listener of every item view; the position comes from the
        // tag set in onBindViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.entrance_item, null);
        view.setOnClickListener(this);
        return new ViewHodler(view, list, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        //当前url不包含gif 不动效
        if (!list.get(position).recom_icon.contains(".gif")) {
            Glide.with(mContext).load(list.get(position).recom_icon).into(holder.entrance_image);
        }

        // The tag must be set on every bind, because onClick casts it to Integer and a recycled
        // view must report its new position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // The position read here is the one from the last bind of the clicked view.
        if (null != onRvItemClickListener) {
            //注意这里使用getTag方法获取position
            onRvItemClickListener.onRvItemClickListener(view, (Integer) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no holders are created then and the width
        // division in ViewHodler never divides by zero.
        return list != null && list.size() > 0 ? list.size() : 0;
    }


    /**
     * Keeps the list it was created with, so its width follows the list size at creation time, not
     * a list set later.
     */
    public static class ViewHodler extends RecyclerView.ViewHolder{
        List<NewHomeEntity> list;
        GifImageView entrance_image;
        TextView entrance_tv;
        int screenWidth;
        Context mContext;

        RelativeLayout id_relativeLayout;
        ImageView newMessageImg;
        public ViewHodler(View itemView, List<NewHomeEntity> list, Context mContext) {
            super(itemView);
            this.list=list;
            this.mContext=mContext;
            entrance_image = (GifImageView) itemView.findViewById(R.id.entrance_image);
            id_relativeLayout = (RelativeLayout) itemView.findViewById(R.id.id_relativeLayout);

            screenWidth = DensityUtil.getScreenWidth(mContext);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) id_relativeLayout.getLayoutParams();

            // With at most three entries they share the screen width evenly, for example 1080 px
            // across 3 items gives 360 px each; with more entries each item is a fixed 100 dp,
            // converted to pixels.
            if (list.size() <= 3) {
                layoutParams.width =  screenWidth / list.size();
            } else {
                layoutParams.width =  DensityUtil.dip2px(mContext,100);
            }
            id_relativeLayout.setLayoutParams(layoutParams);


        }
    }


    /**
     * Implemented by the host; receives the clicked item view and its adapter position.
     */
    public interface OnItemClickListener {

        void onRvItemClickListener(View view, int position);
    }
}
