/*
 * Connects NewHomeOrdinaryFragment's annotated fields to views found under source, and sends
 * clicks on the two tab layouts to onViewClicked. The constructor fills every field and attaches
 * the two click listeners, and unbind undoes both steps. The two view fields keep the clicked
 * layouts, so unbind can still detach their listeners after the target's references are cleared.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class NewHomeOrdinaryFragment_ViewBinding implements Unbinder {
  private NewHomeOrdinaryFragment target;

  /**
   * Kept only so unbind can remove the free-upgrade layout's click listener.
   */
  private View view2131301696;

  /**
   * Kept only so unbind can remove the buy-upgrade layout's click listener.
   */
  private View view2131301693;

  @UiThread
  public NewHomeOrdinaryFragment_ViewBinding(final NewHomeOrdinaryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text names the field in that message.
    target.newOrdinaryFreeUpgradeTv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_free_upgrade_tv, "field 'newOrdinaryFreeUpgradeTv'", TextView.class);
    target.new_ordinary_title_tv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_title_tv, "field 'new_ordinary_title_tv'", TextView.class);
    target.newOrdinaryFreeUpgradeLine = Utils.findRequiredView(source, R.id.new_ordinary_free_upgrade_line, "field 'newOrdinaryFreeUpgradeLine'");
    // One lookup serves both the field and the click handler, so the view is found as a plain View
    // and then cast to LinearLayout separately.
    view = Utils.findRequiredView(source, R.id.new_ordinary_free_upgrade_ll, "field 'newOrdinaryFreeUpgradeLl' and method 'onViewClicked'");
    target.newOrdinaryFreeUpgradeLl = Utils.castView(view, R.id.new_ordinary_free_upgrade_ll, "field 'newOrdinaryFreeUpgradeLl'", LinearLayout.class);
    view2131301696 = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so quick
    // repeated taps do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newOrdinaryBuyUpgradeTv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_buy_upgrade_tv, "field 'newOrdinaryBuyUpgradeTv'", TextView.class);
    target.newOrdinaryBuyUpgradeLine = Utils.findRequiredView(source, R.id.new_ordinary_buy_upgrade_line, "field 'newOrdinaryBuyUpgradeLine'");
    view = Utils.findRequiredView(source, R.id.new_ordinary_buy_upgrade_ll, "field 'newOrdinaryBuyUpgradeLl' and method 'onViewClicked'");
    target.newOrdinaryBuyUpgradeLl = Utils.castView(view, R.id.new_ordinary_buy_upgrade_ll, "field 'newOrdinaryBuyUpgradeLl'", LinearLayout.class);
    view2131301693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeOrdinaryVp = Utils.findRequiredViewAsType(source, R.id.home_ordinary_vp, "field 'homeOrdinaryVp'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeOrdinaryFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newOrdinaryFreeUpgradeTv = null;
    target.new_ordinary_title_tv = null;
    target.newOrdinaryFreeUpgradeLine = null;
    target.newOrdinaryFreeUpgradeLl = null;
    target.newOrdinaryBuyUpgradeTv = null;
    target.newOrdinaryBuyUpgradeLine = null;
    target.newOrdinaryBuyUpgradeLl = null;
    target.homeOrdinaryVp = null;

    // Listeners are removed through the kept views, since the target's own fields were cleared
    // just above.
    view2131301696.setOnClickListener(null);
    view2131301696 = null;
    view2131301693.setOnClickListener(null);
    view2131301693 = null;
  }
}
