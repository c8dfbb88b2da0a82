/*
 * Shows a list of videos as full-screen pages that scroll vertically one at a time, and plays only
 * the page that is fully in view. The list arrives as an Intent extra in onCreate and feeds
 * VideoAdapter, which builds one FrameLayout page per video and stores that page's VideoView as
 * its tag. When scrolling settles, and once after the first layout, playVisible reads that tag,
 * stops the previous player and starts the new one. mPlaying is the state shared by playVisible,
 * the adapter and the pause, resume and destroy callbacks.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.EmotionUserCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪伴用户的视频：上下滑动逐个全屏播放（Intent 参数 "videos"），停在哪一页就循环播放哪一个。
 */
public class EmotionLookVideoActivity extends Activity {

    RecyclerView rvPage2;

    /**
     * Starts as an empty list, so a missing or non-list extra gives zero pages instead of a null
     * list.
     */
    private List<EmotionUserCenterBean.DataBean.VideosBean> mVideos = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * The one VideoView last started by playVisible. It is null until the first page plays, and
     * the lifecycle callbacks act only on it.
     */
    private VideoView mPlaying;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast is unchecked, so the sender must put a List whose elements are VideosBean.
        Object extra = getIntent().getSerializableExtra("videos");
        if (extra instanceof List) {
            mVideos = (List<EmotionUserCenterBean.DataBean.VideosBean>) extra;
        }
        rvPage2 = new RecyclerView(this);
        rvPage2.setBackgroundColor(Color.BLACK);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvPage2.setLayoutManager(mLayoutManager);
        // Snaps each fling to a single page. Because every page is full height, one page fills the
        // screen when scrolling stops.
        new PagerSnapHelper().attachToRecyclerView(rvPage2);
        rvPage2.setAdapter(new VideoAdapter());
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                }
            }
        });
        setContentView(rvPage2);
        // Posted so it runs after the first layout. Called directly here,
        // findFirstCompletelyVisibleItemPosition would still see no children and return
        // NO_POSITION.
        rvPage2.post(new Runnable() {
            @Override
            public void run() {
                playVisible();
            }
        });
    }

    /**
     * Starts looping playback of the page that is fully on screen. It returns early when no page
     * is fully visible, which happens mid-layout or when the list is empty. The position also
     * indexes mVideos, so adapter positions and list order must match.
     */
    private void playVisible() {
        int position = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) return;
        View page = mLayoutManager.findViewByPosition(position);
        if (page == null) return;
        VideoView videoView = (VideoView) page.getTag();
        // Stopping the old player first leaves only one video playing at a time. When the same
        // page settles again, it is not stopped here.
        if (mPlaying != null && mPlaying != videoView) {
            mPlaying.stopPlayback();
        }
        mPlaying = videoView;
        videoView.setVideoURI(Uri.parse(mVideos.get(position).getFile_url()));
        // Looping is set in the prepared callback because the MediaPlayer only exists once the new
        // URI has loaded.
        videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlaying != null) mPlaying.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPlaying != null) mPlaying.start();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the current player before the activity is torn down.
        if (mPlaying != null) mPlaying.stopPlayback();
        super.onDestroy();
    }

    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            VideoView videoView = new VideoView(parent.getContext());
            page.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            // The tag is how playVisible and onBindViewHolder reach the VideoView, because the
            // holder is an anonymous subclass with no fields.
            page.setTag(videoView);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoView videoView = (VideoView) holder.itemView.getTag();
            // A recycled page may still hold an earlier video. It is stopped unless it is the page
            // now playing, which playVisible manages.
            if (videoView != mPlaying) {
                videoView.stopPlayback();
            }
        }

        @Override
        public int getItemCount() {
            return mVideos.size();
        }
    }
}
