/*
 * Links SmAddressMangerActivity's annotated fields and its onViewClicked handler to views in a
 * layout. The constructor looks up each id in the given root view, casts the view to the field's
 * type and assigns it. It wires the back and add views to onViewClicked through debouncing click
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmAddressMangerActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind is detected.
   */
  private SmAddressMangerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View apsTitleBackLlView;
  private View apsmAddressManger_addView;

  @UiThread
  public SmAddressMangerActivity_ViewBinding(SmAddressMangerActivity target) {
    // The one-argument form binds against the window's decor view, so ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmAddressMangerActivity_ViewBinding(final SmAddressMangerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method so a layout mismatch can be traced.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap on the add view
    // starts one new activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmAddressMangerRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmAddressMangerRecyclerView, "field 'apsmAddressMangerRecyclerView'", RecyclerView.class);
    target.apsmAddressMangerSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmAddressMangerSwipeRefreshLayout, "field 'apsmAddressMangerSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmAddressManger_add, "field 'apsmAddressManger_add' and method 'onViewClicked'");
    target.apsmAddressManger_add = Utils.castView(view, R.id.apsmAddressManger_add, "field 'apsmAddressManger_add'", TextView.class);
    apsmAddressManger_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmAddressManger_addPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmAddressManger_addPopupWindowRlBg, "field 'apsmAddressManger_addPopupWindowRlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmAddressMangerActivity target = this.target;
    // A second unbind fails at once instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmAddressMangerRecyclerView = null;
    target.apsmAddressMangerSwipeRefreshLayout = null;
    target.apsmAddressManger_add = null;
    target.apsmAddressManger_addPopupWindowRlBg = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsmAddressManger_addView.setOnClickListener(null);
    apsmAddressManger_addView = null;
  }
}
