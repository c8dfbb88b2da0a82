/*
 * Connects ApsmFreeShopActivity's annotated fields to views found by id and forwards back-area
 * clicks to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * window's decor view. The required-view lookups throw when an id is missing or has the wrong
 * type. unbind nulls those fields, removes the listener, and throws if it is called a second time.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmFreeShopActivity_ViewBinding implements Unbinder {
  private ApsmFreeShopActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View saveMoneyBackView;

  @UiThread
  public ApsmFreeShopActivity_ViewBinding(ApsmFreeShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmFreeShopActivity_ViewBinding(final ApsmFreeShopActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view cannot be found or
    // cast.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so the activity
    // finishes once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsm_free_shop_title = Utils.findRequiredViewAsType(source, R.id.apsm_free_shop_title, "field 'apsm_free_shop_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.apsmFreeShopTypeList = Utils.findRequiredViewAsType(source, R.id.apsm_free_shop_type_list, "field 'apsmFreeShopTypeList'", RecyclerView.class);
    target.freeShopGoodsList = Utils.findRequiredViewAsType(source, R.id.free_shop_goods_list, "field 'freeShopGoodsList'", RecyclerView.class);
    target.freeShopBgRl = Utils.findRequiredViewAsType(source, R.id.free_shop_bg_rl, "field 'freeShopBgRl'", RelativeLayout.class);
    target.freeShopFresh = Utils.findRequiredViewAsType(source, R.id.free_shop_fresh, "field 'freeShopFresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmFreeShopActivity target = this.target;
    // The target is cleared first, so a second unbind fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.apsm_free_shop_title = null;
    target.saveMoneyTitleTxt = null;
    target.apsmFreeShopTypeList = null;
    target.freeShopGoodsList = null;
    target.freeShopBgRl = null;
    target.freeShopFresh = null;

    saveMoneyBackView.setOnClickListener(null);
    saveMoneyBackView = null;
  }
}
