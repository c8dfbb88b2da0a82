/*
 * Binds the views of ApsmShopCardManageActivity's layout into its fields and routes clicks on six
 * of them to the activity's onViewClicked, acting as its ButterKnife Unbinder. The one-argument
 * constructor searches under the activity window's decor view, while the two-argument one accepts
 * any root view. Each lookup is by resource id and fails when the id is missing or the view has
 * the wrong type, so the layout must contain all fourteen bound views. unbind may be called only
 * once; afterwards the activity's bound fields are null and the six views no longer forward
 * clicks.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmShopCardManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private ApsmShopCardManageActivity target;

  /**
   * Only views that received a click listener are kept, so unbind can detach their listeners; the
   * other bound views need no reference here.
   */
  private View saveMoneyBackRlView;
  private View shopCardManageSearchCloseView;
  private View shopCardManageSearchBtnView;
  private View saveMoneyRightTxtView;
  private View shopCardManageNullBtnView;
  private View shopCardManageBtnView;

  @UiThread
  public ApsmShopCardManageActivity_ViewBinding(ApsmShopCardManageActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmShopCardManageActivity_ViewBinding(final ApsmShopCardManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView raises an error quoting this description when the id is not under source;
    // castView then checks that the view is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. All six listeners pass the clicked view to the same onViewClicked, which has to
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.shop_card_manage_title = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_title, "field 'shop_card_manage_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_card_manage_search_close, "field 'shop_card_manage_search_close' and method 'onViewClicked'");
    target.shop_card_manage_search_close = Utils.castView(view, R.id.shop_card_manage_search_close, "field 'shop_card_manage_search_close'", RelativeLayout.class);
    shopCardManageSearchCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.shopCardManageSearchEv = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_search_ev, "field 'shopCardManageSearchEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_card_manage_search_btn, "field 'shopCardManageSearchBtn' and method 'onViewClicked'");
    target.shopCardManageSearchBtn = Utils.castView(view, R.id.shop_card_manage_search_btn, "field 'shopCardManageSearchBtn'", TextView.class);
    shopCardManageSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_money_right_txt, "field 'save_money_right_txt' and method 'onViewClicked'");
    target.save_money_right_txt = Utils.castView(view, R.id.save_money_right_txt, "field 'save_money_right_txt'", TextView.class);
    saveMoneyRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCardManageArea = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_area, "field 'shopCardManageArea'", LinearLayout.class);
    target.shop_card_manage_null_ll = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_null_ll, "field 'shop_card_manage_null_ll'", LinearLayout.class);
    target.shop_card_manage_null_tv = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_null_tv, "field 'shop_card_manage_null_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_card_manage_null_btn, "field 'shop_card_manage_null_btn' and method 'onViewClicked'");
    target.shop_card_manage_null_btn = Utils.castView(view, R.id.shop_card_manage_null_btn, "field 'shop_card_manage_null_btn'", TextView.class);
    shopCardManageNullBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_card_manage_btn, "field 'shopCardManageBtn' and method 'onViewClicked'");
    target.shopCardManageBtn = Utils.castView(view, R.id.shop_card_manage_btn, "field 'shopCardManageBtn'", TextView.class);
    shopCardManageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopCardManageBottom = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_bottom, "field 'shopCardManageBottom'", RelativeLayout.class);
    // The RecyclerView is the last binding. Any id missing from the layout stops the constructor
    // with an error, so the fields after it stay unset.
    target.shopCardManageList = Utils.findRequiredViewAsType(source, R.id.shop_card_manage_list, "field 'shopCardManageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so a repeated unbind throws instead of
    // nulling the fields twice.
    ApsmShopCardManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.shop_card_manage_title = null;
    target.shop_card_manage_search_close = null;
    target.saveMoneyTitleTxt = null;
    target.shopCardManageSearchEv = null;
    target.shopCardManageSearchBtn = null;
    target.save_money_right_txt = null;
    target.shopCardManageArea = null;
    target.shop_card_manage_null_ll = null;
    target.shop_card_manage_null_tv = null;
    target.shop_card_manage_null_btn = null;
    target.shopCardManageBtn = null;
    target.shopCardManageBottom = null;
    target.shopCardManageList = null;

    // Listeners are removed through the stored views, not through target's fields, because those
    // fields were cleared just above.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    shopCardManageSearchCloseView.setOnClickListener(null);
    shopCardManageSearchCloseView = null;
    shopCardManageSearchBtnView.setOnClickListener(null);
    shopCardManageSearchBtnView = null;
    saveMoneyRightTxtView.setOnClickListener(null);
    saveMoneyRightTxtView = null;
    shopCardManageNullBtnView.setOnClickListener(null);
    shopCardManageNullBtnView = null;
    shopCardManageBtnView.setOnClickListener(null);
    shopCardManageBtnView = null;
  }
}
