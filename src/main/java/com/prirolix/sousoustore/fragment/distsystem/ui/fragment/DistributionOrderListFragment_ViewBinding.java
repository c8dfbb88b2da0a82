/*
 * Fills DistributionOrderListFragment's three view fields by looking up each id in the given root
 * view, and clears them again on unbind. A lookup fails when a view is absent or has the wrong
 * type. unbind also drops the target reference, so the fields read null afterwards and a second
 * unbind throws.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class DistributionOrderListFragment_ViewBinding implements Unbinder {
    private DistributionOrderListFragment target;

    @UiThread
    public DistributionOrderListFragment_ViewBinding(DistributionOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view isn't the
        // named class. The quoted field text goes into that error message.
        target.fragmentNewDistributeApplyedRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_new_distribute_applyed_recycler, "field 'fragmentNewDistributeApplyedRecycler'", RecyclerView.class);
        target.fragmentNewDistributeApplyedSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_new_distribute_applyed_swiperefreshlayout, "field 'fragmentNewDistributeApplyedSwiperefreshlayout'", SwipeRefreshLayout.class);
        target.distribute_record_null_ll = Utils.findRequiredViewAsType(source, R.id.distribute_record_null_ll, "field 'distribute_record_null_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionOrderListFragment target = this.target;
        // The target is cleared on the first call, so any second call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentNewDistributeApplyedRecycler = null;
        target.fragmentNewDistributeApplyedSwiperefreshlayout = null;
        target.distribute_record_null_ll = null;
    }
}
