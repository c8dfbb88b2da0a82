/*
 * Connects the home activity's fields to its layout views. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. The four bottom-tab
 * layouts also get click listeners that forward to `onViewClicked`. Those four views are kept in
 * fields of their own, so `unbind` can still detach the listeners after it has nulled the target's
 * fields.
 */
package com.norraren.allpeoplesavemoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class AllPeopleSaveMoneyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses that null to detect a second call.
   */
  private AllPeopleSaveMoneyHomeActivity target;

  /**
   * Kept separately from the target's fields because those are cleared first in unbind, while the
   * listeners on these views still have to be removed.
   */
  private View selectedLlClickView;
  private View makeMoneyLlClickView;
  private View findCouponLlClickView;
  private View mineLlClickView;

  @UiThread
  public AllPeopleSaveMoneyHomeActivity_ViewBinding(
      AllPeopleSaveMoneyHomeActivity target) {
    // The window's decor view is used as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllPeopleSaveMoneyHomeActivity_ViewBinding(
      final AllPeopleSaveMoneyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.saveMoneyViewpager = Utils.findRequiredViewAsType(source, R.id.save_money_viewpager, "field 'saveMoneyViewpager'", CustomViewPager.class);
    target.apsmSelectedIv = Utils.findRequiredViewAsType(source, R.id.apsm_selected_iv, "field 'apsmSelectedIv'", ImageView.class);
    target.apsmSelectedTv = Utils.findRequiredViewAsType(source, R.id.apsm_selected_tv, "field 'apsmSelectedTv'", TextView.class);
    // The description string names the field and the click method so that a missing or wrong-typed
    // view can be reported clearly at bind time.
    view = Utils.findRequiredView(source, R.id.apsm_selected_ll, "field 'apsmSelectedLl' and method 'onViewClicked'");
    target.apsmSelectedLl = Utils.castView(view, R.id.apsm_selected_ll, "field 'apsmSelectedLl'", LinearLayout.class);
    selectedLlClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap produces one
    // `onViewClicked` call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMakeMoneyIv = Utils.findRequiredViewAsType(source, R.id.apsm_make_money_iv, "field 'apsmMakeMoneyIv'", ImageView.class);
    target.apsmMakeMoneyTv = Utils.findRequiredViewAsType(source, R.id.apsm_make_money_tv, "field 'apsmMakeMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_make_money_ll, "field 'apsmMakeMoneyLl' and method 'onViewClicked'");
    target.apsmMakeMoneyLl = Utils.castView(view, R.id.apsm_make_money_ll, "field 'apsmMakeMoneyLl'", LinearLayout.class);
    makeMoneyLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmFindCouponIv = Utils.findRequiredViewAsType(source, R.id.apsm_find_coupon_iv, "field 'apsmFindCouponIv'", ImageView.class);
    target.apsmFindCouponTv = Utils.findRequiredViewAsType(source, R.id.apsm_find_coupon_tv, "field 'apsmFindCouponTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_find_coupon_ll, "field 'apsmFindCouponLl' and method 'onViewClicked'");
    target.apsmFindCouponLl = Utils.castView(view, R.id.apsm_find_coupon_ll, "field 'apsmFindCouponLl'", LinearLayout.class);
    findCouponLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmMineIv = Utils.findRequiredViewAsType(source, R.id.apsm_mine_iv, "field 'apsmMineIv'", ImageView.class);
    target.apsmMineTv = Utils.findRequiredViewAsType(source, R.id.apsm_mine_tv, "field 'apsmMineTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_mine_ll, "field 'apsmMineLl' and method 'onViewClicked'");
    target.apsmMineLl = Utils.castView(view, R.id.apsm_mine_ll, "field 'apsmMineLl'", LinearLayout.class);
    mineLlClickView = view;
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
    AllPeopleSaveMoneyHomeActivity target = this.target;
    // A second unbind throws, since the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyViewpager = null;
    target.apsmSelectedIv = null;
    target.apsmSelectedTv = null;
    target.apsmSelectedLl = null;
    target.apsmMakeMoneyIv = null;
    target.apsmMakeMoneyTv = null;
    target.apsmMakeMoneyLl = null;
    target.apsmFindCouponIv = null;
    target.apsmFindCouponTv = null;
    target.apsmFindCouponLl = null;
    target.apsmMineIv = null;
    target.apsmMineTv = null;
    target.apsmMineLl = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    selectedLlClickView.setOnClickListener(null);
    selectedLlClickView = null;
    makeMoneyLlClickView.setOnClickListener(null);
    makeMoneyLlClickView = null;
    findCouponLlClickView.setOnClickListener(null);
    findCouponLlClickView = null;
    mineLlClickView.setOnClickListener(null);
    mineLlClickView = null;
  }
}
