/*
 * Connects SmMyOrderAcrivity's view fields and its click handler to the inflated layout, and
 * undoes that connection in unbind. The constructor looks up each view by id under the source
 * view, casts it to the field's type and stores it on the target. The back row and the close text
 * both route clicks to onViewClicked through DebouncingOnClickListener. Those two clickable views
 * are kept in fields so that unbind can detach their listeners.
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

public class SmMyOrderAcrivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SmMyOrderAcrivity target;

  private View apsTitleBackLlView;

  private View closeTvView;

  @UiThread
  public SmMyOrderAcrivity_ViewBinding(SmMyOrderAcrivity target) {
    // The default source is the window's decor view, which only holds the layout's views once the
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyOrderAcrivity_ViewBinding(final SmMyOrderAcrivity target, View source) {
    this.target = target;

    View view;
    // The back row is both a field and a click source, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmMyOrderLoseEfficacyHintRl = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderLoseEfficacyHintRl, "field 'apsmMyOrderLoseEfficacyHintRl'", RelativeLayout.class);
    target.apsmMyOrderAllWorkRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderAllWorkRecyclerView, "field 'apsmMyOrderAllWorkRecyclerView'", RecyclerView.class);
    target.apsmMyOrderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderListRecyclerView, "field 'apsmMyOrderListRecyclerView'", RecyclerView.class);
    target.apsmMyOrderTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderTypeRecyclerView, "field 'apsmMyOrderTypeRecyclerView'", RecyclerView.class);
    target.apsmNoOrderLl = Utils.findRequiredViewAsType(source, R.id.apsmNoOrderLl, "field 'apsmNoOrderLl'", LinearLayout.class);
    target.apsmMyOrderTypeSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderTypeSwipeRefreshLayout, "field 'apsmMyOrderTypeSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmMyOrderPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmMyOrderPopupWindowRlBg, "field 'apsmMyOrderPopupWindowRlBg'", RelativeLayout.class);
    // The close text is looked up only to attach the click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.apsmMyOrderLoseEfficacyCloseTv, "method 'onViewClicked'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyOrderAcrivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer points at its old views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmMyOrderLoseEfficacyHintRl = null;
    target.apsmMyOrderAllWorkRecyclerView = null;
    target.apsmMyOrderListRecyclerView = null;
    target.apsmMyOrderTypeRecyclerView = null;
    target.apsmNoOrderLl = null;
    target.apsmMyOrderTypeSwipeRefreshLayout = null;
    target.apsmMyOrderPopupWindowRlBg = null;

    // Removes the click listeners, which hold the target, before dropping the view references.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
