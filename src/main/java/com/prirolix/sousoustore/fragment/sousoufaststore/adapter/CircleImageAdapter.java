/*
 * Shows one circular image per URL string in a RecyclerView and reports taps through a single
 * OnItemClickListener. setList swaps in a new list and rebinds. Each bound row stores its position
 * as the view tag. The adapter is set as every row's click listener and reads that tag back to
 * tell the listener which row was tapped.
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
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.List;

public class CircleImageAdapter extends RecyclerView.Adapter<CircleImageAdapter.ViewHodler>
        implements View.OnClickListener{

    /**
     * Public, and null until setList runs. getItemCount treats null or empty as zero rows, so no
     * binding happens then.
     */
    public List<String> list;
    private Context mContext;

    private OnItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(OnItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }


    public CircleImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row view shares this adapter as its click listener instead of having one listener
        // per holder.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.entrance_item,null);
        view.setOnClickListener(this);
        ViewHodler viewHodler=new ViewHodler(view,list,mContext);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(ViewHodler hodler, int position) {
        Glide.with(mContext).load(list.get(position)).into(hodler.entrance_image);
        // The tag holds the position at bind time. onClick unboxes it as an Integer, so a row must
        // be bound before it can be clicked.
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
        CircleImageView entrance_image;
        List<String> list;

        int screenWidth;
        RelativeLayout id_relativeLayout;

        /**
         * Keeps the list reference passed at creation; a later setList does not update it.
         */
        public ViewHodler(View view, List<String> list,Context mContext) {
            super(view);
            this.list = list;
            this.mContext = mContext;
            entrance_image= (CircleImageView) view.findViewById(R.id.entrance_image);
            id_relativeLayout = (RelativeLayout) view.findViewById(R.id.id_relativeLayout);
        }

    }

    @Override
    public void onClick(View view) {
        if (onRvItemClickListener != null) {
            onRvItemClickListener.onRvItemClickListener(view, (Integer) view.getTag());
        }
    }

    public interface OnItemClickListener {
        void onRvItemClickListener(View view, int position);
    }
}
