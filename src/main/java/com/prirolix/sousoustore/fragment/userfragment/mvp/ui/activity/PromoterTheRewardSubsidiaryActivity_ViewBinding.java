/*
 * Connects the activity's back row, title, record list and empty-state views to their layout
 * views, and clears them again. Construction looks up each view by id under a source view, which
 * is the window's decor view by default, and assigns it to the activity's field. unbind later
 * nulls those same fields, so it can run only once per binding.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.XListView;

public class PromoterTheRewardSubsidiaryActivity_ViewBinding implements Unbinder {
  private PromoterTheRewardSubsidiaryActivity target;

  @UiThread
  public PromoterTheRewardSubsidiaryActivity_ViewBinding(PromoterTheRewardSubsidiaryActivity target) {
    // Uses the whole window decor view as the search root, so the activity's content view must
    // already be set when this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoterTheRewardSubsidiaryActivity_ViewBinding(PromoterTheRewardSubsidiaryActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, when the id is not found
    // or the view has another type.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.promoterTheRewardSubsidiaryXListView = Utils.findRequiredViewAsType(source, R.id.promoterTheRewardSubsidiaryXListView, "field 'promoterTheRewardSubsidiaryXListView'", XListView.class);
    target.noInvitedToRecordLl = Utils.findRequiredViewAsType(source, R.id.noInvitedToRecordLl, "field 'noInvitedToRecordLl'", LinearLayout.class);
    target.noRecordTv = Utils.findRequiredViewAsType(source, R.id.noRecordTv, "field 'noRecordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoterTheRewardSubsidiaryActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.promoterTheRewardSubsidiaryXListView = null;
    target.noInvitedToRecordLl = null;
    target.noRecordTv = null;
  }
}
