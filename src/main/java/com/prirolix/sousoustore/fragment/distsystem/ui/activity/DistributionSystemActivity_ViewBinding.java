/*
 * Binds DistributionSystemActivity's annotated fields to views found under a root view, and routes
 * clicks on the back button and both tab layouts to onViewClicked. It keeps its own references to
 * those three clickable views so that unbind can detach their listeners. unbind nulls every bound
 * field and can run only once.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.activity;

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

/**
 * Construct only after the activity's content view is set, because every lookup here is required
 * and fails when the view is missing.
 */
public class DistributionSystemActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private DistributionSystemActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View saveMoneyBackRlView;
  private View newApsmNewApplyLlView;
  private View newApsmNewApplyedLlView;

  @UiThread
  public DistributionSystemActivity_ViewBinding(DistributionSystemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionSystemActivity_ViewBinding(final DistributionSystemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.newApsmNewApplyIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_new_apply_iv, "field 'newApsmNewApplyIv'", ImageView.class);
    target.newApsmNewApplyTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_new_apply_tv, "field 'newApsmNewApplyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_apsm_new_apply_ll, "field 'newApsmNewApplyLl' and method 'onViewClicked'");
    target.newApsmNewApplyLl = Utils.castView(view, R.id.new_apsm_new_apply_ll, "field 'newApsmNewApplyLl'", LinearLayout.class);
    newApsmNewApplyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.newApsmNewApplyedIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_new_applyed_iv, "field 'newApsmNewApplyedIv'", ImageView.class);
    target.newApsmNewApplyedTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_new_applyed_tv, "field 'newApsmNewApplyedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_apsm_new_applyed_ll, "field 'newApsmNewApplyedLl' and method 'onViewClicked'");
    target.newApsmNewApplyedLl = Utils.castView(view, R.id.new_apsm_new_applyed_ll, "field 'newApsmNewApplyedLl'", LinearLayout.class);
    newApsmNewApplyedLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.new_apsm_apply_title = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_title, "field 'new_apsm_apply_title'", RelativeLayout.class);
    target.newApsmApplyVp = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_vp, "field 'newApsmApplyVp'", CustomViewPager.class);
    // Bound as a plain View with no cast, matching the field's type.
    target.new_apsm_apply_center_bg = Utils.findRequiredView(source, R.id.new_apsm_apply_center_bg, "field 'new_apsm_apply_center_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionSystemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.saveMoneyTitleTxt = null;
    target.newApsmNewApplyIv = null;
    target.newApsmNewApplyTv = null;
    target.newApsmNewApplyLl = null;
    target.newApsmNewApplyedIv = null;
    target.newApsmNewApplyedTv = null;
    target.newApsmNewApplyedLl = null;
    target.new_apsm_apply_title = null;
    target.newApsmApplyVp = null;
    target.new_apsm_apply_center_bg = null;

    // Listeners are detached so the views no longer hold anonymous listeners that reference the
    // activity.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    newApsmNewApplyLlView.setOnClickListener(null);
    newApsmNewApplyLlView = null;
    newApsmNewApplyedLlView.setOnClickListener(null);
    newApsmNewApplyedLlView = null;
  }
}
