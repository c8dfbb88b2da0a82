/*
 * Connects the fragment's layout views to its fields and sends clicks on four of them to the
 * fragment's single onViewClicked handler. The constructor finds each view by id under the given
 * root and stores it in the fragment. It keeps the target and the four clickable views in its own
 * fields so that unbind can later clear the fragment's fields and remove those listeners.
 * Construct once per inflated layout and call unbind exactly once: a second call throws.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmNewApplyForFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as meaning the bindings are already gone.
   */
  private ApsmNewApplyForFragment target;

  /**
   * Only views that received a click listener are kept, one field each, so unbind can detach every
   * listener it attached; views without listeners are not stored.
   */
  private View view7f09071b;

  private View view7f090718;

  private View view7f09044a;

  private View view7f090713;

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong type,
   * so the layout must contain all of these views. The anonymous listeners capture target, so they
   * keep calling the fragment until unbind removes them.
   */
  @UiThread
  public ApsmNewApplyForFragment_ViewBinding(final ApsmNewApplyForFragment target, View source) {
    this.target = target;

    View view;
    target.apsmBuyCardTypeTv = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardTypeTv, "field 'apsmBuyCardTypeTv'", TextView.class);
    target.apsmBuyCardTypeHintTv = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardTypeHintTv, "field 'apsmBuyCardTypeHintTv'", TextView.class);
    // The untyped lookup is used here because the same view is needed twice: cast into the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.apsmBuyCardTypeLl, "field 'apsmBuyCardTypeLl' and method 'onViewClicked'");
    target.apsmBuyCardTypeLl = Utils.castView(view, R.id.apsmBuyCardTypeLl, "field 'apsmBuyCardTypeLl'", LinearLayout.class);
    view7f09071b = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier one is still
    // pending, so a fast double tap calls onViewClicked once. The clicked view is passed on, and
    // the fragment tells the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmBuyCardPriceEditText = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardPriceEditText, "field 'apsmBuyCardPriceEditText'", EditText.class);
    target.apsmBuyCardNumberEditText = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardNumberEditText, "field 'apsmBuyCardNumberEditText'", EditText.class);
    target.apsmBuyCardPersonEditText = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardPersonEditText, "field 'apsmBuyCardPersonEditText'", EditText.class);
    target.apsmBuyCardPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardPhoneNumberEditText, "field 'apsmBuyCardPhoneNumberEditText'", EditText.class);
    target.apsmReferrerInfoTv = Utils.findRequiredViewAsType(source, R.id.apsmReferrerInfoTv, "field 'apsmReferrerInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmReferrerInfoRl, "field 'apsmReferrerInfoRl' and method 'onViewClicked'");
    target.apsmReferrerInfoRl = Utils.castView(view, R.id.apsmReferrerInfoRl, "field 'apsmReferrerInfoRl'", RelativeLayout.class);
    view7f090718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmReferrerCityEditText = Utils.findRequiredViewAsType(source, R.id.apsmReferrerCityEditText, "field 'apsmReferrerCityEditText'", EditText.class);
    target.apsmReferrerNameEditText = Utils.findRequiredViewAsType(source, R.id.apsmReferrerNameEditText, "field 'apsmReferrerNameEditText'", EditText.class);
    target.apsmReferrerPhoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.apsmReferrerPhoneNumberEditText, "field 'apsmReferrerPhoneNumberEditText'", EditText.class);
    target.apsmReferrerMoreInfoLl = Utils.findRequiredViewAsType(source, R.id.apsmReferrerMoreInfoLl, "field 'apsmReferrerMoreInfoLl'", LinearLayout.class);
    target.apsmBuyCardRemarkEditText = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardRemarkEditText, "field 'apsmBuyCardRemarkEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apsmBuyCardSubmitTv, "field 'apsmBuyCardSubmitTv' and method 'onViewClicked'");
    target.apsmBuyCardSubmitTv = Utils.castView(view, R.id.apsmBuyCardSubmitTv, "field 'apsmBuyCardSubmitTv'", TextView.class);
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmNewAppLyForFragmentBg = Utils.findRequiredViewAsType(source, R.id.apsmNewAppLyForFragmentBg, "field 'apsmNewAppLyForFragmentBg'", RelativeLayout.class);
    target.apsmBuyCardTypeRl = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardTypeRl, "field 'apsmBuyCardTypeRl'", RelativeLayout.class);
    target.apsmBuyCardSortingTypeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardSortingTypeRelativeLayout, "field 'apsmBuyCardSortingTypeRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmBuyCardSortingTypeLinearLayout, "field 'apsmBuyCardSortingTypeLinearLayout' and method 'onViewClicked'");
    target.apsmBuyCardSortingTypeLinearLayout = Utils.castView(view, R.id.apsmBuyCardSortingTypeLinearLayout, "field 'apsmBuyCardSortingTypeLinearLayout'", LinearLayout.class);
    view7f090713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmBuyCardSortingTypeTextView = Utils.findRequiredViewAsType(source, R.id.apsmBuyCardSortingTypeTextView, "field 'apsmBuyCardSortingTypeTextView'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one. The target is read into a local before the
   * field is nulled, so its view fields can still be cleared here while a repeat call sees null
   * and fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApsmNewApplyForFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsmBuyCardTypeTv = null;
    target.apsmBuyCardTypeHintTv = null;
    target.apsmBuyCardTypeLl = null;
    target.apsmBuyCardPriceEditText = null;
    target.apsmBuyCardNumberEditText = null;
    target.apsmBuyCardPersonEditText = null;
    target.apsmBuyCardPhoneNumberEditText = null;
    target.apsmReferrerInfoTv = null;
    target.apsmReferrerInfoRl = null;
    target.apsmReferrerCityEditText = null;
    target.apsmReferrerNameEditText = null;
    target.apsmReferrerPhoneNumberEditText = null;
    target.apsmReferrerMoreInfoLl = null;
    target.apsmBuyCardRemarkEditText = null;
    target.apsmBuyCardSubmitTv = null;
    target.apsmNewAppLyForFragmentBg = null;
    target.apsmBuyCardTypeRl = null;
    target.apsmBuyCardSortingTypeRelativeLayout = null;
    target.apsmBuyCardSortingTypeLinearLayout = null;
    target.apsmBuyCardSortingTypeTextView = null;

    // Detaching the listeners drops the views' references to the fragment through the captured
    // target, and each stored view is then released.
    view7f09071b.setOnClickListener(null);
    view7f09071b = null;
    view7f090718.setOnClickListener(null);
    view7f090718 = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f090713.setOnClickListener(null);
    view7f090713 = null;
  }
}
