/*
 * Connects the activity's annotated fields to views found by id under a root view, and sends
 * clicks on the back control to onViewClicked. The binding keeps a reference to the activity until
 * unbind clears that reference, nulls every bound field and removes the click listener. Calling
 * unbind a second time throws.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmMyFansItemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private SmMyFansItemActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View apsTitleBackLlView;

  @UiThread
  public SmMyFansItemActivity_ViewBinding(SmMyFansItemActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyFansItemActivity_ViewBinding(final SmMyFansItemActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looks the view up and also checks that it is of the given class, reporting the named field
    // if either step fails.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmMyFansUpgradeTv = Utils.findRequiredViewAsType(source, R.id.apsmMyFansUpgradeTv, "field 'apsmMyFansUpgradeTv'", TextView.class);
    target.apsmMyFansUpgradeRl = Utils.findRequiredViewAsType(source, R.id.apsmMyFansUpgradeRl, "field 'apsmMyFansUpgradeRl'", RelativeLayout.class);
    target.apsmAllFansTv = Utils.findRequiredViewAsType(source, R.id.apsmAllFansTv, "field 'apsmAllFansTv'", TextView.class);
    // Bound as a plain View, so no type check is applied.
    target.apsmAllFansView = Utils.findRequiredView(source, R.id.apsmAllFansView, "field 'apsmAllFansView'");
    target.apsmAllFansRl = Utils.findRequiredViewAsType(source, R.id.apsmAllFansRl, "field 'apsmAllFansRl'", RelativeLayout.class);
    target.apsmDirectFansTv = Utils.findRequiredViewAsType(source, R.id.apsmDirectFansTv, "field 'apsmDirectFansTv'", TextView.class);
    target.apsmDirectFansView = Utils.findRequiredView(source, R.id.apsmDirectFansView, "field 'apsmDirectFansView'");
    target.apsmDirectFansRl = Utils.findRequiredViewAsType(source, R.id.apsmDirectFansRl, "field 'apsmDirectFansRl'", RelativeLayout.class);
    target.apsmIndirectFansTv = Utils.findRequiredViewAsType(source, R.id.apsmIndirectFansTv, "field 'apsmIndirectFansTv'", TextView.class);
    target.apsmIndirectFansView = Utils.findRequiredView(source, R.id.apsmIndirectFansView, "field 'apsmIndirectFansView'");
    target.apsmIndirectFansRl = Utils.findRequiredViewAsType(source, R.id.apsmIndirectFansRl, "field 'apsmIndirectFansRl'", RelativeLayout.class);
    target.apsmMyFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyFansRecyclerView, "field 'apsmMyFansRecyclerView'", RecyclerView.class);
    target.apsmNoMyFansImageView = Utils.findRequiredViewAsType(source, R.id.apsmNoMyFansImageView, "field 'apsmNoMyFansImageView'", ImageView.class);
    target.apsmNoMyFansRl = Utils.findRequiredViewAsType(source, R.id.apsmNoMyFansRl, "field 'apsmNoMyFansRl'", RelativeLayout.class);
    target.apsmInviteFansRl = Utils.findRequiredViewAsType(source, R.id.apsmInviteFansRl, "field 'apsmInviteFansRl'", RelativeLayout.class);
    target.apsmMyFansSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMyFansSwipeRefreshLayout, "field 'apsmMyFansSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmFansNavigationLl = Utils.findRequiredViewAsType(source, R.id.apsmFansNavigationLl, "field 'apsmFansNavigationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyFansItemActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmMyFansUpgradeTv = null;
    target.apsmMyFansUpgradeRl = null;
    target.apsmAllFansTv = null;
    target.apsmAllFansView = null;
    target.apsmAllFansRl = null;
    target.apsmDirectFansTv = null;
    target.apsmDirectFansView = null;
    target.apsmDirectFansRl = null;
    target.apsmIndirectFansTv = null;
    target.apsmIndirectFansView = null;
    target.apsmIndirectFansRl = null;
    target.apsmMyFansRecyclerView = null;
    target.apsmNoMyFansImageView = null;
    target.apsmNoMyFansRl = null;
    target.apsmInviteFansRl = null;
    target.apsmMyFansSwipeRefreshLayout = null;
    target.apsmFansNavigationLl = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
  }
}
