/*
 * Attaches the views of the rush-buy screen to fields of the activity and clears them again in
 * unbind. Each id is looked up under the root view and cast to the field's type, so a missing id
 * or a view of another class fails at construction rather than later. No click listeners are set,
 * so unbind has only fields to null. The binding is single-use: after unbind the target is null
 * and a second unbind throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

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
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmRushBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone and guards against
   * unbinding twice.
   */
  private ApsmRushBuyActivity target;

  @UiThread
  public ApsmRushBuyActivity_ViewBinding(ApsmRushBuyActivity target) {
    // Uses the window's decor view as root, so the whole window is searched and the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmRushBuyActivity_ViewBinding(ApsmRushBuyActivity target, View source) {
    this.target = target;

    target.saveMoneyBackRl = Utils.findRequiredViewAsType(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    target.real_time_sale_title = Utils.findRequiredViewAsType(source, R.id.real_time_sale_title, "field 'real_time_sale_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.realTimeSaleList = Utils.findRequiredViewAsType(source, R.id.real_time_sale_list, "field 'realTimeSaleList'", RecyclerView.class);
    target.realTimeSaleBgRl = Utils.findRequiredViewAsType(source, R.id.real_time_sale_bg_rl, "field 'realTimeSaleBgRl'", RelativeLayout.class);
    target.realTimeSaleFresh = Utils.findRequiredViewAsType(source, R.id.real_time_sale_fresh, "field 'realTimeSaleFresh'", SwipeRefreshLayout.class);
    // The head_rush_buy_*_top views below mix LinearLayout, TextView and ImageView types, and each
    // cast must match the element in the layout.
    target.head_rush_buy_select_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_select_top, "field 'head_rush_buy_select_top'", LinearLayout.class);
    target.head_rush_buy_sale_price_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_sale_price_top, "field 'head_rush_buy_sale_price_top'", LinearLayout.class);
    target.head_rush_buy_comprehensive_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_comprehensive_top, "field 'head_rush_buy_comprehensive_top'", TextView.class);
    target.head_rush_buy_sale_num_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_sale_num_top, "field 'head_rush_buy_sale_num_top'", TextView.class);
    target.head_rush_buy_sale_price_tv_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_sale_price_tv_top, "field 'head_rush_buy_sale_price_tv_top'", TextView.class);
    target.head_rush_buy_sale_price_iv_top = Utils.findRequiredViewAsType(source, R.id.head_rush_buy_sale_price_iv_top, "field 'head_rush_buy_sale_price_iv_top'", ImageView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.head_rush_buy_line_top = Utils.findRequiredView(source, R.id.head_rush_buy_line_top, "field 'head_rush_buy_line_top'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmRushBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the constructor needs a
    // matching line here so the activity does not keep views after unbind.
    target.saveMoneyBackRl = null;
    target.real_time_sale_title = null;
    target.saveMoneyTitleTxt = null;
    target.realTimeSaleList = null;
    target.realTimeSaleBgRl = null;
    target.realTimeSaleFresh = null;
    target.head_rush_buy_select_top = null;
    target.head_rush_buy_sale_price_top = null;
    target.head_rush_buy_comprehensive_top = null;
    target.head_rush_buy_sale_num_top = null;
    target.head_rush_buy_sale_price_tv_top = null;
    target.head_rush_buy_sale_price_iv_top = null;
    target.head_rush_buy_line_top = null;
  }
}
