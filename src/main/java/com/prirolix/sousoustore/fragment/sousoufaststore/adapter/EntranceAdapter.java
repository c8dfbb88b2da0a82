/*
 * Shows a row of entrance icons from NewHomeEntity items and reports taps through one
 * OnItemClickListener. setList replaces the list and rebinds. Each row records its position as its
 * view tag, and the adapter, acting as every row's click listener, passes that tag on. Each holder
 * sizes its container once, when it is created, from the list size at that moment.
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

public class EntranceAdapter  extends RecyclerView.Adapter<EntranceAdapter.ViewHodler>
        implements View.OnClickListener{

    /**
     * Null before setList. getItemCount then returns zero, so no holder is created while the list
     * is null or empty.
     */
    public List<NewHomeEntity> list;
    private Context mContext;

    private OnItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(OnItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }


    public EntranceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<NewHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.entrance_item,null);
        view.setOnClickListener(this);
        ViewHodler viewHodler=new ViewHodler(view,list,mContext);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler hodler, int position) {
        // Icons whose URL contains ".gif" are not loaded by this call, and the GifImageView is
        // left as it was; any other URL goes through Glide.
        if (!list.get(position).recom_icon.contains(".gif")) {
            Glide.with(mContext).load(list.get(position).recom_icon).into(hodler.entrance_image);
        }
        // Read back in onClick as an Integer to name the tapped row.
        hodler.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return (list==null || list.size()<=0)?0:list.size();
    }

    public static class ViewHodler extends RecyclerView.ViewHolder {

        Context mContext;
        ImageView newMessageImg;
        TextView entrance_tv;
        GifImageView entrance_image;
        List<NewHomeEntity> list;

        int screenWidth;
        RelativeLayout id_relativeLayout;

        /**
         * The list passed here is the adapter's list at creation time and sets the width of the
         * row's container.
         */
        public ViewHodler(View view, List<NewHomeEntity> list,Context mContext) {
            super(view);
            this.list = list;
            this.mContext = mContext;
            entrance_image= (GifImageView) view.findViewById(R.id.entrance_image);
            id_relativeLayout = (RelativeLayout) view.findViewById(R.id.id_relativeLayout);

            // Up to three entries share the screen width; more entries get a fixed width
            screenWidth = DensityUtil.getScreenWidth(mContext);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) id_relativeLayout.getLayoutParams();
            // On a 1080 px wide screen, two entries get 540 px each and three get 360 px. Four or
            // more entries each get 100 dp converted to pixels. Integer division drops any
            // remainder. A list of size zero would divide by zero, which getItemCount avoids by
            // creating no rows.
            if (list.size() <= 3 ){
                layoutParams.width = screenWidth / list.size();
            }else {
                layoutParams.width = DensityUtil.dip2px(mContext, 100);
            }
            id_relativeLayout.setLayoutParams(layoutParams);
        }

    }

    @Override
    public void onClick(View view) {
        // Does nothing until a listener is set.
        if (onRvItemClickListener != null) {
            onRvItemClickListener.onRvItemClickListener(view, (Integer) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onRvItemClickListener(View view, int position);
    }
}
