/*
 * Shows a vertical, page-at-a-time list of goods videos, opening at the item whose id arrives in
 * the launching intent. initView reads the extras, and initData installs the paging layout manager
 * and posts the list request. handleResult then parses the reply, builds the adapter and starts
 * the video at currentPosition. The layout manager's page callbacks stop the video that leaves and
 * start the one that settles, while onStop and onRestart pause and resume the current row.
 * currentPosition is shared by parsing, playback, lifecycle handling and the next button, and
 * stays at -1 until a reply has been parsed.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HotGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.VideoAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.OnViewPagerListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.VideoLayoutManager;
import com.prirolix.sousoustore.http.params.HotGoodsListHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoHotGoodActivi extends BaseNewSuperActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.downLinear)
    LinearLayout downLinear;
    HotGoodsListHttp mHotGoodsListHttp;
    VideoLayoutManager mLayoutManager;
    //记录当前的position
    int currentPosition = -1;
    /**
     * Set to true in onStop and to false in onRestart, and read only by those two callers.
     */
    boolean isStop = false;
    /**
     * Backs the adapter and is null until the first matching reply arrives.
     */
    ArrayList<HotGoodsModel> videoList;
    /**
     * goodId picks the starting item, storeId is handed to the adapter, and goods_type is stamped
     * onto every parsed model.
     */
    String goodId;
    String storeId;
    String goods_type;
    VideoAdapter videoAdapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activi_video_hotgood;
    }

    @Override
    protected void initView() {
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if(Build.VERSION.SDK_INT>=19){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Intent intent  = getIntent();
        // Missing extras leave these fields null; a null goodId matches no item in getResult2List,
        // so playback then opens at position 0.
        if(intent != null){
            goodId = intent.getStringExtra("goodId");
            storeId = intent.getStringExtra("store_id");
            goods_type = intent.getStringExtra("goods_type");
        }
    }

    @Override
    protected void initData() {
        // initListener dereferences mLayoutManager, so it relies on this assignment having run
        // first.
        mLayoutManager = new VideoLayoutManager(this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        requestHotList();
    }

    @Override
    protected void initListener() {
        // When a page leaves, its video is stopped; when a page settles, it becomes current and
        // starts playing.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                releaseVideo(position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideo(position);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Returns quietly when the row at index is not laid out, because findViewByPosition gives null
     * for positions that have no attached view.
     */
    private void releaseVideo(int index) {
         View itemView = mLayoutManager.findViewByPosition(index);
        if (itemView == null) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView playBtn = itemView.findViewById(R.id.playImg);
        videoView.stopPlayback();
        playBtn.animate().alpha(0f).start();
    }
    private void requestHotList(){
        // The reply comes back to handleResult or handleFailure together with this request code,
        // which handleResult checks before parsing.
        mHotGoodsListHttp = new HotGoodsListHttp("https://api.example/Assemble//UserGoods/get_video_goods_list", this,
                RequestCode.GET_COUPON_LIST_CODE, context);
        mHotGoodsListHttp.post();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
        videoIsPause(isStop);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isStop = false;
        videoIsPause(isStop);
    }

    /**
     * A true argument pauses the current row only if it is playing. A false argument shows the
     * thumbnail and spinner again, restarts playback and hides both once the player is prepared.
     * Nothing happens when the current row has no attached view, including while currentPosition
     * is still -1.
     */
    private void videoIsPause(boolean isPause){
        View itemView = mLayoutManager.findViewByPosition(currentPosition);
        if (itemView == null) {
            return;
        }
        VideoView videoView = itemView.findViewById(R.id.videoView);
        ImageView playBtn = itemView.findViewById(R.id.playImg);
        ImageView thumb = itemView.findViewById(R.id.thumbImg);
        ProgressBar mProgressBar = itemView.findViewById(R.id.mProgressBar);
        if(isPause){
            if(videoView.isPlaying()){
                videoView.pause();
            }
        }else{
            thumb.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            // Replaces the prepared listener that playVideo installed, so that the overlays hide
            // again after the restart.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    thumb.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.GONE);
                }
            });
            playBtn.animate().alpha(0f).start();
            videoView.start();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void playVideo(int index) {
        currentPosition = index;
        View itemView = mLayoutManager.findViewByPosition(currentPosition);
        if (itemView == null) {
            return;
        }
        final VideoView videoView = itemView.findViewById(R.id.videoView);
        final ImageView thumb = itemView.findViewById(R.id.thumbImg);
        final ProgressBar mProgressBar = itemView.findViewById(R.id.mProgressBar);
        // A one-element array lets the anonymous listener store the player, because captured
        // locals must be effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                thumb.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        // VideoView.setOnInfoListener needs API 17, which is the level the TargetApi annotation
        // declares.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                thumb.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                // Returning false reports the info event as not handled.
                return false;
            }
        });
        videoView.start();
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        // Only the dialog is dismissed on failure; no adapter is set, so nothing plays and the
        // next button stays inert.
        mDialog.dismiss();
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // Replies carrying any other request code are ignored.
        if(RequestCode.GET_COUPON_LIST_CODE.equals(requestCode)){
            mDialog.dismiss();
            // The parser also sets currentPosition, so this call must come before the adapter is
            // built and before the scroll.
            videoList = getResult2List(json);
            videoAdapter = new VideoAdapter(context,storeId,currentPosition,videoList);
            mRecyclerView.setAdapter(videoAdapter);
            // Position 0 is already at the top, so only other positions need a scroll.
            if(currentPosition != 0){
                mRecyclerView.scrollToPosition(currentPosition);
            }
            playVideo(currentPosition);

        }
    }

    /**
     * Returns items only when rt is 1, and skips items without a video_url; any other rt, a
     * missing or empty data array, or malformed JSON gives an empty list. The first goods_id equal
     * to goodId fixes currentPosition at the list size at that moment, and otherwise it ends at 0.
     * For example, with ids A (video), B (no video), C (video) and goodId C: A sets 0, B is
     * skipped, and at C the size is 1, so currentPosition is 1.
     */
    private ArrayList<HotGoodsModel> getResult2List(String json){
        ArrayList<HotGoodsModel> list = new ArrayList<>();
        try {
            boolean isHas = false;
            JSONObject object = new JSONObject(json);
            int rt = object.optInt("rt");
            if (rt == 1) {
                JSONArray array = object.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.optJSONObject(i);
                        String goods_id = object1.optString("goods_id");
                        if(TextUtils.equals(goodId,goods_id)){
                            if(!isHas) {
                                // position in the filtered list, not in the raw array
                                currentPosition = list.size();
                                isHas = true;
                            }
                        }else{
                            if(!isHas){
                                currentPosition = 0;
                            }
                        }
                        String goods_name = object1.optString("goods_name");
                        String video_url = object1.optString("video_url");
                        if(!TextUtils.isEmpty(video_url)){
                            list.add(new HotGoodsModel("",goods_id,goods_name,"","","",
                                    "",video_url,goods_type));
                        }

                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @OnClick({R.id.backLinear, R.id.downLinear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLinear:
                finish();
                break;
            case R.id.downLinear:
                // videoAdapter is assigned after videoList, so a non-null adapter guarantees
                // videoList is set; the size check keeps the next index inside the list.
                if (videoAdapter == null || currentPosition + 1 >= videoList.size()) {
                    break;
                }
                currentPosition = currentPosition + 1;
                mRecyclerView.scrollToPosition(currentPosition);
                videoAdapter.setmPosition(currentPosition);
                break;
        }
    }
}
