/*
 * Connects the order activity's fields to views found by id in a given root, and fails if any of
 * them is missing. The back area's click goes to onViewClicked through a
 * DebouncingOnClickListener, which ignores rapid repeat taps. unbind clears the fields and the
 * listener and may be called only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CustomViewPager;

/**
 * Keeps the target and the back view so that unbind can clear both.
 */
public class SaveMoneyAndSouStoreOrderActivity_ViewBinding implements Unbinder {
  private SaveMoneyAndSouStoreOrderActivity target;

  private View fragmentNewAllTitleBackllView;

  @UiThread
  public SaveMoneyAndSouStoreOrderActivity_ViewBinding(SaveMoneyAndSouStoreOrderActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyAndSouStoreOrderActivity_ViewBinding(final SaveMoneyAndSouStoreOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.fragment_new_all_worktype_rv = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_worktype_rv, "field 'fragment_new_all_worktype_rv'", RecyclerView.class);
    target.fragment_new_all_allordertype_rv = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_allordertype_rv, "field 'fragment_new_all_allordertype_rv'", RecyclerView.class);
    target.fragment_new_all_orderviewpager = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_orderviewpager, "field 'fragment_new_all_orderviewpager'", CustomViewPager.class);
    target.fragment_new_all_title_rl = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_title_rl, "field 'fragment_new_all_title_rl'", RelativeLayout.class);
    // The back view is found untyped, then cast and stored, because the binding also keeps it to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.fragment_new_all_title_backll, "field 'fragmentNewAllTitleBackll' and method 'onViewClicked'");
    target.fragmentNewAllTitleBackll = Utils.castView(view, R.id.fragment_new_all_title_backll, "field 'fragmentNewAllTitleBackll'", LinearLayout.class);
    fragmentNewAllTitleBackllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_new_all_title = Utils.findRequiredViewAsType(source, R.id.fragment_new_all_title, "field 'fragment_new_all_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyAndSouStoreOrderActivity target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_new_all_worktype_rv = null;
    target.fragment_new_all_allordertype_rv = null;
    target.fragment_new_all_orderviewpager = null;
    target.fragment_new_all_title_rl = null;
    target.fragmentNewAllTitleBackll = null;
    target.fragment_new_all_title = null;

    // The saved view reference is used here because the target's field has already been set to
    // null.
    fragmentNewAllTitleBackllView.setOnClickListener(null);
    fragmentNewAllTitleBackllView = null;
  }
}
