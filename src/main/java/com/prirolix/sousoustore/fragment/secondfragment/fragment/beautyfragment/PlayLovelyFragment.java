/*
 * Loads a list of face-beauty sound entries from the server, shows them in a grid, and either
 * downloads a tapped entry or passes it to the screen that hosts the fragment. onCreateView finds
 * the grid and posts the list request. The reply comes back through handleResult into parsePlay,
 * which rebuilds playList behind a fixed first "none" row and attaches a new adapter and click
 * listener. playList and adapter are shared by that listener, the download callbacks and
 * resumeList, which all address rows by their index in playList. Downloads are saved under the app
 * root in QuavaNor/faceBeauty, the same path the listener later hands to onEffectItemSelected.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.VIdeoCameraFragment;
import com.prirolix.sousoustore.fragment.userfragment.activity.VideoRecordActivity;
import com.prirolix.sousoustore.http.params.BeautyGetPlayListHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements IResult so the list request can report back through handleResult or handleFailure,
 * tagged with the request code it was posted with.
 */
public class PlayLovelyFragment extends Fragment implements IResult {
    View view;
    ScrollViewForGridView play_gridview;

    /**
     * Once parsePlay has run, row 0 is the placeholder "none" entry and server entries start at
     * index 1, so a grid position equals the list index.
     */
    List<PlayBean> playList=new ArrayList<>();
    PlayAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_bigeye,container,false);
        // initView has to run before getPlayList, because parsePlay sets the adapter on
        // play_gridview when the reply arrives.
        initView();

        getPlayList();
        return view;
    }
    private void initView() {
        play_gridview=(ScrollViewForGridView) view.findViewById(R.id.play_gridview);
    }
    private void getPlayList() {
        // The request names this fragment as the result receiver and SOUCHAT_BOTTOM_PLAY_LIST as
        // its code, and handleResult checks that code to pick out the reply.
        BeautyGetPlayListHttp http=new BeautyGetPlayListHttp("https://api.shop.example/Frontserver/Beauty/get_list",PlayLovelyFragment.this,
                RequestCode.SOUCHAT_BOTTOM_PLAY_LIST, getActivity());
        http.post();
    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies with any other request code are ignored; the list that parsePlay returns is
        // discarded here, and only its effect on playList and the grid matters.
        if(RequestCode.SOUCHAT_BOTTOM_PLAY_LIST.equals(requestCode)){
            parsePlay(result);
        }
    }
    @Override
    public void handleFailure(String errorResult, RequestCode requestCode) {

    }

    private List<PlayBean> parsePlay(String result){
        try {

            // Clearing first makes a repeated reply replace the rows instead of appending to them.
            playList.clear();
            // The placeholder gets only is_select = 1 and no name, image or URL, so the grid opens
            // with "none" chosen.
            PlayBean playBean0=new PlayBean();
            playBean0.is_select = 1;
            playList.add(playBean0);

            JSONObject object=new JSONObject(result);
            JSONArray jsonArray=object.getJSONArray("data");
            // This fragment reads the third array in data; for data = [a, b, c] only the entries
            // of c become rows, and with fewer than three arrays the grid shows just the
            // placeholder.
            if(jsonArray.length()>=3) {
                JSONArray array = jsonArray.getJSONArray(2);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObj = array.getJSONObject(i);
                    PlayBean entity=new PlayBean();
                    // optString returns an empty string for a missing key, so an entry without a
                    // name still becomes a row.
                    entity.name = itemObj.optString("name");
                    entity.image = itemObj.optString("image");
                    entity.down_load_url = itemObj.optString("down_load_url");
                    playList.add(entity);
                }
            }

            // A new adapter is built for each reply; if the JSON throws before this line, the grid
            // keeps whatever adapter it already had.
            adapter = new PlayAdapter(getActivity(),playList);
            play_gridview.setAdapter(adapter);
            adapter.setOnClickAcceptListener(new PlayAdapter.onClickAcceptListener() {
                @Override
                public void clickAccept(int position, boolean downloaded) {

                    // A true downloaded flag from the adapter fetches the row's sound. Otherwise
                    // the choice goes to the first matching host, checked in order: a parent
                    // fragment, then LiveJoinActivity, LiveActivity and VideoRecordActivity.
                    if (downloaded){
                        download(getActivity(), playList.get(position).down_load_url, playList.get(position).name + ".mp3", position);
                    }else {
                        if (getParentFragment() != null) {
                            // "none" clears the effect. Any other row passes the same path that
                            // download saves to, root/QuavaNor/faceBeauty/name.mp3.
                            if (position == 0) {
                                ((VIdeoCameraFragment) getParentFragment()).onEffectItemSelected("none");
                                ((VIdeoCameraFragment) getParentFragment()).setChildGrid("none", true);

                            } else {
                                ((VIdeoCameraFragment) getParentFragment()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                                ((VIdeoCameraFragment) getParentFragment()).setChildGrid(playList.get(position).name, true);
                            }

                        } else if (LiveJoinActivity.mLiveJoniActivity != null && getActivity().getClass().equals(LiveJoinActivity.mLiveJoniActivity.getClass())) {
                            // Each live screen matches only when its static instance is set and
                            // the host's class equals that instance's class.
                            if (position == 0) {
                                ((LiveJoinActivity) getActivity()).onEffectItemSelected("none");

                            } else {
                                ((LiveJoinActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        } else if (LiveActivity.mLiveActivity != null && getActivity().getClass().equals(LiveActivity.mLiveActivity.getClass())) {
                            if (position == 0) {
                                ((LiveActivity) getActivity()).onEffectItemSelected("none");

                            } else {
                                ((LiveActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }
                        else if (getActivity() instanceof VideoRecordActivity) {
                            if (position == 0) {
                                ((VideoRecordActivity) getActivity()).onEffectItemSelected("none");

                            } else {
                                ((VideoRecordActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }
                    }
                }
            });

        } catch (JSONException e) {
            // Parse errors are only logged; rows added before the failure stay in playList.
            e.printStackTrace();
        }
        return playList;
    }
    public void download(Context context,String url, final String mp3Name, final int mosition) {
        // The click listener passes this same directory prefix to onEffectItemSelected, so the two
        // must change together.
        String saveDir = DataUtils.getRootDir(context) + "/QuavaNor/faceBeauty/";
        // mp3Name is built from the server's name field. A name like "../x" would resolve to
        // root/QuavaNor/x.mp3, outside saveDir, and such a download is dropped without any message.
        if (!isInsideFolder(new File(saveDir), new File(saveDir + mp3Name))) {
            return;
        }
        // With auto-rename off, the file is written exactly at saveDir plus mp3Name, the path the
        // selection branch builds; auto-resume lets a repeated call continue a partial file.
        RequestParams params = new RequestParams(url);
        // 设置断点续传
        params.setAutoResume(true);
        //设置重命名为false
        params.setAutoRename(false);
        //设置文件的保存的地址
        params.setSaveFilePath(saveDir + mp3Name);
        //设置线程池，线程数为2
        params.setExecutor(new PriorityExecutor(2, true));
        //设置为true 则是及时取消
        params.setCancelFast(true);
        //设置完毕后 开始网络请求
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Log.i("tag","下载成功的时候执行"+ Thread.currentThread().getName());
                // mosition is the list index captured at the tap; setting downing back to 0 and
                // notifying makes the adapter redraw that row.
                playList.get(mosition).downing = 0;
                adapter.notifyDataSetChanged();
            }
            //下载网络文件失败的时候调用的
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The fragment may be detached when the error arrives, so the toast is shown only
                // while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                }


            }
            //下载取消的时候会调用的
            @Override
            public void onCancelled(CancelledException cex) {
                Log.i("tag","取消"+ Thread.currentThread().getName());
            }
            @Override
            public void onFinished() {
                Log.i("tag","完成,每次取消下载也会执行该方法"+ Thread.currentThread().getName());
            }
            @Override
            public void onWaiting() {
                Log.i("tag","等待,在onStarted方法之前执行"+ Thread.currentThread().getName());
                // onWaiting runs before onStarted, so the row is marked as downloading (downing =
                // 1) as soon as the request waits to start.
                playList.get(mosition).downing = 1;
                adapter.notifyDataSetChanged();
            }
            //网络请求开始的时候调用的
            @Override
            public void onStarted() {
                Log.i("tag","开始下载的时候执行"+ Thread.currentThread().getName());
            }
            //下载的时候不断回调的接口
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                if(isDownloading){
                    Log.i("tag","下载中,会不断的进行回调:"+ Thread.currentThread().getName());
                }
            }
        });
    }

    /**
     * Appending the separator stops a sibling such as root/QuavaNor/faceBeautyX/a.mp3 from
     * counting as inside root/QuavaNor/faceBeauty; canonical paths resolve ".." and links before
     * the comparison.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so download returns without
            // fetching.
            return false;
        }
    }

    /**
     * Marks the rows whose name equals the given one, or row 0 for "none"; for rows [none, A, B]
     * and name "B" only index 2 ends with is_select = 1, and duplicate names are all marked.
     * parsePlay must have run first, since this notifies adapter.
     */
    public void resumeList(String name){
        for (int i=0;i<playList.size();i++){
            playList.get(i).is_select = 0;
            // For "none", row 0 is set again on every pass, and the later resets only clear the
            // other rows.
            if (name.equals("none")){
                playList.get(0).is_select = 1;
            }
            else if (playList.get(i).name.equals(name)){
                playList.get(i).is_select = 1;
            }
        }
        adapter.notifyDataSetChanged();
    }

}
