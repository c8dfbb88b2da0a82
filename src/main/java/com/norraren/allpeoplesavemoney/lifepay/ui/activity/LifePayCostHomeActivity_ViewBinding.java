/*
 * Connects LifePayCostHomeActivity's annotated fields to views in its layout and routes clicks on
 * the back row, the right title block and the title text to its onViewClicked. The constructor
 * finds each view by id; three of them get a debouncing click listener and a stored reference so
 * unbind can later detach it. unbind clears every bound field and those listeners, and throws if
 * the bindings were already cleared.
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

public class LifePayCostHomeActivity_ViewBinding implements Unbinder {
  private LifePayCostHomeActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached below.
   */
  private View view2131494622;

  private View view2131494721;

  private View view2131494626;

  @UiThread
  public LifePayCostHomeActivity_ViewBinding(LifePayCostHomeActivity target) {
    // The decor view is the search root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePayCostHomeActivity_ViewBinding(final LifePayCostHomeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws and the message names both the field
    // and onViewClicked.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    view2131494622 = view;
    // Clicks arriving before the listener re-enables itself on the main thread are dropped, so a
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This image sits inside the clickable titleRightTitleLl but gets no listener of its own.
    target.titleRightImageView = Utils.findRequiredViewAsType(source, R.id.titleRightImageView, "field 'titleRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.titleRightTitleLl, "field 'titleRightTitleLl' and method 'onViewClicked'");
    target.titleRightTitleLl = Utils.castView(view, R.id.titleRightTitleLl, "field 'titleRightTitleLl'", LinearLayout.class);
    view2131494721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt' and method 'onViewClicked'");
    target.saveMoneyTitleTxt = Utils.castView(view, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    view2131494626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.save_money_title_txt_image = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt_image, "field 'save_money_title_txt_image'", ImageView.class);
    target.apsmLifepaycosthomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.apsm_lifepaycosthome_recyclerview, "field 'apsmLifepaycosthomeRecyclerview'", RecyclerView.class);
    // Found without a type check, so these two fields hold plain views and accept any view class
    // at this id.
    target.apsm_lifepaycosthome_bgview = Utils.findRequiredView(source, R.id.apsm_lifepaycosthome_bgview, "field 'apsm_lifepaycosthome_bgview'");
    target.activity_apsm_lifepaycosthome_bottomll = Utils.findRequiredView(source, R.id.activity_apsm_lifepaycosthome_bottomll, "field 'activity_apsm_lifepaycosthome_bottomll'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePayCostHomeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight bound fields are cleared, including the four with no click handling.
    target.saveMoneyBackRl = null;
    target.titleRightImageView = null;
    target.titleRightTitleLl = null;
    target.saveMoneyTitleTxt = null;
    target.save_money_title_txt_image = null;
    target.apsmLifepaycosthomeRecyclerview = null;
    target.apsm_lifepaycosthome_bgview = null;
    target.activity_apsm_lifepaycosthome_bottomll = null;

    // Removing each listener releases the reference to target it captured, so the views no longer
    // keep the activity reachable.
    view2131494622.setOnClickListener(null);
    view2131494622 = null;
    view2131494721.setOnClickListener(null);
    view2131494721 = null;
    view2131494626.setOnClickListener(null);
    view2131494626 = null;
  }
}
