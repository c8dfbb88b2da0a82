/*
 * Binds the views of SmNotSufficientFundsActivity's layout to the activity's fields and routes
 * five clickable views to its onViewClicked(View) method. The constructor looks up each id under a
 * root view, casts it to the field's declared type, stores it on the activity and attaches a click
 * listener where one is needed. The views that get listeners are also kept in this object so
 * unbind() can detach them later. unbind() clears every field and listener, and it must be called
 * once and only once per binding.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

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

import com.norraren.allpeoplesavemoney.R;

public class SmNotSufficientFundsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null marks the binding
   * as cleared.
   */
  private SmNotSufficientFundsActivity target;

  /**
   * Kept alongside the activity's field because unbind() nulls that field first and still needs
   * this reference to remove the click listener.
   */
  private View apsTitleBackLlView;

  /**
   * Same role as apsTitleBackLlView, for the third-tier button.
   */
  private View apsmNotSufficientFundsTopThreeBtnTvView;

  /**
   * Same role as apsTitleBackLlView, for the fourth-tier button.
   */
  private View apsmNotSufficientFundsTopFourBtnTvView;

  /**
   * Same role as apsTitleBackLlView, for the fifth-tier button.
   */
  private View apsmNotSufficientFundsTopFiveBtnTvView;

  /**
   * Same role as apsTitleBackLlView, for the draw button.
   */
  private View apsmNotSufficientFundsTopFiveBtnDrawTvView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be inside the
   * activity's window content; if the layout is not yet inflated, the first lookup throws.
   */
  @UiThread
  public SmNotSufficientFundsActivity_ViewBinding(SmNotSufficientFundsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the lookups in order, so a missing or mistyped id throws partway through and leaves
   * the fields assigned so far already set on the activity.
   */
  @UiThread
  public SmNotSufficientFundsActivity_ViewBinding(final SmNotSufficientFundsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and the message
    // includes the field and method description given here.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    // castView throws IllegalStateException if the found view is not a LinearLayout, which matches
    // the field's declared type.
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // DebouncingOnClickListener drops a click that arrives before a previous debounced click's
    // re-enable post has run, which blocks double taps from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that one shared handler can branch on its id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // need no listener.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmSmNotSufficientFundsPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmSmNotSufficientFundsPopupWindowRlBg, "field 'apsmSmNotSufficientFundsPopupWindowRlBg'", RelativeLayout.class);
    target.apsmNotSufficientFundsTopOneImageView = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopOneImageView, "field 'apsmNotSufficientFundsTopOneImageView'", ImageView.class);
    target.apsmNotSufficientFundsTopOneHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopOneHintTv, "field 'apsmNotSufficientFundsTopOneHintTv'", TextView.class);
    target.apsmNotSufficientFundsTopOneTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopOneTv, "field 'apsmNotSufficientFundsTopOneTv'", TextView.class);
    target.apsmNotSufficientFundsTopFourBottomToBottomTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFourBottomToBottomTv, "field 'apsmNotSufficientFundsTopFourBottomToBottomTv'", TextView.class);
    target.apsmNotSufficientFundsTopThreeTopLeftTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopThreeTopLeftTv, "field 'apsmNotSufficientFundsTopThreeTopLeftTv'", TextView.class);
    target.apsmNotSufficientFundsTopThreeTopRightTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopThreeTopRightTv, "field 'apsmNotSufficientFundsTopThreeTopRightTv'", TextView.class);
    target.apsmNotSufficientFundsTopThreeBottomTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopThreeBottomTv, "field 'apsmNotSufficientFundsTopThreeBottomTv'", TextView.class);
    // Same find, cast, store and listen pattern as the back button, applied to the third-tier
    // button.
    view = Utils.findRequiredView(source, R.id.apsmNotSufficientFundsTopThreeBtnTv, "field 'apsmNotSufficientFundsTopThreeBtnTv' and method 'onViewClicked'");
    target.apsmNotSufficientFundsTopThreeBtnTv = Utils.castView(view, R.id.apsmNotSufficientFundsTopThreeBtnTv, "field 'apsmNotSufficientFundsTopThreeBtnTv'", TextView.class);
    apsmNotSufficientFundsTopThreeBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click sources call the same method, so onViewClicked must tell them apart by
        // the view id.
        target.onViewClicked(p0);
      }
    });
    target.apsmNotSufficientFundsTopFourTopLeftTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFourTopLeftTv, "field 'apsmNotSufficientFundsTopFourTopLeftTv'", TextView.class);
    target.apsmNotSufficientFundsTopFourTopRightTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFourTopRightTv, "field 'apsmNotSufficientFundsTopFourTopRightTv'", TextView.class);
    target.apsmNotSufficientFundsTopFourBottomTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFourBottomTv, "field 'apsmNotSufficientFundsTopFourBottomTv'", TextView.class);
    // Fourth-tier button, wired the same way.
    view = Utils.findRequiredView(source, R.id.apsmNotSufficientFundsTopFourBtnTv, "field 'apsmNotSufficientFundsTopFourBtnTv' and method 'onViewClicked'");
    target.apsmNotSufficientFundsTopFourBtnTv = Utils.castView(view, R.id.apsmNotSufficientFundsTopFourBtnTv, "field 'apsmNotSufficientFundsTopFourBtnTv'", TextView.class);
    apsmNotSufficientFundsTopFourBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmNotSufficientFundsTopFiveTopLeftTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveTopLeftTv, "field 'apsmNotSufficientFundsTopFiveTopLeftTv'", TextView.class);
    target.apsmNotSufficientFundsTopFiveTopRightTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveTopRightTv, "field 'apsmNotSufficientFundsTopFiveTopRightTv'", TextView.class);
    target.apsmNotSufficientFundsTopFiveBottomTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveBottomTv, "field 'apsmNotSufficientFundsTopFiveBottomTv'", TextView.class);
    // Fifth-tier button, wired the same way.
    view = Utils.findRequiredView(source, R.id.apsmNotSufficientFundsTopFiveBtnTv, "field 'apsmNotSufficientFundsTopFiveBtnTv' and method 'onViewClicked'");
    target.apsmNotSufficientFundsTopFiveBtnTv = Utils.castView(view, R.id.apsmNotSufficientFundsTopFiveBtnTv, "field 'apsmNotSufficientFundsTopFiveBtnTv'", TextView.class);
    apsmNotSufficientFundsTopFiveBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmNotSufficientFundsCenterCt = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsCenterCt, "field 'apsmNotSufficientFundsCenterCt'", LinearLayout.class);
    target.apsmNotSufficientFundsTopFourImageView = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFourImageView, "field 'apsmNotSufficientFundsTopFourImageView'", ImageView.class);
    target.apsmNotSufficientFundsBottomHintTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsBottomHintTv, "field 'apsmNotSufficientFundsBottomHintTv'", TextView.class);
    target.apsmNotSufficientFundsBottomHintTwoTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsBottomHintTwoTv, "field 'apsmNotSufficientFundsBottomHintTwoTv'", TextView.class);
    target.apsmNotSufficientFundsBottomHintLl = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsBottomHintLl, "field 'apsmNotSufficientFundsBottomHintLl'", LinearLayout.class);
    target.apsmNotSufficlientFundsTopRl = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficlientFundsTopRl, "field 'apsmNotSufficlientFundsTopRl'", RelativeLayout.class);
    target.apsmNotSufficlientFundsCenterRl = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficlientFundsCenterRl, "field 'apsmNotSufficlientFundsCenterRl'", RelativeLayout.class);
    target.apsmNotSufficlientFundsBottomRl = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficlientFundsBottomRl, "field 'apsmNotSufficlientFundsBottomRl'", RelativeLayout.class);
    target.apsmNotSufficlientFundsBottomDrawRl = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficlientFundsBottomDrawRl, "field 'apsmNotSufficlientFundsBottomDrawRl'", RelativeLayout.class);
    // Draw button, the fifth and last view with a listener; it needs a matching release step in
    // unbind().
    view = Utils.findRequiredView(source, R.id.apsmNotSufficientFundsTopFiveBtnDrawTv, "field 'apsmNotSufficientFundsTopFiveBtnDrawTv' and method 'onViewClicked'");
    target.apsmNotSufficientFundsTopFiveBtnDrawTv = Utils.castView(view, R.id.apsmNotSufficientFundsTopFiveBtnDrawTv, "field 'apsmNotSufficientFundsTopFiveBtnDrawTv'", TextView.class);
    apsmNotSufficientFundsTopFiveBtnDrawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmNotSufficientFundsTopFiveBottomDrawTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveBottomDrawTv, "field 'apsmNotSufficientFundsTopFiveBottomDrawTv'", TextView.class);
    target.apsmNotSufficientFundsTopFiveTopLeftDrawTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveTopLeftDrawTv, "field 'apsmNotSufficientFundsTopFiveTopLeftDrawTv'", TextView.class);
    target.apsmNotSufficientFundsTopFiveTopRightDrawTv = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopFiveTopRightDrawTv, "field 'apsmNotSufficientFundsTopFiveTopRightDrawTv'", TextView.class);
    // The RecyclerView is only located and cast here; this code sets no adapter or layout manager
    // on it.
    target.apsmNotSufficientFundsTopTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmNotSufficientFundsTopTwoRecyclerView, "field 'apsmNotSufficientFundsTopTwoRecyclerView'", RecyclerView.class);
  }

  /**
   * Releases the activity's view references and listeners, and it must run at most once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmNotSufficientFundsActivity target = this.target;
    // A second call finds target already null and throws, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the rest of the work, so even if a later step throws, another
    // call still fails fast.
    this.target = null;

    // After this point every bound field on the activity reads null, so any code that runs later
    // must not touch these views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmSmNotSufficientFundsPopupWindowRlBg = null;
    target.apsmNotSufficientFundsTopOneImageView = null;
    target.apsmNotSufficientFundsTopOneHintTv = null;
    target.apsmNotSufficientFundsTopOneTv = null;
    target.apsmNotSufficientFundsTopFourBottomToBottomTv = null;
    target.apsmNotSufficientFundsTopThreeTopLeftTv = null;
    target.apsmNotSufficientFundsTopThreeTopRightTv = null;
    target.apsmNotSufficientFundsTopThreeBottomTv = null;
    target.apsmNotSufficientFundsTopThreeBtnTv = null;
    target.apsmNotSufficientFundsTopFourTopLeftTv = null;
    target.apsmNotSufficientFundsTopFourTopRightTv = null;
    target.apsmNotSufficientFundsTopFourBottomTv = null;
    target.apsmNotSufficientFundsTopFourBtnTv = null;
    target.apsmNotSufficientFundsTopFiveTopLeftTv = null;
    target.apsmNotSufficientFundsTopFiveTopRightTv = null;
    target.apsmNotSufficientFundsTopFiveBottomTv = null;
    target.apsmNotSufficientFundsTopFiveBtnTv = null;
    target.apsmNotSufficientFundsCenterCt = null;
    target.apsmNotSufficientFundsTopFourImageView = null;
    target.apsmNotSufficientFundsBottomHintTv = null;
    target.apsmNotSufficientFundsBottomHintTwoTv = null;
    target.apsmNotSufficientFundsBottomHintLl = null;
    target.apsmNotSufficlientFundsTopRl = null;
    target.apsmNotSufficlientFundsCenterRl = null;
    target.apsmNotSufficlientFundsBottomRl = null;
    target.apsmNotSufficlientFundsBottomDrawRl = null;
    target.apsmNotSufficientFundsTopFiveBtnDrawTv = null;
    target.apsmNotSufficientFundsTopFiveBottomDrawTv = null;
    target.apsmNotSufficientFundsTopFiveTopLeftDrawTv = null;
    target.apsmNotSufficientFundsTopFiveTopRightDrawTv = null;
    target.apsmNotSufficientFundsTopTwoRecyclerView = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // nulled above; afterward the anonymous listeners no longer hold the activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsmNotSufficientFundsTopThreeBtnTvView.setOnClickListener(null);
    apsmNotSufficientFundsTopThreeBtnTvView = null;
    apsmNotSufficientFundsTopFourBtnTvView.setOnClickListener(null);
    apsmNotSufficientFundsTopFourBtnTvView = null;
    apsmNotSufficientFundsTopFiveBtnTvView.setOnClickListener(null);
    apsmNotSufficientFundsTopFiveBtnTvView = null;
    apsmNotSufficientFundsTopFiveBtnDrawTvView.setOnClickListener(null);
    apsmNotSufficientFundsTopFiveBtnDrawTvView = null;
  }
}
