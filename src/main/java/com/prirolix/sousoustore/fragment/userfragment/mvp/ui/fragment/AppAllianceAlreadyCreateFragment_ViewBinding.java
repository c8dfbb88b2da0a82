/*
 * Binds the three views the fragment's layout must provide to its annotated fields, and clears
 * them on unbind. The constructor looks each id up in the given root view and assigns it directly
 * to the fragment's package-visible field. unbind may run once per binding; a second call throws.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class AppAllianceAlreadyCreateFragment_ViewBinding implements Unbinder {
    private AppAllianceAlreadyCreateFragment target;

    @UiThread
    public AppAllianceAlreadyCreateFragment_ViewBinding(AppAllianceAlreadyCreateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.appAllianceAlreadyRecyclerview = Utils.findRequiredViewAsType(source, R.id.app_alliance_already_recyclerview, "field 'appAllianceAlreadyRecyclerview'", RecyclerView.class);
        target.app_alliance_already_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.app_alliance_already_swiperefreshlayout, "field 'app_alliance_already_swiperefreshlayout'", SwipeRefreshLayout.class);
        target.app_alliance_already_null = Utils.findRequiredViewAsType(source, R.id.app_alliance_already_null, "field 'app_alliance_already_null'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppAllianceAlreadyCreateFragment target = this.target;
        // A null target means unbind already ran, so repeated calls fail instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to views of the destroyed layout.
        target.appAllianceAlreadyRecyclerview = null;
        target.app_alliance_already_swiperefreshlayout = null;
        target.app_alliance_already_null = null;
    }
}
