/*
 * Shows categories from a list of string maps in a RecyclerView, one row per map, with the
 * "open_pic" image loaded by Glide and the "class_name" text; only the row at position 0 shows the
 * recommend badge. The adapter itself is the click listener of every row: onBindViewHolder stores
 * the row position as the view tag, and onClick reads it back and passes it to the listener set
 * with setOnRvItemClickListener. Rows appear only after setList supplies data, because a null list
 * counts as zero items.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

//分类选择模块适配器
public class SelectClassTypeAdapter extends RecyclerView.Adapter<SelectClassTypeAdapter.ViewHodler> implements View.OnClickListener {
    private Context mContext;
    public List<Map<String, String>> list;
    //定义点击接口
    private OnItemClickListener onRvItemClickListener;

    public void setOnRvItemClickListener(OnItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public SelectClassTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setList(List<Map<String,String >> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_class_type_item, null);
        // One listener serves every row, so the tapped row is known only from the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHodler(view, list, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHodler holder, int position) {
        Glide.with(mContext).load(list.get(position).get("open_pic")).into(holder.classTypeIcon);
        holder.classTypeTv.setText(list.get(position).get("class_name"));//设置顶部分类的标题
        //当等于0时，给推荐图标设置可见
        if (position==0){
            holder.classTypeRecommendImage.setVisibility(View.VISIBLE);
        }else {
            holder.classTypeRecommendImage.setVisibility(View.GONE);
        }
        // Boxed Integer tag that onClick unboxes with an int cast.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is registered.
        if (onRvItemClickListener != null) {
            onRvItemClickListener.onRvItemClickListener(v, (int)v.getTag());
        }
    }

    //内部类
    public static class ViewHodler extends RecyclerView.ViewHolder {
        Context mContext;
        ImageView classTypeIcon;
        TextView classTypeTv;
        ImageView classTypeRecommendImage;
        List<Map<String, String>> list;

        public ViewHodler(View itemView, List<Map<String, String>> list, Context context) {
            super(itemView);
            this.list = list;
            this.mContext = context;
            classTypeIcon= (ImageView) itemView.findViewById(R.id.classTypeIcon);
            classTypeTv =(TextView) itemView.findViewById(R.id.classTypeTv);
            classTypeRecommendImage= (ImageView) itemView.findViewById(R.id.classTypeRecommendImage);
        }
    }

    //定义接口
    public interface OnItemClickListener{
        void onRvItemClickListener(View v,int position);
    }
}
