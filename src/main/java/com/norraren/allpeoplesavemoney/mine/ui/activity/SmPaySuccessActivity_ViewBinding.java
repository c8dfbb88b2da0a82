/*
 * Connects SmPaySuccessActivity's four bound fields to views found under a root view, and hooks
 * its back button and address button to the activity's onViewClicked(View). Views that get
 * listeners are also saved here so unbind() can detach them. unbind() nulls the fields and
 * listeners, and calling it twice throws.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmPaySuccessActivity_ViewBinding implements Unbinder {
  private SmPaySuccessActivity target;

  /**
   * Saved so unbind() can remove this view's listener after the activity's field has been nulled.
   */
  private View apsmRedTitleGoBackLlView;

  /**
   * Same purpose as apsmRedTitleGoBackLlView, for the address button.
   */
  private View apsmPaySuccessGoAddressTvView;

  @UiThread
  public SmPaySuccessActivity_ViewBinding(SmPaySuccessActivity target) {
    // Searches the decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmPaySuccessActivity_ViewBinding(final SmPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing, and castView below throws if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.apsmRedTitleGoBackLl, "field 'apsmRedTitleGoBackLl' and method 'onViewClicked'");
    target.apsmRedTitleGoBackLl = Utils.castView(view, R.id.apsmRedTitleGoBackLl, "field 'apsmRedTitleGoBackLl'", RelativeLayout.class);
    apsmRedTitleGoBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onViewClicked compares its id to choose between
        // finishing and opening the address form.
        target.onViewClicked(p0);
      }
    });
    target.apsmRedTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmRedTitleTv, "field 'apsmRedTitleTv'", TextView.class);
    // A second listener is attached to the same handler, so both ids arrive at one method.
    view = Utils.findRequiredView(source, R.id.apsmPaySuccessGoAddressTv, "field 'apsmPaySuccessGoAddressTv' and method 'onViewClicked'");
    target.apsmPaySuccessGoAddressTv = Utils.castView(view, R.id.apsmPaySuccessGoAddressTv, "field 'apsmPaySuccessGoAddressTv'", TextView.class);
    apsmPaySuccessGoAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.apsmPaySuccessTitle, "field 'apsmPaySuccessTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmPaySuccessActivity target = this.target;
    // A null target means unbind() already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsmRedTitleGoBackLl = null;
    target.apsmRedTitleTv = null;
    target.apsmPaySuccessGoAddressTv = null;
    target.apsmPaySuccessTitle = null;

    // The saved references are the only remaining way to reach these views, because the activity's
    // fields were cleared above.
    apsmRedTitleGoBackLlView.setOnClickListener(null);
    apsmRedTitleGoBackLlView = null;
    apsmPaySuccessGoAddressTvView.setOnClickListener(null);
    apsmPaySuccessGoAddressTvView = null;
  }
}
