/*
 * Binds the activity's view fields to views looked up by resource id under one root view, and
 * sends clicks on three of those views to the activity's shared onViewClicked handler through
 * debouncing listeners. The constructor must run after the activity's layout is set, because every
 * lookup is a required one and ButterKnife throws when an id is missing or the found view has the
 * wrong type. unbind undoes the binding: it clears the activity's fields, detaches the three
 * listeners and drops the view references held here, and it may be called only once.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmPaymentAccountTowActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; unbind uses null to mark the binding as cleared.
   */
  private ApsmPaymentAccountTowActivity target;

  /**
   * Kept apart from the activity's field because unbind nulls that field first and still needs
   * this reference to remove the click listener.
   */
  private View apsTitleBackLlView;

  private View apsRightTitleTvView;

  private View apsmTowPaymentAccountQuestionLlView;

  @UiThread
  public ApsmPaymentAccountTowActivity_ViewBinding(ApsmPaymentAccountTowActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmPaymentAccountTowActivity_ViewBinding(final ApsmPaymentAccountTowActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view untyped, then casts it, because the same view is both stored in the field and
    // given a listener; the description string only appears in the exception message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call this one handler, so the activity must tell them apart by
        // the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    // A typed lookup with no listener; no reference is kept here because unbind only needs to null
    // the activity's field.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleTv, "field 'apsRightTitleTv' and method 'onViewClicked'");
    target.apsRightTitleTv = Utils.castView(view, R.id.apsRightTitleTv, "field 'apsRightTitleTv'", TextView.class);
    apsRightTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmPaymentAccountTwoImageView = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountTwoImageView, "field 'apsmPaymentAccountTwoImageView'", ImageView.class);
    target.apsmPaymentAccountTwoTv = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountTwoTv, "field 'apsmPaymentAccountTwoTv'", TextView.class);
    target.apsmTwoPayCostUnitTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoPayCostUnitTv, "field 'apsmTwoPayCostUnitTv'", TextView.class);
    target.apsmTwoUserNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoUserNumberTv, "field 'apsmTwoUserNumberTv'", TextView.class);
    target.apsmTwoAddressHintTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoAddressHintTv, "field 'apsmTwoAddressHintTv'", TextView.class);
    target.apsmTwoAddressTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoAddressTv, "field 'apsmTwoAddressTv'", TextView.class);
    target.apsmDidNotFindLl = Utils.findRequiredViewAsType(source, R.id.apsmDidNotFindLl, "field 'apsmDidNotFindLl'", LinearLayout.class);
    target.apsmTwoInformHintTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoInformHintTv, "field 'apsmTwoInformHintTv'", TextView.class);
    target.apsmTwoHintTv = Utils.findRequiredViewAsType(source, R.id.apsmTwoHintTv, "field 'apsmTwoHintTv'", TextView.class);
    target.apsmCityIsNotOpenedLl = Utils.findRequiredViewAsType(source, R.id.apsmCityIsNotOpenedLl, "field 'apsmCityIsNotOpenedLl'", LinearLayout.class);
    // The third and last view that gets a click listener, handled the same way as the back and
    // right title views.
    view = Utils.findRequiredView(source, R.id.apsmTowPaymentAccountQuestionLl, "field 'apsmTowPaymentAccountQuestionLl' and method 'onViewClicked'");
    target.apsmTowPaymentAccountQuestionLl = Utils.castView(view, R.id.apsmTowPaymentAccountQuestionLl, "field 'apsmTowPaymentAccountQuestionLl'", LinearLayout.class);
    apsmTowPaymentAccountQuestionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmTwoPaymentAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmTwoPaymentAccountRecyclerView, "field 'apsmTwoPaymentAccountRecyclerView'", RecyclerView.class);
    target.apsmTwoInformImageView = Utils.findRequiredViewAsType(source, R.id.apsmTwoInformImageView, "field 'apsmTwoInformImageView'", ImageView.class);
    target.apsmArrearageImageView = Utils.findRequiredViewAsType(source, R.id.apsmArrearageImageView, "field 'apsmArrearageImageView'", ImageView.class);
    target.apsmArrearageFirstTv = Utils.findRequiredViewAsType(source, R.id.apsmArrearageFirstTv, "field 'apsmArrearageFirstTv'", TextView.class);
    target.apsmArrearageSecondTv = Utils.findRequiredViewAsType(source, R.id.apsmArrearageSecondTv, "field 'apsmArrearageSecondTv'", TextView.class);
    target.apsmTwoAddressHintLl = Utils.findRequiredViewAsType(source, R.id.apsmTwoAddressHintLl, "field 'apsmTwoAddressHintLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmPaymentAccountTowActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not read any bound field, or it will get null.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightTitleTv = null;
    target.apsmPaymentAccountTwoImageView = null;
    target.apsmPaymentAccountTwoTv = null;
    target.apsmTwoPayCostUnitTv = null;
    target.apsmTwoUserNumberTv = null;
    target.apsmTwoAddressHintTv = null;
    target.apsmTwoAddressTv = null;
    target.apsmDidNotFindLl = null;
    target.apsmTwoInformHintTv = null;
    target.apsmTwoHintTv = null;
    target.apsmCityIsNotOpenedLl = null;
    target.apsmTowPaymentAccountQuestionLl = null;
    target.apsmTwoPaymentAccountRecyclerView = null;
    target.apsmTwoInformImageView = null;
    target.apsmArrearageImageView = null;
    target.apsmArrearageFirstTv = null;
    target.apsmArrearageSecondTv = null;
    target.apsmTwoAddressHintLl = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity, before the reference here is dropped.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsRightTitleTvView.setOnClickListener(null);
    apsRightTitleTvView = null;
    apsmTowPaymentAccountQuestionLlView.setOnClickListener(null);
    apsmTowPaymentAccountQuestionLlView = null;
  }
}
