/*
 * Binds DistributionDetailsActivity's annotated fields to views looked up by id in a source view,
 * and sends clicks on the back and withdraw views to its onViewClicked. The constructor needs the
 * layout already set, since each lookup is required and fails when its id is absent. unbind undoes
 * every step: it clears the target's fields and removes both click listeners. The two clickable
 * views are kept in their own fields so their listeners can still be removed after the target's
 * fields are nulled.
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
import com.prirolix.sousoustore.view.MyGridView;

public class DistributionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private DistributionDetailsActivity target;

  /**
   * Held apart from the target's fields so unbind can still reach these views after nulling those
   * fields.
   */
  private View apsTitleBackLlView;
  private View apsmDistributionDetailsRepealLlView;

  @UiThread
  public DistributionDetailsActivity_ViewBinding(DistributionDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionDetailsActivity_ViewBinding(final DistributionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, naming both the field
    // and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread's next pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmDistributionDetailsStatusTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsStatusTv, "field 'apsmDistributionDetailsStatusTv'", TextView.class);
    target.apsmDistributionDetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsTypeTv, "field 'apsmDistributionDetailsTypeTv'", TextView.class);
    target.apsmDistributionDetailsFirmNameTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsFirmNameTv, "field 'apsmDistributionDetailsFirmNameTv'", TextView.class);
    target.apsmDistributionDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsNameTv, "field 'apsmDistributionDetailsNameTv'", TextView.class);
    target.apsmDistributionDetailsPhoneNumberTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsPhoneNumberTv, "field 'apsmDistributionDetailsPhoneNumberTv'", TextView.class);
    target.apsmDistributionDetailsPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsPriceTv, "field 'apsmDistributionDetailsPriceTv'", TextView.class);
    target.apsmDistributionDetailsContractPictureGridView = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsContractPictureGridView, "field 'apsmDistributionDetailsContractPictureGridView'", MyGridView.class);
    target.apsmDistributionDetailsPayPictureGridView = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsPayPictureGridView, "field 'apsmDistributionDetailsPayPictureGridView'", MyGridView.class);
    target.apsmDistributionDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsTimeTv, "field 'apsmDistributionDetailsTimeTv'", TextView.class);
    target.apsmDistributionDetailsAuditTimeTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsAuditTimeTv, "field 'apsmDistributionDetailsAuditTimeTv'", TextView.class);
    // Bound as a plain View with no cast, matching the field's declared type.
    target.apsmDistributionDetailsTopReasonView = Utils.findRequiredView(source, R.id.apsmDistributionDetailsTopReasonView, "field 'apsmDistributionDetailsTopReasonView'");
    target.apsmDistributionDetailsReasonTv = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsReasonTv, "field 'apsmDistributionDetailsReasonTv'", TextView.class);
    // Same pattern as the back view: one lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.apsmDistributionDetailsRepealLl, "field 'apsmDistributionDetailsRepealLl' and method 'onViewClicked'");
    target.apsmDistributionDetailsRepealLl = Utils.castView(view, R.id.apsmDistributionDetailsRepealLl, "field 'apsmDistributionDetailsRepealLl'", LinearLayout.class);
    apsmDistributionDetailsRepealLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsmDistributionDetailsPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmDistributionDetailsPopupWindowRlBg, "field 'apsmDistributionDetailsPopupWindowRlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionDetailsActivity target = this.target;
    // A second unbind call fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null, so it must not run after
    // unbind.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmDistributionDetailsStatusTv = null;
    target.apsmDistributionDetailsTypeTv = null;
    target.apsmDistributionDetailsFirmNameTv = null;
    target.apsmDistributionDetailsNameTv = null;
    target.apsmDistributionDetailsPhoneNumberTv = null;
    target.apsmDistributionDetailsPriceTv = null;
    target.apsmDistributionDetailsContractPictureGridView = null;
    target.apsmDistributionDetailsPayPictureGridView = null;
    target.apsmDistributionDetailsTimeTv = null;
    target.apsmDistributionDetailsAuditTimeTv = null;
    target.apsmDistributionDetailsTopReasonView = null;
    target.apsmDistributionDetailsReasonTv = null;
    target.apsmDistributionDetailsRepealLl = null;
    target.apsmDistributionDetailsPopupWindowRlBg = null;

    // Each listener holds the final target reference, so removing them ends the views' link to the
    // activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsmDistributionDetailsRepealLlView.setOnClickListener(null);
    apsmDistributionDetailsRepealLlView = null;
  }
}
