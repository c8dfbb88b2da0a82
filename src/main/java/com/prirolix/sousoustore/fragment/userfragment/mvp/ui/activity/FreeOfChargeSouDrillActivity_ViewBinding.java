/*
 * Connects FreeOfChargeSouDrillActivity to its layout. The constructor looks up each required
 * view, casts it into the activity's fields, and sends clicks on the back row, the confirm button
 * and the right-hand title view to the activity's onViewClicked. Views that get listeners are also
 * kept in private fields, so unbind can detach those listeners after clearing the activity's
 * references. Construction must come first, and unbind may run only once.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class FreeOfChargeSouDrillActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FreeOfChargeSouDrillActivity target;

  /**
   * Held only so unbind can remove the back row's click listener; the two view fields below serve
   * the same purpose for their views.
   */
  private View backLlView;

  private View confirmTvView;

  private View tvRightView;

  @UiThread
  public FreeOfChargeSouDrillActivity_ViewBinding(FreeOfChargeSouDrillActivity target) {
    // With no root given, views are looked up in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeOfChargeSouDrillActivity_ViewBinding(final FreeOfChargeSouDrillActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id. The text names the field and the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.freeOfChargeSouDrillMobileEd = Utils.findRequiredViewAsType(source, R.id.freeOfChargeSouDrillMobileEd, "field 'freeOfChargeSouDrillMobileEd'", EditText.class);
    target.freeOfChargeSouDrillNumberEd = Utils.findRequiredViewAsType(source, R.id.freeOfChargeSouDrillNumberEd, "field 'freeOfChargeSouDrillNumberEd'", EditText.class);
    target.freeOfChargeSouDrillHintTv = Utils.findRequiredViewAsType(source, R.id.freeOfChargeSouDrillHintTv, "field 'freeOfChargeSouDrillHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.freeOfChargeSouDrillConfirmTv, "field 'freeOfChargeSouDrillConfirmTv' and method 'onViewClicked'");
    target.freeOfChargeSouDrillConfirmTv = Utils.castView(view, R.id.freeOfChargeSouDrillConfirmTv, "field 'freeOfChargeSouDrillConfirmTv'", Button.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_right has no field in the activity and is bound for its click only. All three clicks go
    // to the same onViewClicked, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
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
    FreeOfChargeSouDrillActivity target = this.target;
    // A second unbind fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.freeOfChargeSouDrillMobileEd = null;
    target.freeOfChargeSouDrillNumberEd = null;
    target.freeOfChargeSouDrillHintTv = null;
    target.freeOfChargeSouDrillConfirmTv = null;

    // Listeners are removed so the views stop holding click callbacks that reference the activity.
    backLlView.setOnClickListener(null);
    backLlView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
