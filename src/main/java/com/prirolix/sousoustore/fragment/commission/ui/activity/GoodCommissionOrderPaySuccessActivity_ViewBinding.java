/*
 * Connects GoodCommissionOrderPaySuccessActivity to its layout: it looks up three views by id,
 * stores them in the activity's fields and sends clicks on the back and detail views to
 * onViewClicked. It keeps the two clickable views so unbind can detach their listeners and clear
 * every field, after which the instance cannot be used again.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class GoodCommissionOrderPaySuccessActivity_ViewBinding implements Unbinder {
  private GoodCommissionOrderPaySuccessActivity target;

  private View apsTitleBackLlView;

  private View paySuccessView;

  @UiThread
  public GoodCommissionOrderPaySuccessActivity_ViewBinding(GoodCommissionOrderPaySuccessActivity target) {
    // Uses the window's decor view as the root, so the views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodCommissionOrderPaySuccessActivity_ViewBinding(final GoodCommissionOrderPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // missing one of these views fails here rather than later.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener drops further clicks until the current one is handled, so a quick
    // double tap does not open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appCommissionPaySuccessTv, "field 'appCommissionPaySuccessTv' and method 'onViewClicked'");
    target.appCommissionPaySuccessTv = Utils.castView(view, R.id.appCommissionPaySuccessTv, "field 'appCommissionPaySuccessTv'", TextView.class);
    paySuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCommissionOrderPaySuccessActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.appCommissionPaySuccessTv = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    paySuccessView.setOnClickListener(null);
    paySuccessView = null;
  }
}
