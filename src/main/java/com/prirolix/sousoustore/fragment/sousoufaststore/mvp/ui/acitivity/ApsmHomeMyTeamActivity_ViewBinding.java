/*
 * Binds ApsmHomeMyTeamActivity's annotated fields to views from a root view and wires the back
 * button. The constructor looks up four required views and stores them on the target, and clicks
 * on the back view go to target.onViewClicked through a DebouncingOnClickListener. unbind reverses
 * all of this.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmHomeMyTeamActivity_ViewBinding implements Unbinder {
    private ApsmHomeMyTeamActivity target;

    private View backRlView;

    @UiThread
    public ApsmHomeMyTeamActivity_ViewBinding(ApsmHomeMyTeamActivity target) {
        // With no explicit root, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmHomeMyTeamActivity_ViewBinding(final ApsmHomeMyTeamActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.apsm_my_team_back_rl, "field 'apsmMyTeamBackRl' and method 'onViewClicked'");
        target.apsmMyTeamBackRl = Utils.castView(view, R.id.apsm_my_team_back_rl, "field 'apsmMyTeamBackRl'", RelativeLayout.class);
        // The back view is kept so unbind can detach its click listener.
        backRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.apsmMyTeamTitle = Utils.findRequiredViewAsType(source, R.id.apsm_my_team_title, "field 'apsmMyTeamTitle'", RelativeLayout.class);
        target.apsmMyTeamListRv = Utils.findRequiredViewAsType(source, R.id.apsm_my_team_list_rv, "field 'apsmMyTeamListRv'", RecyclerView.class);
        target.apsmMyTeamFresh = Utils.findRequiredViewAsType(source, R.id.apsm_my_team_fresh, "field 'apsmMyTeamFresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApsmHomeMyTeamActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apsmMyTeamBackRl = null;
        target.apsmMyTeamTitle = null;
        target.apsmMyTeamListRv = null;
        target.apsmMyTeamFresh = null;

        // Removing the listener drops its reference to the activity before the view field is
        // cleared.
        backRlView.setOnClickListener(null);
        backRlView = null;
    }
}
