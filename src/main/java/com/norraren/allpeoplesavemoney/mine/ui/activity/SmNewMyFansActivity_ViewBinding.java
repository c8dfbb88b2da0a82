/*
 * Finds the views of a SmNewMyFansActivity layout by id, assigns each to the matching activity
 * field, and gives six of them a click listener. Those six are five LinearLayouts and one
 * TextView, and each listener calls the activity's onViewClicked(View). Construction either binds
 * every view or throws on the first missing or mistyped one. Each clickable view is kept in a
 * field here so that unbind() can later remove its listener after clearing the activity's fields.
 * unbind() is single-use and leaves the activity with null view fields.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class SmNewMyFansActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind() nulls this field, and a null target is how a repeated
   * unbind() is detected.
   */
  private SmNewMyFansActivity target;

  /**
   * This field and the five view fields after it keep one listener-bearing view each. They outlive
   * the activity's fields during unbind(), which still needs them to detach the listeners.
   */
  private View view7f0c028a;

  private View view7f0c00f9;

  private View view7f0c00fd;

  private View view7f0c0100;

  private View view7f0c0353;

  private View view7f0c0103;

  /**
   * Uses the window's decor view as the search root, so it only succeeds after the activity's
   * content view has been set.
   */
  @UiThread
  public SmNewMyFansActivity_ViewBinding(SmNewMyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source. A missing id, or a view that is not the requested class,
   * throws IllegalStateException whose message names the field; fields bound before the failure
   * remain assigned.
   */
  @UiThread
  public SmNewMyFansActivity_ViewBinding(final SmNewMyFansActivity target, View source) {
    this.target = target;

    // Temporary reference for the clickable views: each one is found untyped, cast into the
    // activity's field, stored here and given a listener.
    View view;
    target.apsmNewMyFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmNewMyFansRecyclerView, "field 'apsmNewMyFansRecyclerView'", RecyclerView.class);
    target.apsmNewMyFansSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmNewMyFansSwipeRefreshLayout, "field 'apsmNewMyFansSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmMyRedBagGoBackImageView, "field 'apsmMyRedBagGoBackImageView' and method 'onViewClicked'");
    // The declared class is LinearLayout, so the element with this id must be a LinearLayout or a
    // subclass of it, or the cast throws.
    target.apsmMyRedBagGoBackImageView = Utils.castView(view, R.id.apsmMyRedBagGoBackImageView, "field 'apsmMyRedBagGoBackImageView'", LinearLayout.class);
    view7f0c028a = view;
    // The debouncing listener ignores further clicks on any debouncing listener until the main
    // thread re-enables clicks after this one. Rapid taps across these six views therefore reach
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler serves all six clickable views; the activity has to branch on v's id to
        // know which one was tapped.
        target.onViewClicked(v);
      }
    });
    target.apsmMyRedBagTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmMyRedBagTitleTv, "field 'apsmMyRedBagTitleTv'", TextView.class);
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl' and method 'onViewClicked'");
    // Like the go-back view above, this row is looked up untyped first because it is both cast
    // into the field and kept here for its listener.
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl = Utils.castView(view, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl'", LinearLayout.class);
    view7f0c00f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv'", TextView.class);
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl' and method 'onViewClicked'");
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl = Utils.castView(view, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl'", LinearLayout.class);
    view7f0c00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv'", TextView.class);
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl' and method 'onViewClicked'");
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl = Utils.castView(view, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl'", LinearLayout.class);
    view7f0c0100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv'", TextView.class);
    target.apsmAdapterSuspensionHeaderSecondNewMyFansLl = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansLl'", LinearLayout.class);
    target.apsmSuspensionBottomHintRl = Utils.findRequiredViewAsType(source, R.id.apsmSuspensionBottomHintRl, "field 'apsmSuspensionBottomHintRl'", RelativeLayout.class);
    target.apsmNewMyFansPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmNewMyFansPopupWindowRlBg, "field 'apsmNewMyFansPopupWindowRlBg'", RelativeLayout.class);
    target.apsmSuspensionBottomHintTv = Utils.findRequiredViewAsType(source, R.id.apsmSuspensionBottomHintTv, "field 'apsmSuspensionBottomHintTv'", TextView.class);
    // The one clickable view declared as a TextView; its field and stored view are the same
    // object.
    view = Utils.findRequiredView(source, R.id.apsmSuspensionBottomBtnTv, "field 'apsmSuspensionBottomBtnTv' and method 'onViewClicked'");
    target.apsmSuspensionBottomBtnTv = Utils.castView(view, R.id.apsmSuspensionBottomBtnTv, "field 'apsmSuspensionBottomBtnTv'", TextView.class);
    view7f0c0353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv'", TextView.class);
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView = Utils.findRequiredViewAsType(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView'", ImageView.class);
    // This row is bound last among the clickable views. Its listener is the sixth one that
    // unbind() removes.
    view = Utils.findRequiredView(source, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl' and method 'onViewClicked'");
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl = Utils.castView(view, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl, "field 'apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl'", LinearLayout.class);
    view7f0c0103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.apsmMyFansMainView = Utils.findRequiredViewAsType(source, R.id.apsmMyFansMainView, "field 'apsmMyFansMainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmNewMyFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the check above instead of clearing again.
    this.target = null;

    // Once these fields are null, the activity no longer holds its views. Any later access through
    // them throws NullPointerException.
    target.apsmNewMyFansRecyclerView = null;
    target.apsmNewMyFansSwipeRefreshLayout = null;
    target.apsmMyRedBagGoBackImageView = null;
    target.apsmMyRedBagTitleTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansLl = null;
    target.apsmSuspensionBottomHintRl = null;
    target.apsmNewMyFansPopupWindowRlBg = null;
    target.apsmSuspensionBottomHintTv = null;
    target.apsmSuspensionBottomBtnTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView = null;
    target.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl = null;
    target.apsmMyFansMainView = null;

    // Detaching each listener drops the view's hold on the listener and, through it, on the
    // activity. The stored view reference is then released as well.
    view7f0c028a.setOnClickListener(null);
    view7f0c028a = null;
    view7f0c00f9.setOnClickListener(null);
    view7f0c00f9 = null;
    view7f0c00fd.setOnClickListener(null);
    view7f0c00fd = null;
    view7f0c0100.setOnClickListener(null);
    view7f0c0100 = null;
    view7f0c0353.setOnClickListener(null);
    view7f0c0353 = null;
    view7f0c0103.setOnClickListener(null);
    view7f0c0103 = null;
  }
}
