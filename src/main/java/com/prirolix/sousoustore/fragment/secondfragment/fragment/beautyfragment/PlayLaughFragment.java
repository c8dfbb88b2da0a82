/*
 * Shows a grid of downloadable face-beauty sound effects fetched from the server and hands the
 * chosen one to whichever screen hosts it. onCreateView inflates the layout and posts the list
 * request; the reply comes back through handleResult, which parses it into playList and builds the
 * adapter. Index 0 of playList is always a placeholder meaning no effect, so server items start at
 * index 1. A click either downloads the item's file into the faceBeauty folder or passes its local
 * path to the host. resumeList later syncs the highlighted cell with an effect chosen elsewhere.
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

public class PlayLaughFragment extends Fragment implements IResult{

    ScrollViewForGridView play_gridview;
    PlayAdapter adapter;
    /**
     * Backs the adapter and is rebuilt on every parse: the placeholder at 0, then server items in
     * reply order.
     */
    List<PlayBean> playList = new ArrayList<>();

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated before initView, since initView looks up the grid inside it.
        view = inflater.inflate(R.layout.fragment_bigeye, container, false);
        initView();
        // This only sends the request, so no adapter is set on the grid until handleResult runs.
        getPlayList();
        return view;
    }

    private void initView() {
        play_gridview = view.findViewById(R.id.play_gridview);
    }


    private void getPlayList() {
        // The request reports back to this fragment as its IResult and is tagged with
        // SOUCHAT_BOTTOM_PLAY_LIST, so handleResult can pick out its reply.
        BeautyGetPlayListHttp getPlayListHttp = new BeautyGetPlayListHttp("https://api.shop.example/Frontserver/Beauty/get_list" ,PlayLaughFragment.this, RequestCode.SOUCHAT_BOTTOM_PLAY_LIST,getActivity());
        getPlayListHttp.post();

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies tagged with any other request code are ignored.
        if (RequestCode.SOUCHAT_BOTTOM_PLAY_LIST.equals(requestCode)) {
            parsePlay(result);
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
    }

    private List<PlayBean> parsePlay(String playResult) {
        try {
            // Clearing first keeps a repeated reply from doubling the list.
            playList.clear();
            // Placeholder for no effect, selected by default; its name and URL are not set here,
            // and clicks on position 0 send "none" instead of a path.
            PlayBean bean1 = new PlayBean();
            bean1.is_select = 1;
            playList.add(bean1);
            JSONObject object = new JSONObject(playResult);
            JSONArray array = object.getJSONArray("data");
            // Only the fourth entry of data holds this list. With fewer than four entries, the
            // grid shows just the placeholder.
            if (array.length() >= 4) {
                JSONArray beautyArray = array.getJSONArray(3);

                for (int i = 0; i < beautyArray.length(); i++) {
                    JSONObject obj = beautyArray.getJSONObject(i);
                    PlayBean bean = new PlayBean();

                    // optString does not throw on a missing key, so one incomplete item does not
                    // abort the loop.
                    bean.name = obj.optString("name");
                    bean.image = obj.optString("image");
                    bean.down_load_url = obj.optString("down_load_url");


                    playList.add(bean);
                }
            }
            // A new adapter and listener are made for each reply, so the click handler reads the
            // playList built by this parse.
            adapter = new PlayAdapter(getActivity(), playList);
            play_gridview.setAdapter(adapter);
            adapter.setOnClickAcceptListener(new PlayAdapter.onClickAcceptListener() {
                @Override
                public void clickAccept(int position, boolean isDownload) {
                    if (isDownload) {
                        // The file name is name + ".mp3" under /QuavaNor/faceBeauty/, the same path
                        // the selection branches build. For example, name "x" saves to
                        // <root>/QuavaNor/faceBeauty/x.mp3 and is later applied from there.
                        download(getActivity(), playList.get(position).down_load_url, playList.get(position).name + ".mp3",position);
                    } else {
                        // Hosts are tried in a fixed order: a parent fragment wins, then the live
                        // join screen, then the live screen, then the recording screen. If none
                        // matches, the click does nothing. Each live check compares the current
                        // activity's class with that of the instance held statically by that
                        // activity class.
                        if (getParentFragment() != null) {
                            if (position == 0) {
                                ((VIdeoCameraFragment)getParentFragment()).onEffectItemSelected("none");
                                ((VIdeoCameraFragment)getParentFragment()).setChildGrid("none",true);
                            } else {
                                ((VIdeoCameraFragment)getParentFragment()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                                ((VIdeoCameraFragment)getParentFragment()).setChildGrid(playList.get(position).name,true);
                            }
                        }else if (LiveJoinActivity.mLiveJoniActivity != null && getActivity().getClass().equals(LiveJoinActivity.mLiveJoniActivity.getClass())) {
                            if (position == 0) {
                                ((LiveJoinActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((LiveJoinActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }else if (LiveActivity.mLiveActivity != null && getActivity().getClass().equals(LiveActivity.mLiveActivity.getClass())) {
                            if (position == 0) {
                                ((LiveActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((LiveActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }else if (getActivity() instanceof VideoRecordActivity) {
                            if (position == 0) {
                                ((VideoRecordActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((VideoRecordActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(position).name + ".mp3");
                            }
                        }

                    }
                }
            });


        } catch (JSONException e) {
            // On malformed JSON the error is only logged, and playList keeps whatever was added
            // before the throw.
            e.printStackTrace();
        }
        return playList;
    }

    /**
     * Downloads url into the faceBeauty folder under the app root. The position is looked up in
     * playList again inside the callbacks, which mark that cell busy while waiting and clear the
     * mark on success.
     */
    public void download(Context context, String url, String fileName, final int posistion) {

        String saveDir = DataUtils.getRootDir(context) + "/QuavaNor/faceBeauty/";
        String savePath = saveDir + fileName;
        // Rejects names that resolve outside saveDir, such as one containing "../", because
        // fileName is built from server-supplied item names.
        if (!isInsideDir(new File(saveDir), new File(savePath))) {
            return;
        }

        RequestParams params = new RequestParams(url);

        //设置断点下载
        params.setAutoResume(true);

        //不根据服务器的Content-Disposition重命名文件
        params.setAutoRename(false);

        // With a fixed path and auto-rename off, the file lands exactly where the selection
        // branches later look for it.
        params.setSaveFilePath(savePath);

        //下载的优先级
        params.setExecutor(new PriorityExecutor(2, true));
        //是否立即停止下载
        params.setCancelFast(true);


        // The request runs asynchronously. Most callbacks only log; onWaiting and onSuccess update
        // the busy flag that the adapter shows.
        x.http().get(params, new Callback.ProgressCallback<File>() {

            //网络请求开始的时候，文件下载前执行  准备下载
            @Override
            public void onStarted() {
                Log.i("tag", "开始下载的时候执行" + Thread.currentThread().getName());
            }

            //文件下载过程中执行  下载中调用
            @Override
            public void onLoading(long arg0, long arg1, boolean arg2) {
                // The third argument flags an active download, so only real progress ticks are
                // logged.
                if(arg2){
                    Log.i("tag", "下载中,会不断的进行回调:" + Thread.currentThread().getName());
                }
            }

            //完成 一定会执行
            @Override
            public void onFinished() {
                Log.i("tag", "完成,每次取消下载也会执行该方法" + Thread.currentThread().getName());

            }

            @Override
            public void onError(Throwable throwable, boolean arg1) {
                // The fragment may be detached by the time the request fails, and in that case the
                // toast is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                }
            }

            //等待，在onStarted方法之前执行
            @Override
            public void onWaiting() {
                Log.i("tag", "等待,在onStarted方法之前执行" + Thread.currentThread().getName());
                // downing = 1 marks the cell as downloading, and the adapter redraws to show it.
                playList.get(posistion).downing = 1;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                Log.i("tag", "取消" + Thread.currentThread().getName());
            }

            @Override
            public void onSuccess(File result) {

                Log.i("tag", "下载成功的时候执行" + Thread.currentThread().getName());
                // Clears the busy mark set in onWaiting and redraws.
                playList.get(posistion).downing = 0;
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. Appending the
     * separator stops a sibling like faceBeauty2 from passing as inside faceBeauty, and the
     * directory itself also fails. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Marks the cell whose name equals name as selected and clears the rest; "none" selects the
     * placeholder. For example, resumeList("x") on [placeholder, a, x] leaves only index 2
     * selected. It needs the adapter, so it must run after a reply has been parsed.
     */
    public void resumeList(String name) {
        for (int i = 0; i < playList.size(); i++) {
            playList.get(i).is_select = 0;
            if (name.equals("none")) {
                playList.get(0).is_select = 1;
            } else {
                if (playList.get(i).name.equals(name)) {
                    playList.get(i).is_select = 1;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
