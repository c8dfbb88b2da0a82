/*
 * Binds views for the top-up success screen with Butter Knife. The constructor finds each required
 * view under the source root, stores it in the activity's package-visible fields, and wires the
 * three clickable views to the activity's onViewClicked. It keeps those three views so unbind can
 * remove their listeners. unbind then clears the activity's fields and its own, and it may be
 * called only once.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class PrepaiDrefillPaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private PrepaiDrefillPaySuccessActivity target;

  /**
   * These view references are kept only so that unbind can remove the listeners set in the
   * constructor.
   */
  private View apsTitleBackLlClickView;
  private View activityPrepaidrefillPayOkClickView;
  private View activityPrepaidrefillPayTextcontextClickView;

  @UiThread
  public PrepaiDrefillPaySuccessActivity_ViewBinding(PrepaiDrefillPaySuccessActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaiDrefillPaySuccessActivity_ViewBinding(final PrepaiDrefillPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlClickView = view;
    // The debouncing listener filters rapid repeat taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.activityPrepaidrefillPayMobile = Utils.findRequiredViewAsType(source, R.id.activity_prepaidrefill_pay_mobile, "field 'activityPrepaidrefillPayMobile'", TextView.class);
    target.activityPrepaidrefillPayPrice = Utils.findRequiredViewAsType(source, R.id.activity_prepaidrefill_pay_price, "field 'activityPrepaidrefillPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_prepaidrefill_pay_ok, "field 'activityPrepaidrefillPayOk' and method 'onViewClicked'");
    target.activityPrepaidrefillPayOk = Utils.castView(view, R.id.activity_prepaidrefill_pay_ok, "field 'activityPrepaidrefillPayOk'", TextView.class);
    activityPrepaidrefillPayOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_prepaidrefill_pay_textcontext, "field 'activity_prepaidrefill_pay_textcontext' and method 'onViewClicked'");
    target.activity_prepaidrefill_pay_textcontext = Utils.castView(view, R.id.activity_prepaidrefill_pay_textcontext, "field 'activity_prepaidrefill_pay_textcontext'", TextView.class);
    activityPrepaidrefillPayTextcontextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaiDrefillPaySuccessActivity target = this.target;
    // A second unbind call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target first marks the bindings as cleared before the fields are reset.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.activityPrepaidrefillPayMobile = null;
    target.activityPrepaidrefillPayPrice = null;
    target.activityPrepaidrefillPayOk = null;
    target.activity_prepaidrefill_pay_textcontext = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    apsTitleBackLlClickView.setOnClickListener(null);
    apsTitleBackLlClickView = null;
    activityPrepaidrefillPayOkClickView.setOnClickListener(null);
    activityPrepaidrefillPayOkClickView = null;
    activityPrepaidrefillPayTextcontextClickView.setOnClickListener(null);
    activityPrepaidrefillPayTextcontextClickView = null;
  }
}
