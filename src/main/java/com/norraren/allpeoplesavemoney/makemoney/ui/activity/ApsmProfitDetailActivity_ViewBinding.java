/*
 * Connects ApsmProfitDetailActivity to its layout. It looks up every annotated view under a root
 * view, casts it to the field's type, and stores it in the activity's field. For the four
 * clickable views, it attaches a debouncing listener that forwards the click to onViewClicked, and
 * keeps a reference to each of those views. unbind then clears the activity's fields and removes
 * those listeners, and it can run only once.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class ApsmProfitDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ApsmProfitDetailActivity target;

  /**
   * These references let unbind remove the click listeners after the activity's own fields have
   * been cleared.
   */
  private View saveMoneyBackRlView;
  private View apsmProfitInfoPayedLlView;
  private View apsmProfitInfoPayingLlView;
  private View saveMoneyQuestionRlView;

  @UiThread
  public ApsmProfitDetailActivity_ViewBinding(ApsmProfitDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmProfitDetailActivity_ViewBinding(final ApsmProfitDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The message names both the field and the click method that
    // depend on this view, which points to the layout that lacks it.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable post has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step; no reference is kept because
    // there is no listener to remove.
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.apsmProfitInfoPayedTv = Utils.findRequiredViewAsType(source, R.id.apsm_profit_info_payed_tv, "field 'apsmProfitInfoPayedTv'", TextView.class);
    // Stored as a plain View, so no cast is needed for the underline.
    target.apsmProfitInfoPayedLine = Utils.findRequiredView(source, R.id.apsm_profit_info_payed_line, "field 'apsmProfitInfoPayedLine'");
    view = Utils.findRequiredView(source, R.id.apsm_profit_info_payed_ll, "field 'apsmProfitInfoPayedLl' and method 'onViewClicked'");
    target.apsmProfitInfoPayedLl = Utils.castView(view, R.id.apsm_profit_info_payed_ll, "field 'apsmProfitInfoPayedLl'", RelativeLayout.class);
    apsmProfitInfoPayedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmProfitInfoPayingTv = Utils.findRequiredViewAsType(source, R.id.apsm_profit_info_paying_tv, "field 'apsmProfitInfoPayingTv'", TextView.class);
    target.apsmProfitInfoPayingLine = Utils.findRequiredView(source, R.id.apsm_profit_info_paying_line, "field 'apsmProfitInfoPayingLine'");
    view = Utils.findRequiredView(source, R.id.apsm_profit_info_paying_ll, "field 'apsmProfitInfoPayingLl' and method 'onViewClicked'");
    target.apsmProfitInfoPayingLl = Utils.castView(view, R.id.apsm_profit_info_paying_ll, "field 'apsmProfitInfoPayingLl'", RelativeLayout.class);
    apsmProfitInfoPayingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_money_question_rl, "field 'save_money_question_rl' and method 'onViewClicked'");
    target.save_money_question_rl = Utils.castView(view, R.id.save_money_question_rl, "field 'save_money_question_rl'", RelativeLayout.class);
    saveMoneyQuestionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmProfitInfoVp = Utils.findRequiredViewAsType(source, R.id.apsm_profit_info_vp, "field 'apsmProfitInfoVp'", CustomViewPager.class);
  }

  /**
   * Must be called at most once. The second call throws because target has already been set to
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApsmProfitDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.saveMoneyBackRl = null;
    target.saveMoneyTitleTxt = null;
    target.apsmProfitInfoPayedTv = null;
    target.apsmProfitInfoPayedLine = null;
    target.apsmProfitInfoPayedLl = null;
    target.apsmProfitInfoPayingTv = null;
    target.apsmProfitInfoPayingLine = null;
    target.apsmProfitInfoPayingLl = null;
    target.save_money_question_rl = null;
    target.apsmProfitInfoVp = null;

    // Removing the listeners stops stale clicks from calling onViewClicked on an activity that has
    // been unbound.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    apsmProfitInfoPayedLlView.setOnClickListener(null);
    apsmProfitInfoPayedLlView = null;
    apsmProfitInfoPayingLlView.setOnClickListener(null);
    apsmProfitInfoPayingLlView = null;
    saveMoneyQuestionRlView.setOnClickListener(null);
    saveMoneyQuestionRlView = null;
  }
}
