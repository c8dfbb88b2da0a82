/*
 * Binds a list of ArriveHomeIndustryBean into RecyclerView rows of a single layout. Each row shows
 * an image loaded by Universal Image Loader with shared display options, plus the bean's getItem()
 * text. Clicks and long clicks on a row are forwarded with its position to an OnItemClickListener.
 * setmList must supply the list before the RecyclerView asks for a count, and
 * setmOnItemClickListener must be called before any row is tapped.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriveHomeIndustryBean;
import com.prirolix.sousoustore.util.singleton.ImageOptions;

import java.util.List;

/**
 * 到家首页 复用adapter
 */
public class ArriveHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    Context mContext;
    /**
     * Shared singleton options and loader, so every row uses the same display settings.
     */
    private DisplayImageOptions options = ImageOptions.getInstance();
    private ImageLoader imageLoader = ImageLoader.getInstance();

    public void setmList(List<ArriveHomeIndustryBean> mList) {
        this.mList = mList;
    }

    List<ArriveHomeIndustryBean> mList;

    public ArriveHomeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_arrive_home_info_imagebig, parent, false);
        RecyclerView.ViewHolder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        imageLoader.displayImage(mList.get(position).getImage(), ((Holder) holder).item_arrivehome_image, options);
        ((Holder) holder).item_arrivehome_text.setText(mList.get(position).getItem());
        // Listeners are rebound on each bind so a recycled holder reports its new position.
        onItemEventClick(holder);
    }

    /**
     * 给ViewHolder的itemView设置点击和长按监听
     */
    protected void onItemEventClick(final RecyclerView.ViewHolder holder) {
        // 添加点击或长按事件
        final int position = holder.getLayoutPosition();
        // The position is captured when the row is bound, and both listeners are replaced on each
        // bind, so a recycled holder reports the position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.OnItemClick(view, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mOnItemClickListener.OnItemLongClick(view, position);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires setmList to have been called with a non-null list.
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        ImageView item_arrivehome_image;
        TextView item_arrivehome_text;

        public Holder(View itemView) {
            super(itemView);
            item_arrivehome_image = (ImageView) itemView.findViewById(R.id.item_arrivehome_image);
            item_arrivehome_text = (TextView) itemView.findViewById(R.id.item_arrivehome_text);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }

    public void setmOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
