/*
 * Connects the activity's annotated view fields to views found in its layout, and routes clicks on
 * the back area to onViewClicked. The constructor must run after the layout is set, and unbind may
 * run only once. unbind nulls the fields and removes the click listener so the views no longer
 * reach the activity.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmMyPurchaseOrderActivity_ViewBinding implements Unbinder {
  private SmMyPurchaseOrderActivity target;

  private View titleBackLlView;

  @UiThread
  public SmMyPurchaseOrderActivity_ViewBinding(SmMyPurchaseOrderActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyPurchaseOrderActivity_ViewBinding(final SmMyPurchaseOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names both the field and the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    // The view is kept so unbind can later remove its click listener.
    titleBackLlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmMyPurchaseOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyPurchaseOrderRecyclerView, "field 'apsmMyPurchaseOrderRecyclerView'", RecyclerView.class);
    target.apsmMyPurchaseOrderSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMyPurchaseOrderSwipeRefreshLayout, "field 'apsmMyPurchaseOrderSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmNoPurchaseOrderLl = Utils.findRequiredViewAsType(source, R.id.apsmNoPurchaseOrderLl, "field 'apsmNoPurchaseOrderLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyPurchaseOrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmMyPurchaseOrderRecyclerView = null;
    target.apsmMyPurchaseOrderSwipeRefreshLayout = null;
    target.apsmNoPurchaseOrderLl = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    titleBackLlView.setOnClickListener(null);
    titleBackLlView = null;
  }
}
