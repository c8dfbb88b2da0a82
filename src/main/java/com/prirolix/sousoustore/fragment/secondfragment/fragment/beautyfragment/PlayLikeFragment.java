/*
 * Shows the face-beauty effects already saved in a local xUtils database, with a no-effect
 * placeholder first, and passes the chosen file path to the host screen. onCreateView sets up the
 * database config, and every onResume reloads the rows and rebuilds the grid, so rows written
 * since the fragment was last shown appear. Unlike the server-backed list, clicks here never
 * download; only selections are handled. resumeList syncs the highlighted cell with a choice made
 * elsewhere.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveJoinActivity;
import com.prirolix.sousoustore.fragment.secondfragment.fragment.VIdeoCameraFragment;
import com.prirolix.sousoustore.fragment.userfragment.activity.VideoRecordActivity;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public class PlayLikeFragment extends Fragment {

    ScrollViewForGridView play_gridview;
    PlayAdapter adapter;
    List<PlayBean> playList = new ArrayList<>();
    /**
     * Set in onCreateView and needed by initView, which runs later from onResume.
     */
    private DbManager.DaoConfig daoConfig;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bigeye, container, false);
        initDaoConfig();
        return view;
    }

    @Override
    public void onResume() {
        // The grid is looked up on each resume, inside the view inflated in onCreateView.
        play_gridview = view.findViewById(R.id.play_gridview);
        initView();
        super.onResume();
    }

    public void initView() {
        try {

            // Opens facebeauty.db with daoConfig; the open listener switches it to write-ahead
            // logging.
            DbManager db = x.getDb(daoConfig);

            // Clearing first keeps repeated resumes from stacking duplicate rows.
            playList.clear();
            PlayBean bean = new PlayBean();
            bean.is_select = 1;
            playList.add(bean);

            // Loads every stored PlayBean row in the order findAll returns them; null is treated
            // as no rows.
            List<PlayBean> playBeans = db.findAll(PlayBean.class);
            if (playBeans == null)
                playBeans = new ArrayList<>();

            playList.addAll(playBeans);

            // The adapter and listener are rebuilt each time, so the listener reads this refresh
            // of playList.
            adapter = new PlayAdapter(getActivity(), playList);
            play_gridview.setAdapter(adapter);
            adapter.setOnClickAcceptListener(new PlayAdapter.onClickAcceptListener() {
                @Override
                public void clickAccept(int i, boolean isDownload) {
                    // Download clicks are ignored here, since the items come from the database.
                    if (!isDownload) {
                        // Hosts are tried in the same order as in the server list: parent
                        // fragment, live join screen, live screen, recording screen. The path
                        // passed is rootDir/QuavaNor/faceBeauty/<name>.mp3, and setChildGrid gets
                        // false here where the server list passes true.
                        if (getParentFragment() != null) {
                            if (i == 0) {
                                ((VIdeoCameraFragment)getParentFragment()).onEffectItemSelected("none");
                                ((VIdeoCameraFragment)getParentFragment()).setChildGrid("none",false);
                            } else {
                                ((VIdeoCameraFragment)getParentFragment()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(i).name + ".mp3");
                                ((VIdeoCameraFragment)getParentFragment()).setChildGrid(playList.get(i).name,false);
                            }
                        }else if (LiveJoinActivity.mLiveJoniActivity != null && getActivity().getClass().equals(LiveJoinActivity.mLiveJoniActivity.getClass())) {
                            if (i == 0) {
                                ((LiveJoinActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((LiveJoinActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(i).name + ".mp3");
                            }
                        }else if (LiveActivity.mLiveActivity != null && getActivity().getClass().equals(LiveActivity.mLiveActivity.getClass())) {
                            if (i == 0) {
                                ((LiveActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((LiveActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(i).name + ".mp3");
                            }
                        }else if(getActivity() instanceof VideoRecordActivity){
                            if (i == 0) {
                                ((VideoRecordActivity)getActivity()).onEffectItemSelected("none");
                            } else {
                                ((VideoRecordActivity)getActivity()).onEffectItemSelected(DataUtils.getRootDir(getActivity()) + "/QuavaNor/faceBeauty/" + playList.get(i).name + ".mp3");
                            }
                        }
                    }
                }
            });


        } catch (DbException e) {
            // A failed read is only logged, and the grid keeps whatever adapter it had.
            e.printStackTrace();
        }

    }

    /**
     * Puts the database in the activity's cache directory at version 1, with transactions allowed.
     * getActivity must be non-null here, which holds during onCreateView.
     */
    public void initDaoConfig(){
        daoConfig = new DbManager.DaoConfig()
                .setDbName("facebeauty.db")
                .setDbVersion(1)
                .setDbDir(getActivity().getCacheDir().getAbsoluteFile())
                .setAllowTransaction(true)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        Log.i("tag", "onTableCreated: 创建了表:" + table.getName());
                    }
                });
    }
    /**
     * Does the same selection sync as the server list: it clears every mark, then selects index 0
     * for "none" or each row whose name matches. It needs the adapter from an earlier initView.
     */
    public void resumeList(String name){
        for(int i = 0 ; i < playList.size() ; i ++){
            playList.get(i).is_select = 0;
            if(name.equals("none")){
                playList.get(0).is_select = 1;
            }else {
                if(playList.get(i).name.equals(name)){
                    playList.get(i).is_select = 1;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
