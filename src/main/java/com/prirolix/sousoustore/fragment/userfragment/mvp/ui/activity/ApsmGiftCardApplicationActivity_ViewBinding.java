/*
 * Connects the activity's annotated fields to the views in its layout and sends clicks on the
 * three clickable areas to onViewClicked through debounced listeners. The one-argument constructor
 * searches the window's decor view. Every lookup is required, so a missing or wrongly typed view
 * fails at bind time with the description string. unbind clears the fields and listeners, and a
 * second call throws.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class ApsmGiftCardApplicationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ApsmGiftCardApplicationActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the target's
   * fields are cleared.
   */
  private View apsTitleBackLlView;
  private View apsmNewApplyForLlView;
  private View apsmSubmittedLlView;

  @UiThread
  public ApsmGiftCardApplicationActivity_ViewBinding(ApsmGiftCardApplicationActivity target) {
    // Binds against the whole window, so ids are looked up in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmGiftCardApplicationActivity_ViewBinding(final ApsmGiftCardApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // If the view is missing, the description string is used in the thrown error.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The debouncing listener ignores a click that closely follows another, so quick repeated taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmGiftCardApplicationCustomViewPager = Utils.findRequiredViewAsType(source, R.id.apsmGiftCardApplicationCustomViewPager, "field 'apsmGiftCardApplicationCustomViewPager'", CustomViewPager.class);
    target.apsmNewApplyForImageView = Utils.findRequiredViewAsType(source, R.id.apsmNewApplyForImageView, "field 'apsmNewApplyForImageView'", ImageView.class);
    target.apsmNewApplyForTv = Utils.findRequiredViewAsType(source, R.id.apsmNewApplyForTv, "field 'apsmNewApplyForTv'", TextView.class);
    // All three clickable areas share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.apsmNewApplyForLl, "field 'apsmNewApplyForLl' and method 'onViewClicked'");
    target.apsmNewApplyForLl = Utils.castView(view, R.id.apsmNewApplyForLl, "field 'apsmNewApplyForLl'", LinearLayout.class);
    apsmNewApplyForLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmSubmittedImageView = Utils.findRequiredViewAsType(source, R.id.apsmSubmittedImageView, "field 'apsmSubmittedImageView'", ImageView.class);
    target.apsmSubmittedTv = Utils.findRequiredViewAsType(source, R.id.apsmSubmittedTv, "field 'apsmSubmittedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmSubmittedLl, "field 'apsmSubmittedLl' and method 'onViewClicked'");
    target.apsmSubmittedLl = Utils.castView(view, R.id.apsmSubmittedLl, "field 'apsmSubmittedLl'", LinearLayout.class);
    apsmSubmittedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmGiftCardApplicationBottomLl = Utils.findRequiredViewAsType(source, R.id.apsmGiftCardApplicationBottomLl, "field 'apsmGiftCardApplicationBottomLl'", LinearLayout.class);
    // Bound as a plain View, so no type check is made here.
    target.apsmGiftCardApplicationBottomView = Utils.findRequiredView(source, R.id.apsmGiftCardApplicationBottomView, "field 'apsmGiftCardApplicationBottomView'");
    target.apsmGiftCardApplicationBgRl = Utils.findRequiredViewAsType(source, R.id.apsmGiftCardApplicationBgRl, "field 'apsmGiftCardApplicationBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmGiftCardApplicationActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's fields so the activity no longer holds its views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmGiftCardApplicationCustomViewPager = null;
    target.apsmNewApplyForImageView = null;
    target.apsmNewApplyForTv = null;
    target.apsmNewApplyForLl = null;
    target.apsmSubmittedImageView = null;
    target.apsmSubmittedTv = null;
    target.apsmSubmittedLl = null;
    target.apsmGiftCardApplicationBottomLl = null;
    target.apsmGiftCardApplicationBottomView = null;
    target.apsmGiftCardApplicationBgRl = null;

    // Listeners are removed through the kept references, because the target's fields were nulled
    // above.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsmNewApplyForLlView.setOnClickListener(null);
    apsmNewApplyForLlView = null;
    apsmSubmittedLlView.setOnClickListener(null);
    apsmSubmittedLlView = null;
  }
}
