/*
 * Connects an AppAllianceNewCreateFragment to the views of its inflated layout and sends clicks on
 * six of those views to the fragment's onViewClicked method. The constructor looks up each view by
 * id in source and casts it to the expected widget type. It stores the result in a field of the
 * target. For each clickable view it also keeps a private reference and installs a listener.
 * unbind reverses this: it nulls every target field, then removes each listener through those
 * private references. The constructor must run first, and unbind may be called only once per
 * instance.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

/**
 * Holds the fragment plus one View per installed click listener; those six View fields exist so
 * unbind can still reach the clickable views after the fragment's own fields are nulled.
 */
public class AppAllianceNewCreateFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value here is how unbind detects that
   * the bindings were already cleared.
   */
  private AppAllianceNewCreateFragment target;

  /**
   * Each view7f... field refers to the same View object as one clickable target field, for example
   * view7f090209 and appAllianceNewCreateTopOpenAShopThatTv.
   */
  private View view7f0901e5;

  private View view7f0901e9;

  private View view7f090205;

  private View view7f0901ee;

  private View view7f0901f4;

  private View view7f090209;

  /**
   * Must run on the UI thread with source as the root of the fragment's layout; each lookup throws
   * if an id is missing or has another widget type, so renaming or retyping one of these views in
   * the layout fails here at bind time.
   */
  @UiThread
  public AppAllianceNewCreateFragment_ViewBinding(final AppAllianceNewCreateFragment target,
      View source) {
    this.target = target;

    // Reused for every clickable view: the view is found once, cast into the target field, stored
    // in its view7f... field, then given a listener.
    View view;
    target.appAllianceNewCreateTopHintTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateTopHintTv, "field 'appAllianceNewCreateTopHintTv'", TextView.class);
    target.appAllianceNewCreateTopTwoNumberTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateTopTwoNumberTv, "field 'appAllianceNewCreateTopTwoNumberTv'", TextView.class);
    target.appAllianceNewCreateTopHintTwoTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateTopHintTwoTv, "field 'appAllianceNewCreateTopHintTwoTv'", TextView.class);
    target.appAllianceNewCreateTopNumberTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateTopNumberTv, "field 'appAllianceNewCreateTopNumberTv'", TextView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the uncast View is still
    // needed for the private field and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateTopOpenAShopThatTv, "field 'appAllianceNewCreateTopOpenAShopThatTv' and method 'onViewClicked'");
    target.appAllianceNewCreateTopOpenAShopThatTv = Utils.castView(view, R.id.appAllianceNewCreateTopOpenAShopThatTv, "field 'appAllianceNewCreateTopOpenAShopThatTv'", TextView.class);
    view7f090209 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once; the anonymous class captures
    // target, so the view keeps a reference to the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method with the clicked view, which is the only thing
        // that tells the rows apart.
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener; only the text view inside this row takes clicks.
    target.appAllianceNewCreateTopRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateTopRl, "field 'appAllianceNewCreateTopRl'", RelativeLayout.class);
    target.appAllianceNewCreateStoreNameEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreNameEd, "field 'appAllianceNewCreateStoreNameEd'", EditText.class);
    target.appAllianceNewCreateCityAddressTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateCityAddressTv, "field 'appAllianceNewCreateCityAddressTv'", TextView.class);
    target.appAllianceNewCreateProvinceAddressTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateProvinceAddressTv, "field 'appAllianceNewCreateProvinceAddressTv'", TextView.class);
    target.appAllianceNewCreateAddressTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateAddressTv, "field 'appAllianceNewCreateAddressTv'", TextView.class);
    // In the address row only the LinearLayout takes clicks; the province, city and address text
    // views bound just above only hold values.
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateAddressLl, "field 'appAllianceNewCreateAddressLl' and method 'onViewClicked'");
    target.appAllianceNewCreateAddressLl = Utils.castView(view, R.id.appAllianceNewCreateAddressLl, "field 'appAllianceNewCreateAddressLl'", LinearLayout.class);
    view7f0901e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appAllianceNewCreatDetialsAddressEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreatDetialsAddressEd, "field 'appAllianceNewCreatDetialsAddressEd'", EditText.class);
    target.appAllianceNewCreateStorekeeperNameEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStorekeeperNameEd, "field 'appAllianceNewCreateStorekeeperNameEd'", EditText.class);
    target.appAllianceNewCreatePhoneNumberEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreatePhoneNumberEd, "field 'appAllianceNewCreatePhoneNumberEd'", EditText.class);
    target.appAllianceNewCreatePhoneNumberHintTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreatePhoneNumberHintTv, "field 'appAllianceNewCreatePhoneNumberHintTv'", TextView.class);
    target.appAllianceNewCreateStorePriceEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStorePriceEd, "field 'appAllianceNewCreateStorePriceEd'", EditText.class);
    // The submit view uses the same shared handler as the row selectors; nothing in the binding
    // itself reads the edit texts.
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateSubmitTv, "field 'appAllianceNewCreateSubmitTv' and method 'onViewClicked'");
    target.appAllianceNewCreateSubmitTv = Utils.castView(view, R.id.appAllianceNewCreateSubmitTv, "field 'appAllianceNewCreateSubmitTv'", TextView.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appAllianceNewCreateHeaderImageView = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateHeaderImageView, "field 'appAllianceNewCreateHeaderImageView'", ImageView.class);
    target.appAllianceNewCreateHeaderTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateHeaderTv, "field 'appAllianceNewCreateHeaderTv'", TextView.class);
    // For the header and class rows the clickable view is the LinearLayout, while the enclosing
    // RelativeLayout fields are bound without listeners.
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateHeaderLl, "field 'appAllianceNewCreateHeaderLl' and method 'onViewClicked'");
    target.appAllianceNewCreateHeaderLl = Utils.castView(view, R.id.appAllianceNewCreateHeaderLl, "field 'appAllianceNewCreateHeaderLl'", LinearLayout.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appAllianceNewCreateHeaderRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateHeaderRl, "field 'appAllianceNewCreateHeaderRl'", RelativeLayout.class);
    target.appAllianceNewCreateClassTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateClassTv, "field 'appAllianceNewCreateClassTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateClassLl, "field 'appAllianceNewCreateClassLl' and method 'onViewClicked'");
    target.appAllianceNewCreateClassLl = Utils.castView(view, R.id.appAllianceNewCreateClassLl, "field 'appAllianceNewCreateClassLl'", LinearLayout.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.appAllianceNewCreateClassRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateClassRl, "field 'appAllianceNewCreateClassRl'", RelativeLayout.class);
    target.appAllianceNewCreateAddressRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateAddressRl, "field 'appAllianceNewCreateAddressRl'", RelativeLayout.class);
    target.appAllianceNewCreatDetialsAddressRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreatDetialsAddressRl, "field 'appAllianceNewCreatDetialsAddressRl'", RelativeLayout.class);
    target.appAllianceNewCreateStorePriceRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStorePriceRl, "field 'appAllianceNewCreateStorePriceRl'", RelativeLayout.class);
    target.appAllianceNewCreateFragmentBg = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateFragmentBg, "field 'appAllianceNewCreateFragmentBg'", RelativeLayout.class);
    target.appAllianceNewCreateNatureTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateNatureTv, "field 'appAllianceNewCreateNatureTv'", TextView.class);
    target.appAllianceNewCreateNatureLl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateNatureLl, "field 'appAllianceNewCreateNatureLl'", LinearLayout.class);
    // The nature row is the reverse of the header and class rows: its RelativeLayout takes clicks
    // and the LinearLayout inside it is only bound as a field.
    view = Utils.findRequiredView(source, R.id.appAllianceNewCreateNatureRl, "field 'appAllianceNewCreateNatureRl' and method 'onViewClicked'");
    target.appAllianceNewCreateNatureRl = Utils.castView(view, R.id.appAllianceNewCreateNatureRl, "field 'appAllianceNewCreateNatureRl'", RelativeLayout.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound for display or input only; none gets a listener, so unbind
    // only has to null their fields.
    target.appAllianceNewCreateStoreInternetSiteTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreInternetSiteTv, "field 'appAllianceNewCreateStoreInternetSiteTv'", TextView.class);
    target.appAllianceNewCreateStoreInternetSiteEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreInternetSiteEd, "field 'appAllianceNewCreateStoreInternetSiteEd'", EditText.class);
    target.appAllianceNewCreateStoreInternetSiteRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreInternetSiteRl, "field 'appAllianceNewCreateStoreInternetSiteRl'", RelativeLayout.class);
    target.appAllianceNewCreateNatureRightImageView = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateNatureRightImageView, "field 'appAllianceNewCreateNatureRightImageView'", ImageView.class);
    target.appAllianceNewCreateStoreProportionateRl = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreProportionateRl, "field 'appAllianceNewCreateStoreProportionateRl'", RelativeLayout.class);
    target.appAllianceNewCreateStoreProportionateEd = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreProportionateEd, "field 'appAllianceNewCreateStoreProportionateEd'", EditText.class);
    target.appAllianceNewCreateStoreProportionateTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreProportionateTv, "field 'appAllianceNewCreateStoreProportionateTv'", TextView.class);
    target.appAllianceNewCreateProportionateHintTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateProportionateHintTv, "field 'appAllianceNewCreateProportionateHintTv'", TextView.class);
    target.appAllianceNewCreateStoreProportionateHintTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateStoreProportionateHintTv, "field 'appAllianceNewCreateStoreProportionateHintTv'", TextView.class);
    target.appAllianceNewCreateNatureHintTv = Utils.findRequiredViewAsType(source, R.id.appAllianceNewCreateNatureHintTv, "field 'appAllianceNewCreateNatureHintTv'", TextView.class);
  }

  /**
   * Releases every view reference the fragment got from the constructor and detaches all six
   * listeners, leaving the binding holding no views or fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppAllianceNewCreateFragment target = this.target;
    // A second call finds target already null and throws instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above even if a step below
    // throws.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order; a field added to the
    // constructor needs a matching line here, or the fragment keeps a view from a destroyed
    // layout.
    target.appAllianceNewCreateTopHintTv = null;
    target.appAllianceNewCreateTopTwoNumberTv = null;
    target.appAllianceNewCreateTopHintTwoTv = null;
    target.appAllianceNewCreateTopNumberTv = null;
    target.appAllianceNewCreateTopOpenAShopThatTv = null;
    target.appAllianceNewCreateTopRl = null;
    target.appAllianceNewCreateStoreNameEd = null;
    target.appAllianceNewCreateCityAddressTv = null;
    target.appAllianceNewCreateProvinceAddressTv = null;
    target.appAllianceNewCreateAddressTv = null;
    target.appAllianceNewCreateAddressLl = null;
    target.appAllianceNewCreatDetialsAddressEd = null;
    target.appAllianceNewCreateStorekeeperNameEd = null;
    target.appAllianceNewCreatePhoneNumberEd = null;
    target.appAllianceNewCreatePhoneNumberHintTv = null;
    target.appAllianceNewCreateStorePriceEd = null;
    target.appAllianceNewCreateSubmitTv = null;
    target.appAllianceNewCreateHeaderImageView = null;
    target.appAllianceNewCreateHeaderTv = null;
    target.appAllianceNewCreateHeaderLl = null;
    target.appAllianceNewCreateHeaderRl = null;
    target.appAllianceNewCreateClassTv = null;
    target.appAllianceNewCreateClassLl = null;
    target.appAllianceNewCreateClassRl = null;
    target.appAllianceNewCreateAddressRl = null;
    target.appAllianceNewCreatDetialsAddressRl = null;
    target.appAllianceNewCreateStorePriceRl = null;
    target.appAllianceNewCreateFragmentBg = null;
    target.appAllianceNewCreateNatureTv = null;
    target.appAllianceNewCreateNatureLl = null;
    target.appAllianceNewCreateNatureRl = null;
    target.appAllianceNewCreateStoreInternetSiteTv = null;
    target.appAllianceNewCreateStoreInternetSiteEd = null;
    target.appAllianceNewCreateStoreInternetSiteRl = null;
    target.appAllianceNewCreateNatureRightImageView = null;
    target.appAllianceNewCreateStoreProportionateRl = null;
    target.appAllianceNewCreateStoreProportionateEd = null;
    target.appAllianceNewCreateStoreProportionateTv = null;
    target.appAllianceNewCreateProportionateHintTv = null;
    target.appAllianceNewCreateStoreProportionateHintTv = null;
    target.appAllianceNewCreateNatureHintTv = null;

    // Listeners are removed through the binding's own references because the target fields were
    // already nulled above; this drops each view's link back to the fragment held by the captured
    // listener.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
