/*
 * Builds a banner that lists pending video-connection pushes in a ListView through
 * PushEntityAdapter. Entries are deduplicated by order id before display, and the banner slides
 * down when constructed. setPushInfoEntityList replaces the shown list later. The inner layout's
 * declared size is copied into static fields shared by every instance, and endAnim slides the
 * banner back up.
 */
package com.prirolix.sousoustore.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.PushEntityAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.bean.PushInfoEntity;

import java.util.ArrayList;

public class FloatWindowDialogView extends LinearLayout {

    /**
     * Rewritten by each new instance from the inner RelativeLayout's layout params.
     */
    public static int viewWidth;

    public static int viewHeight;

    private TranslateAnimation translateAnimation;

    private RelativeLayout view;

    private ListView pushListView;

    private PushEntityAdapter pushEntityAdapter;

    public FloatWindowDialogView(Context context, ArrayList<PushInfoEntity> pushInfoEntityList) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.notification_connect_video_view, this);
        view = (RelativeLayout) findViewById(R.id.idRelativeLayout);
        pushListView = (ListView) findViewById(R.id.pushListView);

        pushEntityAdapter = new PushEntityAdapter(context);
        pushListView.setAdapter(pushEntityAdapter);
        // Deduplication changes the caller's list in place before the adapter receives it.
        pushEntityAdapter.setList(removeDuplicate(pushInfoEntityList));

        // Read before startAnim, which uses viewHeight as its starting offset.
        viewWidth = view.getLayoutParams().width;
        viewHeight = view.getLayoutParams().height;
        startAnim();
    }

    /**
     * Keeps the first entry for each order id and removes later ones, changing and returning the
     * same list. j runs downward so a removal never shifts an unvisited index. For ids
     * [A,B,A,C,B], i=0 removes index 2, giving [A,B,C,B]; i=1 removes index 3, giving [A,B,C].
     */
    public ArrayList<PushInfoEntity> removeDuplicate(ArrayList<PushInfoEntity> pushInfoEntityList) {
        for ( int i = 0 ; i < pushInfoEntityList.size() ; i++ ) {
            for ( int j = pushInfoEntityList.size() - 1 ; j > i; j-- ) {
                if (pushInfoEntityList.get(i).getOrder_id().equals(pushInfoEntityList.get(j).getOrder_id())) {
                    pushInfoEntityList.remove(j);
                }
            }
        }
        return pushInfoEntityList;
    }

    public void setPushInfoEntityList(ArrayList<PushInfoEntity> pushInfoEntityList) {
        if (pushEntityAdapter != null) {
            // A list of zero or one entries cannot hold duplicates, so the scan is skipped.
            if (pushInfoEntityList.size() > 1) {
                pushEntityAdapter.setList(removeDuplicate(pushInfoEntityList));
            } else {
                pushEntityAdapter.setList(pushInfoEntityList);
            }

        }
    }

    /**
     * Starts -viewHeight pixels above its place and drops down over 1000 ms, bouncing at the end.
     */
    public void startAnim(){
        translateAnimation = new TranslateAnimation(
                0, 0, -viewHeight, 0);
        translateAnimation.setDuration(1000);
        translateAnimation.setInterpolator(new BounceInterpolator());
        translateAnimation.start();
        view.setAnimation(translateAnimation);
    }

    /**
     * Slides up by viewHeight over 1000 ms, pulling back first. The view is not removed here.
     */
    public void endAnim(){
        translateAnimation = new TranslateAnimation(
                0, 0, 0, -viewHeight
        );
        translateAnimation.setDuration(1000);
        translateAnimation.start();
        translateAnimation.setInterpolator(new AnticipateInterpolator());
        view.setAnimation(translateAnimation);
    }

}
