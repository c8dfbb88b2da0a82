/*
 * Shows one video tile per HotGoodsModel in a RecyclerView, with the goods name and a buy button.
 * Each bind sets the video path, and while mPosition is nonzero that bind also starts playback and
 * hides the thumbnail and spinner once the video is ready. mPosition is then reset to 0, so only
 * one bind autoplays until setmPosition arms it again. Per row, a ClickListener either toggles
 * pause and play with a fading play icon, or stops playback and opens the goods details screen
 * with the store id, goods id and goods type.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HotGoodsModel;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Acts as a one-shot flag: nonzero makes the next bound row autoplay, and it is set by the
     * constructor or by setmPosition.
     */
    private int mPosition;
    private ArrayList<HotGoodsModel> list;
    /**
     * Sent with every details intent, whichever row was tapped.
     */
    private String storeId;

    public VideoAdapter(Context mContext,String storeId,int mPosition, ArrayList<HotGoodsModel> list) {
        this.mContext = mContext;
        this.storeId = storeId;
        this.mPosition = mPosition;
        this.list = list;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * getItemCount calls list.size() directly, so the list passed here or to the constructor must
     * not be null.
     */
    public void setList(ArrayList<HotGoodsModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adapter_itemview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The path is set on every bind, so a recycled holder switches to its new row's video.
        viewHolder.videoView.setVideoPath(list.get(position).getVideo_url());
        // For example, if the adapter is built with mPosition 1, the first row bound starts
        // playing and the flag drops to 0, and later binds only load their path without starting
        // or hiding the thumbnail.
        if(mPosition!=0){
            viewHolder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    viewHolder.thumbImg.setVisibility(View.GONE);
                    viewHolder.mProgressBar.setVisibility(View.GONE);
                }
            });
            viewHolder.videoView.start();
            mPosition = 0;
        }

        viewHolder.goodNameTv.setText(list.get(position).getGoods_name());
        // New listeners are made on each bind, capturing this position and holder; the touch area
        // gets type 1 and the buy button type 2.
        viewHolder.touchView.setOnClickListener(new ClickListener(1,position,viewHolder));
        viewHolder.comeBuyBtn.setOnClickListener(new ClickListener(2,position,viewHolder));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbImg;
        VideoView videoView;
        ImageView playImg;
        ProgressBar mProgressBar;
        TextView goodNameTv;
        Button comeBuyBtn;
        View touchView;

        public ViewHolder(View view) {
            super(view);
            thumbImg = (ImageView) view.findViewById(R.id.thumbImg);
            videoView = (VideoView) view.findViewById(R.id.videoView);
            playImg = (ImageView) view.findViewById(R.id.playImg);
            mProgressBar = (ProgressBar) view.findViewById(R.id.mProgressBar);
            goodNameTv = (TextView) view.findViewById(R.id.goodNameTv);
            comeBuyBtn = (Button) view.findViewById(R.id.comeBuyBtn);
            touchView = view.findViewById(R.id.touchView);
        }
    }



    /**
     * clickType selects the action: 1 toggles playback, and 2 opens the details screen.
     */
    class ClickListener implements View.OnClickListener {
        private ViewHolder mViewHolder;
        private int clickType;
        /**
         * Separate from the adapter's field of the same name: this is the row index captured at
         * bind time.
         */
        private int mPosition;
        boolean isPlaying = true;

        public ClickListener(int clickType, int mPosition, VideoAdapter.ViewHolder mViewHolder) {
            this.clickType = clickType;
            this.mPosition = mPosition;
            this.mViewHolder = mViewHolder;
        }

        @Override
        public void onClick(View v) {
            switch (clickType) {
                case 1:
                    // The choice follows the VideoView's own playing state at the moment of the
                    // tap.
                    if (mViewHolder.videoView.isPlaying()) {
                        // Alpha 1 shows the play icon while paused, and alpha 0 hides it again
                        // when playback resumes.
                        mViewHolder.playImg.animate().alpha(1).start();
                        mViewHolder.videoView.pause();
                        isPlaying = false;
                    } else {
                        mViewHolder.playImg.animate().alpha(0).start();
                        mViewHolder.videoView.start();
                        isPlaying = true;
                    }
                    break;

                case 2:
                    // Playback is stopped rather than paused before leaving, and the icon is left
                    // at 0.7 alpha; the details screen opens whether or not the video was playing.
                    if (mViewHolder.videoView.isPlaying()) {
                        mViewHolder.playImg.animate().alpha(0.7f).start();
                        mViewHolder.videoView.stopPlayback();
                        isPlaying = false;
                    }
                    Intent detailIntent = new Intent(mContext, SmSpellItSnappedUpDetialsActivity.class);
                    detailIntent.putExtra("store_id", storeId);
                    // The goods fields are read from the list at click time using the captured
                    // index.
                    detailIntent.putExtra("goods_id", list.get(mPosition).getGoods_id());
                    detailIntent.putExtra("goods_type",list.get(mPosition).getGoods_type());
                    mContext.startActivity(detailIntent);
                    break;
            }
        }
    }
}
