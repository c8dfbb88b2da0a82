/*
 * Connects MyInviteIncomeActivity's fields to views in its layout, routes three views' clicks to
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each id under the
 * given root view and casts the result to the field's type. It also keeps the clickable views in
 * view7f090242, view7f090251 and view7f09024b so that unbind can detach their listeners. unbind
 * nulls the activity's fields and the stored views, and a second call throws.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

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
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class MyInviteIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null after unbinding, which marks
   * this binding as used.
   */
  private MyInviteIncomeActivity target;

  /**
   * Stored only so unbind can remove the click listener from this view, as with the two fields
   * below.
   */
  private View view7f090242;

  private View view7f090251;

  private View view7f09024b;

  @UiThread
  public MyInviteIncomeActivity_ViewBinding(MyInviteIncomeActivity target) {
    // Using the activity's decor view as the root lets every layout id be searched from the top of
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteIncomeActivity_ViewBinding(final MyInviteIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout that
    // drops one of these views fails here at once.
    view = Utils.findRequiredView(source, R.id.appMyCommissionBlackImageView, "field 'appMyCommissionBlackImageView' and method 'onViewClicked'");
    target.appMyCommissionBlackImageView = Utils.castView(view, R.id.appMyCommissionBlackImageView, "field 'appMyCommissionBlackImageView'", ImageView.class);
    view7f090242 = view;
    // The listener's doClick hands the clicked view to onViewClicked, where its id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appMyCommissionMoneyTv = Utils.findRequiredViewAsType(source, R.id.appMyCommissionMoneyTv, "field 'appMyCommissionMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appMyCommissionWithdrawalImageView, "field 'appMyCommissionWithdrawalImageView' and method 'onViewClicked'");
    target.appMyCommissionWithdrawalImageView = Utils.castView(view, R.id.appMyCommissionWithdrawalImageView, "field 'appMyCommissionWithdrawalImageView'", ImageView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.appMyCommissionView = Utils.findRequiredView(source, R.id.appMyCommissionView, "field 'appMyCommissionView'");
    target.appMyCommissionPayingTitleTv = Utils.findRequiredViewAsType(source, R.id.appMyCommissionPayingTitleTv, "field 'appMyCommissionPayingTitleTv'", TextView.class);
    target.appMyCommissionPayingNumTv = Utils.findRequiredViewAsType(source, R.id.appMyCommissionPayingNumTv, "field 'appMyCommissionPayingNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appMyCommissionQuestionClickRl, "field 'appMyCommissionQuestionClickRl' and method 'onViewClicked'");
    target.appMyCommissionQuestionClickRl = Utils.castView(view, R.id.appMyCommissionQuestionClickRl, "field 'appMyCommissionQuestionClickRl'", RelativeLayout.class);
    view7f09024b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appMyCommissionPayedTv = Utils.findRequiredViewAsType(source, R.id.appMyCommissionPayedTv, "field 'appMyCommissionPayedTv'", TextView.class);
    target.appMyCommissionSumTv = Utils.findRequiredViewAsType(source, R.id.appMyCommissionSumTv, "field 'appMyCommissionSumTv'", TextView.class);
    target.appMyCommissionDataRl = Utils.findRequiredViewAsType(source, R.id.appMyCommissionDataRl, "field 'appMyCommissionDataRl'", LinearLayout.class);
    target.appMyCommissionRecyclerView = Utils.findRequiredViewAsType(source, R.id.appMyCommissionRecyclerView, "field 'appMyCommissionRecyclerView'", PullLoadMoreRecyclerView.class);
    target.appMyCommissionOrderNullLl = Utils.findRequiredViewAsType(source, R.id.appMyCommissionOrderNullLl, "field 'appMyCommissionOrderNullLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteIncomeActivity target = this.target;
    // A second unbind fails this check because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appMyCommissionBlackImageView = null;
    target.appMyCommissionMoneyTv = null;
    target.appMyCommissionWithdrawalImageView = null;
    target.appMyCommissionView = null;
    target.appMyCommissionPayingTitleTv = null;
    target.appMyCommissionPayingNumTv = null;
    target.appMyCommissionQuestionClickRl = null;
    target.appMyCommissionPayedTv = null;
    target.appMyCommissionSumTv = null;
    target.appMyCommissionDataRl = null;
    target.appMyCommissionRecyclerView = null;
    target.appMyCommissionOrderNullLl = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
  }
}
