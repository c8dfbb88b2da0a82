/*
 * Butter Knife binding that fills ApplicationDetailsActivity's view fields from a root view and
 * sends clicks on three rows to the activity's onViewClicked. Each lookup fails at once if the id
 * is missing or the view has the wrong type, and the quoted description string becomes part of
 * that error message. The binding keeps the target and the three clickable views, so unbind() can
 * clear every field, remove the listeners, and refuse a second call.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

/**
 * Binds ApplicationDetailsActivity's views into its fields and routes the clicks of the back row,
 * the repeal row and the buy-card row to onViewClicked; unbind() undoes both.
 */
public class ApplicationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to mean the bindings are already
   * cleared.
   */
  private ApplicationDetailsActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View viewApsTitleBackLl;
  private View viewApsmApplicationDetailsRepealLl;
  private View viewApsmApplicationDetailsBuyCardLl;

  @UiThread
  public ApplicationDetailsActivity_ViewBinding(ApplicationDetailsActivity target) {
    // Searches the whole activity window, using the decor view as the root, for the ids below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationDetailsActivity_ViewBinding(final ApplicationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming both the field and the onViewClicked method it was needed
    // for.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before assigning it.
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    viewApsTitleBackLl = view;
    // A debouncing listener drops rapid repeat taps. All three listeners pass the clicked view to
    // the same onViewClicked, which gets the view so the handler can tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmApplicationDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsNameTv, "field 'apsmApplicationDetailsNameTv'", TextView.class);
    target.apsmApplicationDetailsStatusTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsStatusTv, "field 'apsmApplicationDetailsStatusTv'", TextView.class);
    target.apsmApplicationDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsPriceTv, "field 'apsmApplicationDetailsPriceTv'", TextView.class);
    target.apsmApplicationDetailsNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsNumberTv, "field 'apsmApplicationDetailsNumberTv'", TextView.class);
    target.apsmApplicationDetailsTotalPricesTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsTotalPricesTv, "field 'apsmApplicationDetailsTotalPricesTv'", TextView.class);
    target.apsmApplicationDetailsPersonTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsPersonTv, "field 'apsmApplicationDetailsPersonTv'", TextView.class);
    target.apsmApplicationDetailsPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsPhoneNumberTv, "field 'apsmApplicationDetailsPhoneNumberTv'", TextView.class);
    target.apsmApplicationDetailsBuyCardTypeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsBuyCardTypeTv, "field 'apsmApplicationDetailsBuyCardTypeTv'", TextView.class);
    target.apsmApplicationDetailsCardTypeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsCardTypeTv, "field 'apsmApplicationDetailsCardTypeTv'", TextView.class);
    target.apsmApplicationDetailsReferrerTypeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsReferrerTypeTv, "field 'apsmApplicationDetailsReferrerTypeTv'", TextView.class);
    target.apsmApplicationDetailsReferrerCityTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsReferrerCityTv, "field 'apsmApplicationDetailsReferrerCityTv'", TextView.class);
    target.apsmApplicationDetailsReferrerNameTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsReferrerNameTv, "field 'apsmApplicationDetailsReferrerNameTv'", TextView.class);
    target.apsmApplicationDetailsReferrerPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsReferrerPhoneNumberTv, "field 'apsmApplicationDetailsReferrerPhoneNumberTv'", TextView.class);
    target.apsmApplicationDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsTimeTv, "field 'apsmApplicationDetailsTimeTv'", TextView.class);
    target.apsmApplicationDetailsAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsAuditTimeTv, "field 'apsmApplicationDetailsAuditTimeTv'", TextView.class);
    target.apsmApplicationDetailsBuyTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsBuyTimeTv, "field 'apsmApplicationDetailsBuyTimeTv'", TextView.class);
    target.apsmApplicationDetailsOrderNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsOrderNumberTv, "field 'apsmApplicationDetailsOrderNumberTv'", TextView.class);
    target.apsmApplicationDetailRemarkTv = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailRemarkTv, "field 'apsmApplicationDetailRemarkTv'", TextView.class);
    // The repeal row is bound the same way as the back row: find, cast, remember, then attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.apsmApplicationDetailsRepealLl, "field 'apsmApplicationDetailsRepealLl' and method 'onViewClicked'");
    target.apsmApplicationDetailsRepealLl = Utils.castView(view, R.id.apsmApplicationDetailsRepealLl, "field 'apsmApplicationDetailsRepealLl'", LinearLayout.class);
    viewApsmApplicationDetailsRepealLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy-card row is bound the same way; it is the third and last view whose listener unbind
    // removes.
    view = Utils.findRequiredView(source, R.id.apsmApplicationDetailsBuyCardLl, "field 'apsmApplicationDetailsBuyCardLl' and method 'onViewClicked'");
    target.apsmApplicationDetailsBuyCardLl = Utils.castView(view, R.id.apsmApplicationDetailsBuyCardLl, "field 'apsmApplicationDetailsBuyCardLl'", LinearLayout.class);
    viewApsmApplicationDetailsBuyCardLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmApplicationDetailsBottomLl = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsBottomLl, "field 'apsmApplicationDetailsBottomLl'", LinearLayout.class);
    // These three are looked up with findRequiredView and no cast, because their fields are typed
    // as plain View.
    target.apsmApplicationDetailsTimeView = Utils.findRequiredView(source, R.id.apsmApplicationDetailsTimeView, "field 'apsmApplicationDetailsTimeView'");
    target.apsmApplicationDetailsOrderNumberView = Utils.findRequiredView(source, R.id.apsmApplicationDetailsOrderNumberView, "field 'apsmApplicationDetailsOrderNumberView'");
    target.apsmApplicationDetailsBottomView = Utils.findRequiredView(source, R.id.apsmApplicationDetailsBottomView, "field 'apsmApplicationDetailsBottomView'");
    target.apsmApplicationDetailsPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmApplicationDetailsPopupWindowRlBg, "field 'apsmApplicationDetailsPopupWindowRlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and set to null before any clearing, so a second unbind hits
    // the null check and throws.
    ApplicationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's fields hold no views, so the binding no longer leaves views
    // reachable through the activity.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmApplicationDetailsNameTv = null;
    target.apsmApplicationDetailsStatusTv = null;
    target.apsmApplicationDetailsPriceTv = null;
    target.apsmApplicationDetailsNumberTv = null;
    target.apsmApplicationDetailsTotalPricesTv = null;
    target.apsmApplicationDetailsPersonTv = null;
    target.apsmApplicationDetailsPhoneNumberTv = null;
    target.apsmApplicationDetailsBuyCardTypeTv = null;
    target.apsmApplicationDetailsCardTypeTv = null;
    target.apsmApplicationDetailsReferrerTypeTv = null;
    target.apsmApplicationDetailsReferrerCityTv = null;
    target.apsmApplicationDetailsReferrerNameTv = null;
    target.apsmApplicationDetailsReferrerPhoneNumberTv = null;
    target.apsmApplicationDetailsTimeTv = null;
    target.apsmApplicationDetailsAuditTimeTv = null;
    target.apsmApplicationDetailsBuyTimeTv = null;
    target.apsmApplicationDetailsOrderNumberTv = null;
    target.apsmApplicationDetailRemarkTv = null;
    target.apsmApplicationDetailsRepealLl = null;
    target.apsmApplicationDetailsBuyCardLl = null;
    target.apsmApplicationDetailsBottomLl = null;
    target.apsmApplicationDetailsTimeView = null;
    target.apsmApplicationDetailsOrderNumberView = null;
    target.apsmApplicationDetailsBottomView = null;
    target.apsmApplicationDetailsPopupWindowRlBg = null;

    // Each anonymous listener captures target, so removing it drops the view's reference to the
    // activity.
    viewApsTitleBackLl.setOnClickListener(null);
    viewApsTitleBackLl = null;
    viewApsmApplicationDetailsRepealLl.setOnClickListener(null);
    viewApsmApplicationDetailsRepealLl = null;
    viewApsmApplicationDetailsBuyCardLl.setOnClickListener(null);
    viewApsmApplicationDetailsBuyCardLl = null;
  }
}
