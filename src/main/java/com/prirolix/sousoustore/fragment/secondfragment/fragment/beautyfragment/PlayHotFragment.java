/*
 * Fetches the sound-effect list, shows it in a grid, and sends the user's choice to whichever
 * screen hosts the fragment. onCreateView posts a request, and handleResult passes the reply to
 * parsePlay. parsePlay rebuilds playList with a "none" placeholder at index 0, then builds a new
 * PlayAdapter over that same list and wires its tap listener. A tap on a missing file starts
 * download, whose callbacks toggle each bean's downing flag. A tap on an available entry sends
 * "none" or the file path to the host. resumeList lets a host set the selection back by name.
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

public class PlayHotFragment extends Fragment implements IResult{
    View view;
    ScrollViewForGridView play_gridview;
    PlayAdapter adapter;
    /**
     * The same list object is handed to the adapter, so edits made here show up once
     * notifyDataSetChanged is called.
     */
    List<PlayBean> playList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bigeye,container,false);
        initView();
        // The reply arrives later through handleResult, and the grid has no adapter until it does.
        getPlayList();
        return view;
    }
    private void initView(){
        play_gridview = (ScrollViewForGridView)view.findViewById(R.id.play_gridview);
    }
    private void getPlayList(){
        new BeautyGetPlayListHttp("https://api.shop.example/Frontserver/Beauty/get_list",this, RequestCode.SOUCHAT_BOTTOM_PLAY_LIST,getActivity()).post();
    }
    @Override
    public void handleResult(String response, RequestCode request) {
        // Only replies with the play-list request code are parsed; others are ignored.
        if(RequestCode.SOUCHAT_BOTTOM_PLAY_LIST.equals(request)){
            parsePlay(response);
        }
    }
    /**
     * Failures are ignored, so the grid stays without an adapter.
     */
    @Override
    public void handleFailure(String failureStr, RequestCode request) {

    }
    private List<PlayBean> parsePlay(String string){
        try {
            playList.clear();
            // Placeholder row with an empty name, selected by default, that stands for "no effect"
            // at index 0.
            PlayBean playBean = new PlayBean();
            playBean.is_select = 1;
            playList.add(playBean);
            JSONObject jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            // Only the first inner array of "data" is read. For a "data" of [[a,b],[c]], the list
            // becomes placeholder, a, b.
            if(jsonArray.length()>=1) {
                JSONArray jsonArray1 = jsonArray.getJSONArray(0);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                    PlayBean playBean1 = new PlayBean();
                    // optString gives "" for missing keys, so a bean never holds null text from
                    // here.
                    playBean1.name = jsonObject1.optString("name");
                    playBean1.image = jsonObject1.optString("image");
                    playBean1.down_load_url = jsonObject1.optString("down_load_url");
                    playList.add(playBean1);
                }
            }
            // A new adapter is made on every parse, and the fragment keeps a reference to it for
            // download callbacks and resumeList.
            adapter = new PlayAdapter(getActivity(),playList);
            play_gridview.setAdapter(adapter);
            adapter.setOnClickAcceptListener(new PlayAdapter.onClickAcceptListener() {
                @Override
                public void clickAccept(int position,boolean boo) {
                    // true means the tapped entry's file is missing, so it is downloaded as
                    // "<name>.mp3", the name the adapter checks for.
                    if(boo){
                       download(getActivity(),playList.get(position).down_load_url,playList.get(position).name+".mp3",position);
                    }else{
                        // Hosts are tried in order: parent fragment, LiveJoinActivity,
                        // LiveActivity, VideoRecordActivity, and only the first match is told.
                        // With a parent fragment, it is cast to VIdeoCameraFragment and also given
                        // the grid selection.
                        if(getParentFragment()!=null){
                            // Position 0 sends "none"; other positions send the full path of the
                            // downloaded file.
                            if(position==0){
                                ((VIdeoCameraFragment) getParentFragment()).onEffectItemSelected("none");
                                ((VIdeoCameraFragment) getParentFragment()).setChildGrid("none",true);
                            }else {
                                ((VIdeoCameraFragment) getParentFragment()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                                ((VIdeoCameraFragment) getParentFragment()).setChildGrid(playList.get(position).name,true);
                            }
                        }else if(LiveJoinActivity.mLiveJoniActivity!=null&&getActivity().getClass().equals(LiveJoinActivity.mLiveJoniActivity.getClass())){
                            // Reached only when there is no parent fragment and the activity has
                            // the same class as the stored LiveJoinActivity instance.
                            if(position==0){
                                ((LiveJoinActivity) getActivity()).onEffectItemSelected("none");
                            }else {
                                ((LiveJoinActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }else if(LiveActivity.mLiveActivity!=null&& getActivity().getClass().equals(LiveActivity.mLiveActivity.getClass())){
                            if(position==0){
                                ((LiveActivity) getActivity()).onEffectItemSelected("none");
                            }else {
                                ((LiveActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }else if(getActivity() instanceof VideoRecordActivity){
                            if(position==0){
                                ((VideoRecordActivity) getActivity()).onEffectItemSelected("none");
                            }else {
                                ((VideoRecordActivity) getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }
                    }

                }
            });
        } catch (JSONException e) {
            // If parsing throws, the list keeps only what was added so far, and no new adapter is
            // set.
            e.printStackTrace();
        }
        return playList;
    }
    /**
     * Compares canonical paths, so "..", "." and links are resolved before the prefix test.
     */
    private static boolean isInsideDir(File dir, File file){
        try {
            // The trailing separator stops a sibling such as "faceBeautyX/a.mp3" from passing as
            // inside "faceBeauty".
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so the download is skipped.
            return false;
        }
    }

    /**
     * Saves the file at root dir + "/QuavaNor/faceBeauty/" + file_name and flags the row at
     * position as downloading until it succeeds.
     */
    public void download(Context context, String url, final String file_name, final int position){
        String saveDir = DataUtils.getRootDir(context)+"/QuavaNor/faceBeauty/";
        String savePath = saveDir+file_name;
        // For example, a file_name of "../x.mp3" resolves to the parent directory, fails the test,
        // and nothing is requested.
        if(!isInsideDir(new File(saveDir), new File(savePath))){
            Log.i("tag","下载文件名无效:"+file_name);
            return;
        }
        RequestParams params = new RequestParams(url);
        params.setAutoResume(true);//是否在下载是自动断点续传
        // Auto-rename is off, so the file keeps exactly the path the adapter later checks for
        // existence.
        params.setAutoRename(false);//是否根据头信息自动命名文件
        params.setSaveFilePath(savePath);
        // Each download gets its own executor with two threads.
        params.setExecutor(new PriorityExecutor(2,true));//自定义线程池
        params.setCancelFast(true);//是否可以被立即停止.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onCancelled(CancelledException cex) {
                //下载被取消后回调.
                Log.i("tag","取消"+Thread.currentThread().getName());
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                //下载出错后回调, 提示检查网络.
                if(getActivity()!=null) {
                    // The toast is shown only while the fragment is attached, since getActivity is
                    // null once it is detached.
                    Toast.makeText(getActivity(),"请检查网络连接",Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinished() {
                //不管成功失败取消都会回调.
                Log.i("tag","完成,每次取消下载也会执行该方法"+Thread.currentThread().getName());
            }
            @Override
            public void onSuccess(File result) {
                //下载成功的时候回调.
                Log.i("tag","下载成功的时候执行"+Thread.currentThread().getName());
                // Clears the flag so the row's progress bar hides, and the file now exists, so the
                // download icon hides on redraw.
                playList.get(position).downing = 0;
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                //下载中每隔一段时间回调.
                if(isDownloading) {
                    Log.i("tag", "下载中,会不断的进行回调:" + Thread.currentThread().getName());
                }
            }
            @Override
            public void onStarted() {
                //开始下载时回调.
                Log.i("tag","开始下载的时候执行"+Thread.currentThread().getName());
            }
            @Override
            public void onWaiting() {
                //网络请求在 onStarted 执行前回调.
                Log.i("tag","等待,在onStarted方法之前执行"+Thread.currentThread().getName());
                // Sets the flag before the transfer starts, so the progress bar appears right
                // away.
                playList.get(position).downing = 1;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Resets every row and then selects either index 0 for "none" or each row whose name matches.
     * For example, resumeList("rain") with rows placeholder, rain, wind leaves only index 1
     * selected.
     */
    public void resumeList(String name){
        for(int i=0;i<playList.size();i++){
            playList.get(i).is_select = 0;
            // This is checked on every pass, so index 0 ends up selected, and every other row is
            // cleared.
            if(name.equals("none")){
                playList.get(0).is_select = 1;
            }else {
                if (playList.get(i).name.equals(name)) {
                    playList.get(i).is_select = 1;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
