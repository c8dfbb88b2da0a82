/*
 * Shows a list of categories, each a map read through the keys "class_name", "onclick_pic" and
 * "default_pic", and highlights the one at mPosition with a different text colour and its
 * "onclick_pic" image. The adapter is the single click listener for every row. onBindViewHolder
 * stores each row's position in the view tag, and onClick reads it back and forwards it to the
 * registered OnItemClickListener. Call setList before binding; it does not notify, so a refresh
 * comes from setmPosition or the caller.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;

import java.util.List;
import java.util.Map;

/**
 * 直播页面，分类适配器
 */

public class NewSouLiveHomeCutClassfiyAdapter extends RecyclerView.Adapter<NewSouLiveHomeCutClassfiyAdapter.ViewHolder> implements View.OnClickListener{
    private Context mContext;
    public List<Map<String,String>> list;
    // ImageLoader 图片加载器
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private OnItemClickListener onRvItemClickListener=null;
    /**
     * Index of the highlighted row; it starts at 0, so the first category is styled as selected
     * until setmPosition is called.
     */
    private int mPosition;

    /**
     * Rebinds every row, because both the previously selected row and the new one must change
     * colour and image.
     */
    public void setmPosition(int nn) {
        mPosition = nn;
        notifyDataSetChanged();
    }

    public void setOnRvItemClickListener(OnItemClickListener onRvItemClickListener){
        this.onRvItemClickListener=onRvItemClickListener;
    }
    public NewSouLiveHomeCutClassfiyAdapter(Context mContext) {
        this.mContext = mContext;
        //获取ImageLoader 的实例
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Stores the options in the field that onBindViewHolder passes to every displayImage call:
     * disk and memory caching, exact scaling, and RGB_565 at 2 bytes per pixel instead of 4.
     */
    private DisplayImageOptions initConfig() {

        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true) //开启缓存
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        return options;
    }


    /**
     * Keeps the caller's list by reference, so later changes to that list show up at the next
     * bind.
     */
    public void setList(List<Map<String,String>> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item root are not applied;
        // every row shares this adapter as its click listener.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_soulivehome_cutclassfiy,null);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A map without "class_name" yields null and an empty label.
        holder.item_soulivehome_cutclassfiy_text.setText(list.get(position).get("class_name"));
        //根据位置设置被选择的样式
        if (mPosition == position) {
            holder.item_soulivehome_cutclassfiy_text.setTextColor(ContextCompat.getColor(mContext,R.color.souchat_home_title_background));
            imageLoader.displayImage(list.get(position).get("onclick_pic"), holder.item_soulivehome_cutclassfiy_image, options);
        } else {
            holder.item_soulivehome_cutclassfiy_text.setTextColor(ContextCompat.getColor(mContext,R.color.home_await_text));
            imageLoader.displayImage(list.get(position).get("default_pic"), holder.item_soulivehome_cutclassfiy_image, options);
        }

        // The tag is refreshed on every bind because row views are recycled across positions;
        // onClick relies on it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the adapter can be attached before setList.
        return  list!=null&&list.size()>0?list.size():0;
    }

    @Override
    public void onClick(View view) {
        // With no listener registered, clicks are ignored.
        if(onRvItemClickListener !=null){
            onRvItemClickListener.onRvItemClickListener(view,(Integer)view.getTag());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView item_soulivehome_cutclassfiy_image;
        TextView item_soulivehome_cutclassfiy_text;

        public ViewHolder(View view){
            super(view);
            item_soulivehome_cutclassfiy_image = (ImageView) view.findViewById(R.id.item_soulivehome_cutclassfiy_image);
            item_soulivehome_cutclassfiy_text = (TextView) view.findViewById(R.id.item_soulivehome_cutclassfiy_text);
        }
    }
    //定义回调接口
    public interface  OnItemClickListener{
        void onRvItemClickListener(View view,int position);
    }

}
