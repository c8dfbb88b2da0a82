/*
 * Connects NewHomeOrdinaryActivity's annotated fields to views found by id under a root view, and
 * routes clicks on the free tab, the buy tab and the back area to onViewClicked. Each lookup
 * requires the view to exist, and typed lookups also require the given class, so a layout lacking
 * one fails in the constructor with the quoted field name in the message. The three clickable
 * views are kept so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

@SuppressWarnings("all")
public class NewHomeOrdinaryActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private NewHomeOrdinaryActivity target;

  /**
   * This view, like the two after it, is held only so unbind can remove the listener set on it.
   */
  private View view7f091540;

  private View view7f09153d;

  private View view7f09153b;

  @UiThread
  public NewHomeOrdinaryActivity_ViewBinding(NewHomeOrdinaryActivity target) {
    // This uses the window's decor view as the root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeOrdinaryActivity_ViewBinding(final NewHomeOrdinaryActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view: the view is found once untyped, then cast
    // for the field and kept for unbind.
    View view;
    target.newOrdinaryFreeUpgradeTv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_free_upgrade_tv, "field 'newOrdinaryFreeUpgradeTv'", TextView.class);
    target.new_ordinary_title_tv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_title_tv, "field 'new_ordinary_title_tv'", TextView.class);
    target.newOrdinaryFreeUpgradeLine = Utils.findRequiredView(source, R.id.new_ordinary_free_upgrade_line, "field 'newOrdinaryFreeUpgradeLine'");
    view = Utils.findRequiredView(source, R.id.new_ordinary_free_upgrade_ll, "field 'newOrdinaryFreeUpgradeLl' and method 'onViewClicked'");
    target.newOrdinaryFreeUpgradeLl = Utils.castView(view, R.id.new_ordinary_free_upgrade_ll, "field 'newOrdinaryFreeUpgradeLl'", LinearLayout.class);
    view7f091540 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on a tab runs onViewClicked once.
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
    view7f09153d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.homeOrdinaryVp = Utils.findRequiredViewAsType(source, R.id.home_ordinary_vp, "field 'homeOrdinaryVp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.new_ordinary_back_rl, "field 'new_ordinary_back_rl' and method 'onViewClicked'");
    target.new_ordinary_back_rl = Utils.castView(view, R.id.new_ordinary_back_rl, "field 'new_ordinary_back_rl'", RelativeLayout.class);
    view7f09153b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.new_ordinary_back_iv = Utils.findRequiredViewAsType(source, R.id.new_ordinary_back_iv, "field 'new_ordinary_back_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeOrdinaryActivity target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; any later use of them in the
    // activity throws NullPointerException.
    target.newOrdinaryFreeUpgradeTv = null;
    target.new_ordinary_title_tv = null;
    target.newOrdinaryFreeUpgradeLine = null;
    target.newOrdinaryFreeUpgradeLl = null;
    target.newOrdinaryBuyUpgradeTv = null;
    target.newOrdinaryBuyUpgradeLine = null;
    target.newOrdinaryBuyUpgradeLl = null;
    target.homeOrdinaryVp = null;
    target.new_ordinary_back_rl = null;
    target.new_ordinary_back_iv = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // activity through the captured target.
    view7f091540.setOnClickListener(null);
    view7f091540 = null;
    view7f09153d.setOnClickListener(null);
    view7f09153d = null;
    view7f09153b.setOnClickListener(null);
    view7f09153b = null;
  }
}
