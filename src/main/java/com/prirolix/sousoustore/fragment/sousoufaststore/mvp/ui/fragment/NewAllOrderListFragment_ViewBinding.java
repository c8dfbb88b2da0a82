/*
 * Assigns the fragment's two rows, its pager and its title bar from the given root view, with no
 * click handlers. unbind clears those fields, and a second call throws because target is already
 * null.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CustomViewPager;

public class NewAllOrderListFragment_ViewBinding implements Unbinder {
  private NewAllOrderListFragment target;

  @UiThread
  public NewAllOrderListFragment_ViewBinding(NewAllOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.fragment_new_all_worktype_rv = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_worktype_rv, "field 'fragment_new_all_worktype_rv'", RecyclerView.class);
    target.fragment_new_all_allordertype_rv = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_allordertype_rv, "field 'fragment_new_all_allordertype_rv'", RecyclerView.class);
    target.fragment_new_all_orderviewpager = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_orderviewpager, "field 'fragment_new_all_orderviewpager'", CustomViewPager.class);
    target.fragment_new_all_title_rl = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_title_rl, "field 'fragment_new_all_title_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAllOrderListFragment target = this.target;
    // After the first unbind, target is null, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_new_all_worktype_rv = null;
    target.fragment_new_all_allordertype_rv = null;
    target.fragment_new_all_orderviewpager = null;
    target.fragment_new_all_title_rl = null;
  }
}
