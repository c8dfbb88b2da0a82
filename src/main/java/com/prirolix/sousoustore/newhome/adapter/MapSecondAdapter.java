/*
 * RecyclerView adapter over a MapHomeConfigModel list given at construction. Position 0 binds an
 * invisible placeholder that still takes up its space. Every other position shows its recom_icon
 * in a rounded image view. Each bind attaches click and long-click listeners that report the bound
 * position to the OnItemClickListener, which setOnItemClickListener must supply before rows can be
 * tapped.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.newhome.model.MapHomeConfigModel;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.List;

public class MapSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mContext;
    List<MapHomeConfigModel> mList;
    public DisplayImageOptions options = ImageOptions.getInstance();
    public ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The list is kept by reference, and getItemCount reads its size directly.
     */
    public MapSecondAdapter(Context mContext,List<MapHomeConfigModel> mList) {
        this.mContext = mContext;
        this.mList=mList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private OnItemClickListener onItemClickListener;

    /**
     * Both callbacks receive the tapped view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int postion);
        void OnItemLongClick(View view,int postion);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach set to false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_mapsecond_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // INVISIBLE rather than GONE keeps the first slot's width, so the other icons stay in
        // place.
        if(position==0){
            Holder temp=(Holder)holder;
            temp.mLinearLayout.setVisibility(View.INVISIBLE);
        }else{
            Holder temp=(Holder)holder;
            temp.mLinearLayout.setVisibility(View.VISIBLE);
            imageLoader.displayImage(mList.get(position).recom_icon,temp.mRoundCornersImageView, options);
        }
        // Listeners are attached again on every bind, so each rebinding replaces the previous
        // ones.
        onItemEventClick(holder);
    }

    protected void onItemEventClick(final RecyclerView.ViewHolder viewHolder) {
        // The position is read once at bind time, and the listeners report that value, not the
        // position at the moment of the tap.
        final int pos = viewHolder.getLayoutPosition();
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(v,pos);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.OnItemLongClick(v,pos);
                // Returning true consumes the long press, so a normal click does not also fire for
                // it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size()  ;
    }
    class Holder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout;
        RoundCornersImageView mRoundCornersImageView;
        /**
         * Looks up the layout and image view once and sets the image's type and corner radius for
         * the lifetime of the holder.
         */
        Holder(View view) {
            super(view);
            mLinearLayout=(LinearLayout)view.findViewById(R.id.fragment_mapsecond_ll);
            mRoundCornersImageView=(RoundCornersImageView)view.findViewById(R.id.fragment_mapsecond_im);
            mRoundCornersImageView.setType(1);
            mRoundCornersImageView.setRoundRadius(25);

        }
    }
}
