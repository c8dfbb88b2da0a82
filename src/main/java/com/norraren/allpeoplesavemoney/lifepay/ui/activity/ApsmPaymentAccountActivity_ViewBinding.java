/*
 * Binds the payment-account screen's views into fields of an ApsmPaymentAccountActivity and sends
 * clicks on five of them to its onViewClicked method. The constructor looks up each view under the
 * given root and casts it to its field's type. For each clickable view it also keeps its own
 * reference, so that the listener can be removed later. unbind reverses this: it clears every
 * bound field on the activity and detaches each listener, and it may run only once per binding.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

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

public class ApsmPaymentAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which unbind checks before
   * doing anything.
   */
  private ApsmPaymentAccountActivity target;

  /**
   * This and the next four view fields hold the views that got a click listener, so unbind can
   * detach exactly those; all are null after unbind.
   */
  private View view2131493096;

  private View view2131493095;

  private View view2131493167;

  private View view2131493168;

  private View view2131493116;

  @UiThread
  public ApsmPaymentAccountActivity_ViewBinding(ApsmPaymentAccountActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the content view must already be set for the required lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmPaymentAccountActivity_ViewBinding(final ApsmPaymentAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View and then cast, because the uncast view is also needed for the
    // listener; the description string names both the field and the method for the error raised
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493096 = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same handler; the activity tells them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views shown but not clicked are found and cast in one step, and no extra reference is kept
    // because there is no listener to remove.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleTv, "field 'apsRightTitleTv' and method 'onViewClicked'");
    target.apsRightTitleTv = Utils.castView(view, R.id.apsRightTitleTv, "field 'apsRightTitleTv'", TextView.class);
    view2131493095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmPaymentAccountTopImageView = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountTopImageView, "field 'apsmPaymentAccountTopImageView'", ImageView.class);
    target.apsmPaymentAccountTopTv = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountTopTv, "field 'apsmPaymentAccountTopTv'", TextView.class);
    target.apsmPaymentAccountFirstRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountFirstRecyclerView, "field 'apsmPaymentAccountFirstRecyclerView'", RecyclerView.class);
    target.apsmPaymentAccountSecondRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountSecondRecyclerView, "field 'apsmPaymentAccountSecondRecyclerView'", RecyclerView.class);
    target.ApsmLookAgreementImageView = Utils.findRequiredViewAsType(source, R.id.ApsmLookAgreementImageView, "field 'ApsmLookAgreementImageView'", ImageView.class);
    target.ApsmLookLookSeeAgreementTv = Utils.findRequiredViewAsType(source, R.id.ApsmLookLookSeeAgreementTv, "field 'ApsmLookLookSeeAgreementTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ApsmLookAgreementTv, "field 'ApsmLookAgreementTv' and method 'onViewClicked'");
    target.ApsmLookAgreementTv = Utils.castView(view, R.id.ApsmLookAgreementTv, "field 'ApsmLookAgreementTv'", TextView.class);
    view2131493167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ApsmLookLookSeeAgreementLl, "field 'ApsmLookLookSeeAgreementLl' and method 'onViewClicked'");
    target.ApsmLookLookSeeAgreementLl = Utils.castView(view, R.id.ApsmLookLookSeeAgreementLl, "field 'ApsmLookLookSeeAgreementLl'", LinearLayout.class);
    view2131493168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMPaymentAccountMainView = Utils.findRequiredViewAsType(source, R.id.apsmMPaymentAccountMainView, "field 'apsmMPaymentAccountMainView'", RelativeLayout.class);
    target.apsmPaymentAccountPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmPaymentAccountPopupWindowRlBg, "field 'apsmPaymentAccountPopupWindowRlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ApsmPaymentAccountNextTv, "field 'ApsmPaymentAccountNextTv' and method 'onViewClicked'");
    target.ApsmPaymentAccountNextTv = Utils.castView(view, R.id.ApsmPaymentAccountNextTv, "field 'ApsmPaymentAccountNextTv'", TextView.class);
    view2131493116 = view;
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
    ApsmPaymentAccountActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the activity even while the rest of
    // the teardown runs.
    this.target = null;

    // Drops every view reference the binding set on the activity, in the same set as the
    // constructor assigned.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightTitleTv = null;
    target.apsmPaymentAccountTopImageView = null;
    target.apsmPaymentAccountTopTv = null;
    target.apsmPaymentAccountFirstRecyclerView = null;
    target.apsmPaymentAccountSecondRecyclerView = null;
    target.ApsmLookAgreementImageView = null;
    target.ApsmLookLookSeeAgreementTv = null;
    target.ApsmLookAgreementTv = null;
    target.ApsmLookLookSeeAgreementLl = null;
    target.apsmMPaymentAccountMainView = null;
    target.apsmPaymentAccountPopupWindowRlBg = null;
    target.ApsmPaymentAccountNextTv = null;

    // Removing listeners matters because each anonymous listener captures target; without this,
    // the views would keep the activity reachable.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493095.setOnClickListener(null);
    view2131493095 = null;
    view2131493167.setOnClickListener(null);
    view2131493167 = null;
    view2131493168.setOnClickListener(null);
    view2131493168 = null;
    view2131493116.setOnClickListener(null);
    view2131493116 = null;
  }
}
