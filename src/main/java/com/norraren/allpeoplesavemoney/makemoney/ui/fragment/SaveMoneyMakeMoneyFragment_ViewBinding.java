/*
 * Binds two views from a fragment's layout into the fragment's fields and clears them again on
 * unbind. The constructor must run first, and unbind may run only once.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneyMakeMoneyFragment_ViewBinding implements Unbinder {
  private SaveMoneyMakeMoneyFragment target;

  @UiThread
  public SaveMoneyMakeMoneyFragment_ViewBinding(SaveMoneyMakeMoneyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so a layout mismatch fails here instead of leaving a null field.
    target.apsm_make_money_order_lv = Utils.findRequiredViewAsType(source, R.id.apsm_make_money_order_lv, "field 'apsm_make_money_order_lv'", RecyclerView.class);
    target.apsmMakeMoneySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMakeMoneySwipeRefreshLayout, "field 'apsmMakeMoneySwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyMakeMoneyFragment target = this.target;
    // Because target is nulled just below, a second unbind reaches this exception instead of
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsm_make_money_order_lv = null;
    target.apsmMakeMoneySwipeRefreshLayout = null;
  }
}
