/*
 * Binds SmMyCommissionActivity's layout views to its fields, sends taps on five of them to its
 * onViewClicked, and undoes all of this on unbind. The one-argument constructor searches under the
 * activity window's decor view, and the two-argument one does the lookups in layout order. The
 * five clickable views are kept in fields here so that unbind can detach their listeners. The
 * target reference also marks whether the binding is still live, so each instance can be unbound
 * only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SmMyCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to reject a second call.
   */
  private SmMyCommissionActivity target;

  /**
   * Held so that unbind can remove this view's click listener; the same View is also cast into the
   * target's typed field.
   */
  private View blackView;

  private View withdrawalView;

  private View questionClickView;

  private View lookAtAllView;

  private View allOrderView;

  @UiThread
  public SmMyCommissionActivity_ViewBinding(SmMyCommissionActivity target) {
    // The decor view is the root, so every id must be in the activity's content, and the content
    // must be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyCommissionActivity_ViewBinding(final SmMyCommissionActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one object is cast into the target field, stored for
    // unbind, and given a listener.
    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    target.apsmMyconmmissionViewbg = Utils.findRequiredView(source, R.id.apsm_myconmmission_viewbg, "field 'apsmMyconmmissionViewbg'");
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_black, "field 'apsmMyconmmissionBlack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the field description
    // otherwise, instead of failing later with a bare ClassCastException.
    target.apsmMyconmmissionBlack = Utils.castView(view, R.id.apsm_myconmmission_black, "field 'apsmMyconmmissionBlack'", ImageView.class);
    blackView = view;
    // DebouncingOnClickListener ignores clicks until a reset posted to the main thread runs, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and the activity tells them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need no
    // listener.
    target.apsmMyconmmissionTitle = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_title, "field 'apsmMyconmmissionTitle'", TextView.class);
    target.apsmMyconmmissionPriceTexthint = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_price_texthint, "field 'apsmMyconmmissionPriceTexthint'", TextView.class);
    target.apsmMyconmmissionMoneyhint = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_moneyhint, "field 'apsmMyconmmissionMoneyhint'", TextView.class);
    target.apsmMyconmmissionMoney = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_money, "field 'apsmMyconmmissionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_withdrawal, "field 'apsmMyconmmissionWithdrawal' and method 'onViewClicked'");
    target.apsmMyconmmissionWithdrawal = Utils.castView(view, R.id.apsm_myconmmission_withdrawal, "field 'apsmMyconmmissionWithdrawal'", ImageView.class);
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyconmmissionView = Utils.findRequiredView(source, R.id.apsm_myconmmission_view, "field 'apsmMyconmmissionView'");
    target.apsmMyconmmissionPayingTitle = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_paying_title, "field 'apsmMyconmmissionPayingTitle'", TextView.class);
    target.apsmMyconmmissionPayingNumTv = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_paying_num_tv, "field 'apsmMyconmmissionPayingNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_question_click, "field 'apsmMyconmmissionQuestionClick' and method 'onViewClicked'");
    target.apsmMyconmmissionQuestionClick = Utils.castView(view, R.id.apsm_myconmmission_question_click, "field 'apsmMyconmmissionQuestionClick'", RelativeLayout.class);
    questionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyconmmissionPayedTv = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_payed_tv, "field 'apsmMyconmmissionPayedTv'", TextView.class);
    target.apsmMyconmmissionSumTv = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_sum_tv, "field 'apsmMyconmmissionSumTv'", TextView.class);
    target.apsmMyconmmissionData = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_data, "field 'apsmMyconmmissionData'", RelativeLayout.class);
    target.apsmMyconmmissionTipsTv = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_tips_tv, "field 'apsmMyconmmissionTipsTv'", TextView.class);
    target.apsmMyconmmissionTipsRl = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_tips_rl, "field 'apsmMyconmmissionTipsRl'", RelativeLayout.class);
    target.apsmMyconmmissionReturnsDetailed = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_returns_detailed, "field 'apsmMyconmmissionReturnsDetailed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_look_at_all, "field 'apsmMyconmmissionLookAtAll' and method 'onViewClicked'");
    target.apsmMyconmmissionLookAtAll = Utils.castView(view, R.id.apsm_myconmmission_look_at_all, "field 'apsmMyconmmissionLookAtAll'", TextView.class);
    lookAtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyconmmissionLookAtAllImg = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_look_at_all_img, "field 'apsmMyconmmissionLookAtAllImg'", ImageView.class);
    target.apsmMyconmmissionRecyclerview = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_recyclerview, "field 'apsmMyconmmissionRecyclerview'", RecyclerView.class);
    target.apsm_myconmmission_order_null = Utils.findRequiredViewAsType(source, R.id.apsm_myconmmission_order_null, "field 'apsm_myconmmission_order_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apsm_myconmmission_all_order, "field 'apsm_myconmmission_all_order' and method 'onViewClicked'");
    target.apsm_myconmmission_all_order = Utils.castView(view, R.id.apsm_myconmmission_all_order, "field 'apsm_myconmmission_all_order'", TextView.class);
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyCommissionActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.apsmMyconmmissionViewbg = null;
    target.apsmMyconmmissionBlack = null;
    target.apsmMyconmmissionTitle = null;
    target.apsmMyconmmissionPriceTexthint = null;
    target.apsmMyconmmissionMoneyhint = null;
    target.apsmMyconmmissionMoney = null;
    target.apsmMyconmmissionWithdrawal = null;
    target.apsmMyconmmissionView = null;
    target.apsmMyconmmissionPayingTitle = null;
    target.apsmMyconmmissionPayingNumTv = null;
    target.apsmMyconmmissionQuestionClick = null;
    target.apsmMyconmmissionPayedTv = null;
    target.apsmMyconmmissionSumTv = null;
    target.apsmMyconmmissionData = null;
    target.apsmMyconmmissionTipsTv = null;
    target.apsmMyconmmissionTipsRl = null;
    target.apsmMyconmmissionReturnsDetailed = null;
    target.apsmMyconmmissionLookAtAll = null;
    target.apsmMyconmmissionLookAtAllImg = null;
    target.apsmMyconmmissionRecyclerview = null;
    target.apsm_myconmmission_order_null = null;
    target.apsm_myconmmission_all_order = null;

    // Listeners are detached too, because each anonymous listener captures target and would keep
    // the activity reachable from these views.
    blackView.setOnClickListener(null);
    blackView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    questionClickView.setOnClickListener(null);
    questionClickView = null;
    lookAtAllView.setOnClickListener(null);
    lookAtAllView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
  }
}
