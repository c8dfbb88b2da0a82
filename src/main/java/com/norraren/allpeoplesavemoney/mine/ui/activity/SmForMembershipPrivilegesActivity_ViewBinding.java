/*
 * Connects SmForMembershipPrivilegesActivity to its layout. The constructor looks up each required
 * view in the source hierarchy, casts it to the type the field declares and stores it on the
 * activity. For five clickable views it also installs a debounced listener that passes the clicked
 * view to the activity's single onViewClicked handler. Those five views are kept in the
 * view-numbered fields so unbind can detach their listeners later. unbind nulls every field it set
 * on the activity and works only once per instance; a second call throws.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmForMembershipPrivilegesActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private SmForMembershipPrivilegesActivity target;

  /**
   * Holds the back image view so its click listener can be removed in unbind; the four view fields
   * below do the same for the price text, the two member-tier texts and the more image view.
   */
  private View view2131493196;

  private View view2131493985;

  private View view2131493969;

  private View view2131493984;

  private View view2131493959;

  @UiThread
  public SmForMembershipPrivilegesActivity_ViewBinding(SmForMembershipPrivilegesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmForMembershipPrivilegesActivity_ViewBinding(final SmForMembershipPrivilegesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.apsmForMembershipPrivilegesBackImageView, "field 'apsmForMembershipPrivilegesBackImageView' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout's view type and the
    // activity field's type must match.
    target.apsmForMembershipPrivilegesBackImageView = Utils.castView(view, R.id.apsmForMembershipPrivilegesBackImageView, "field 'apsmForMembershipPrivilegesBackImageView'", ImageView.class);
    view2131493196 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // rapid taps reach onViewClicked once; the anonymous class keeps a reference to target until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five click bindings call this same method with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are found and cast in one call, with the same missing-view and
    // wrong-type failures as above.
    target.apsmPlatinumMemberEquityImageView = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityImageView, "field 'apsmPlatinumMemberEquityImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmOpenPlatinumMemberEquityPayPriceTv, "field 'apsmOpenPlatinumMemberEquityPayPriceTv' and method 'onViewClicked'");
    target.apsmOpenPlatinumMemberEquityPayPriceTv = Utils.castView(view, R.id.apsmOpenPlatinumMemberEquityPayPriceTv, "field 'apsmOpenPlatinumMemberEquityPayPriceTv'", TextView.class);
    view2131493985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmForMembershipPrivilegesTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmForMembershipPrivilegesTitleTv, "field 'apsmForMembershipPrivilegesTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmPlatinumMemberTv, "field 'apsmPlatinumMemberTv' and method 'onViewClicked'");
    target.apsmPlatinumMemberTv = Utils.castView(view, R.id.apsmPlatinumMemberTv, "field 'apsmPlatinumMemberTv'", TextView.class);
    view2131493969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsmDiamondMemberTv, "field 'apsmDiamondMemberTv' and method 'onViewClicked'");
    target.apsmDiamondMemberTv = Utils.castView(view, R.id.apsmDiamondMemberTv, "field 'apsmDiamondMemberTv'", TextView.class);
    view2131493984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmMemberNameTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberNameTv, "field 'apsmMemberNameTv'", TextView.class);
    target.apsmLoseEfficacyPirceTv = Utils.findRequiredViewAsType(source, R.id.apsmLoseEfficacyPirceTv, "field 'apsmLoseEfficacyPirceTv'", TextView.class);
    target.aposmPlatinumMemberPriceTv = Utils.findRequiredViewAsType(source, R.id.aposmPlatinumMemberPriceTv, "field 'aposmPlatinumMemberPriceTv'", TextView.class);
    target.apsmMemberHintTv = Utils.findRequiredViewAsType(source, R.id.apsmMemberHintTv, "field 'apsmMemberHintTv'", TextView.class);
    target.apsmMemberBgRl = Utils.findRequiredViewAsType(source, R.id.apsmMemberBgRl, "field 'apsmMemberBgRl'", RelativeLayout.class);
    target.apsmForMemberShipPrivilegesPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmForMemberShipPrivilegesPopupWindowRlBg, "field 'apsmForMemberShipPrivilegesPopupWindowRlBg'", RelativeLayout.class);
    target.apsmPlatinumMemberEquityGeneralDoubleShowCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityGeneralDoubleShowCl, "field 'apsmPlatinumMemberEquityGeneralDoubleShowCl'", ConstraintLayout.class);
    target.apsmPlatinumMemberEquityTGYDoubleShowCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityTGYDoubleShowCl, "field 'apsmPlatinumMemberEquityTGYDoubleShowCl'", ConstraintLayout.class);
    target.apsmPlatinumMemberEquityGeneralNoDoubleShowCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityGeneralNoDoubleShowCl, "field 'apsmPlatinumMemberEquityGeneralNoDoubleShowCl'", ConstraintLayout.class);
    target.apsmPlatinumMemberEquityTGYDoubleShowItemCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityTGYDoubleShowItemCl, "field 'apsmPlatinumMemberEquityTGYDoubleShowItemCl'", ConstraintLayout.class);
    target.apsmPlatinumMemberEquityTGYNoDoubleShowItemCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityTGYNoDoubleShowItemCl, "field 'apsmPlatinumMemberEquityTGYNoDoubleShowItemCl'", ConstraintLayout.class);
    target.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView, "field 'apsmOpenPlatinumMemberEquityTGYTwoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView, "field 'apsmOpenPlatinumMemberEquityTGYTwoMoreImageView' and method 'onViewClicked'");
    target.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView = Utils.castView(view, R.id.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView, "field 'apsmOpenPlatinumMemberEquityTGYTwoMoreImageView'", ImageView.class);
    // Fifth and last clickable view; like the others, its reference is kept only so unbind can
    // clear its listener.
    view2131493959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmPlatinumMemberEquityFourImageView = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityFourImageView, "field 'apsmPlatinumMemberEquityFourImageView'", ImageView.class);
    target.apsmPlatinumMemberEquityFiveImageView = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityFiveImageView, "field 'apsmPlatinumMemberEquityFiveImageView'", ImageView.class);
    target.apsmPlatinumMemberEquitySixImageView = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquitySixImageView, "field 'apsmPlatinumMemberEquitySixImageView'", ImageView.class);
    target.apsmPlatinumMemberEquityThreeCl = Utils.findRequiredViewAsType(source, R.id.apsmPlatinumMemberEquityThreeCl, "field 'apsmPlatinumMemberEquityThreeCl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmForMembershipPrivilegesActivity target = this.target;
    // Clearing target before anything else makes unbind one-shot: a second call sees null and
    // throws instead of running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; code in the
    // activity that uses these fields after unbind will hit a NullPointerException.
    target.apsmForMembershipPrivilegesBackImageView = null;
    target.apsmPlatinumMemberEquityImageView = null;
    target.apsmOpenPlatinumMemberEquityPayPriceTv = null;
    target.apsmForMembershipPrivilegesTitleTv = null;
    target.apsmPlatinumMemberTv = null;
    target.apsmDiamondMemberTv = null;
    target.apsmMemberNameTv = null;
    target.apsmLoseEfficacyPirceTv = null;
    target.aposmPlatinumMemberPriceTv = null;
    target.apsmMemberHintTv = null;
    target.apsmMemberBgRl = null;
    target.apsmForMemberShipPrivilegesPopupWindowRlBg = null;
    target.apsmPlatinumMemberEquityGeneralDoubleShowCl = null;
    target.apsmPlatinumMemberEquityTGYDoubleShowCl = null;
    target.apsmPlatinumMemberEquityGeneralNoDoubleShowCl = null;
    target.apsmPlatinumMemberEquityTGYDoubleShowItemCl = null;
    target.apsmPlatinumMemberEquityTGYNoDoubleShowItemCl = null;
    target.apsmOpenPlatinumMemberEquityTGYTwoRecyclerView = null;
    target.apsmOpenPlatinumMemberEquityTGYTwoMoreImageView = null;
    target.apsmPlatinumMemberEquityFourImageView = null;
    target.apsmPlatinumMemberEquityFiveImageView = null;
    target.apsmPlatinumMemberEquitySixImageView = null;
    target.apsmPlatinumMemberEquityThreeCl = null;

    // Removing each listener frees the anonymous listener and the target it holds from the view,
    // and nulling the field means this binding keeps no views either.
    view2131493196.setOnClickListener(null);
    view2131493196 = null;
    view2131493985.setOnClickListener(null);
    view2131493985 = null;
    view2131493969.setOnClickListener(null);
    view2131493969 = null;
    view2131493984.setOnClickListener(null);
    view2131493984 = null;
    view2131493959.setOnClickListener(null);
    view2131493959 = null;
  }
}
