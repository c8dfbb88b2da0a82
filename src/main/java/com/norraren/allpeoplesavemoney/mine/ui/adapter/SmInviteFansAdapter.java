/*
 * Shows one row per image URL, pairing that image with a single code image shared by all rows.
 * Universal Image Loader loads both with one set of display options built in the constructor.
 * setList redraws, but setCodeUrl does not, so codeUrl must be set before the list or be followed
 * by another setList. Taps on a whole row go to the listener set through setOnItemClickListener.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.norraren.allpeoplesavemoney.R;

import java.util.List;

public class SmInviteFansAdapter extends RecyclerView.Adapter<SmInviteFansAdapter.ViewHolder> {

    /**
     * Process-wide instance returned by ImageLoader.getInstance().
     */
    protected ImageLoader loader;
    private List<String> list;

    protected DisplayImageOptions options;

    /**
     * Does not notify the adapter, so rows already bound keep their previous code image until they
     * are rebound.
     */
    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    private String codeUrl;

    public SmInviteFansAdapter() {

        initImageLoaderData();
    }

    private void initImageLoaderData() {
        loader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {

        // Images are cached in memory and on disk and scaled exactly to the view size. They are
        // decoded as RGB_565, which uses two bytes per pixel and keeps no alpha. A corner radius
        // of 0 leaves the corners square.
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();

    }

    public void setList(List<String> list) {
        this.list =list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both images are requested on every bind, so a reused holder's views get new requests for
        // their current row.
        loader.displayImage(list.get(position), holder.apsmInviteItemImageView, options);
        loader.displayImage(codeUrl, holder.apsmInviteItemCodeImageView, options);

        // Stores the bound position as the image view's tag.
        holder.apsmInviteItemImageView.setTag(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_apsm_invite, parent, false));
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView apsmInviteItemImageView, apsmInviteItemCodeImageView;

        ViewHolder(View itemView) {
            super(itemView);
            apsmInviteItemImageView = (ImageView) itemView.findViewById(R.id.apsmInviteItemImageView);
            apsmInviteItemCodeImageView = (ImageView) itemView.findViewById(R.id.apsmInviteItemCodeImageView);
            // getAdapterPosition reads the holder's position at the moment of the tap.
            // RecyclerView returns NO_POSITION (-1) while the row is being removed or awaits
            // layout.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * May stay null, in which case taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


}
