/*
 * Binds SmMyFansActivity's layout views into its fields and connects six of them to the activity's
 * onViewClicked through debouncing click listeners. Each clickable view is also held in a field of
 * this class so unbind can remove its listener. unbind nulls every bound field on the activity and
 * then detaches the listeners. target is cleared first, so a second unbind throws
 * IllegalStateException.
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

public class SmMyFansActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  private SmMyFansActivity target;

  /**
   * Each View field here keeps one clickable view so unbind can detach its listener. The
   * constructor fills them for apsTitleBackLl, apsmMyFansUpgradeTv, apsmAllFansRl,
   * apsmDirectFansRl, apsmIndirectFansRl and apsmInviteFansRl, in that order.
   */
  private View view2131493096;

  private View view2131493469;

  private View view2131493135;

  private View view2131493248;

  private View view2131493263;

  private View view2131493271;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * window; any missing view throws.
   */
  @UiThread
  public SmMyFansActivity_ViewBinding(SmMyFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyFansActivity_ViewBinding(final SmMyFansActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found untyped, cast into its field, remembered here and given a
    // listener that forwards to onViewClicked, which picks the action by view id.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493096 = view;
    // Debouncing drops a second click that arrives before the first has finished dispatching, so a
    // double tap doesn't open two screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmMyFansUpgradeTv, "field 'apsmMyFansUpgradeTv' and method 'onViewClicked'");
    target.apsmMyFansUpgradeTv = Utils.castView(view, R.id.apsmMyFansUpgradeTv, "field 'apsmMyFansUpgradeTv'", TextView.class);
    view2131493469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansUpgradeRl = Utils.findRequiredViewAsType(source, R.id.apsmMyFansUpgradeRl, "field 'apsmMyFansUpgradeRl'", RelativeLayout.class);
    target.apsmAllFansTv = Utils.findRequiredViewAsType(source, R.id.apsmAllFansTv, "field 'apsmAllFansTv'", TextView.class);
    // Bound with findRequiredView and no cast because the field is a plain View; setUiStatus only
    // toggles its visibility.
    target.apsmAllFansView = Utils.findRequiredView(source, R.id.apsmAllFansView, "field 'apsmAllFansView'");
    // The tab containers forward to onViewClicked, which resets paging and reloads the list for
    // that tab.
    view = Utils.findRequiredView(source, R.id.apsmAllFansRl, "field 'apsmAllFansRl' and method 'onViewClicked'");
    target.apsmAllFansRl = Utils.castView(view, R.id.apsmAllFansRl, "field 'apsmAllFansRl'", RelativeLayout.class);
    view2131493135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmDirectFansTv = Utils.findRequiredViewAsType(source, R.id.apsmDirectFansTv, "field 'apsmDirectFansTv'", TextView.class);
    target.apsmDirectFansView = Utils.findRequiredView(source, R.id.apsmDirectFansView, "field 'apsmDirectFansView'");
    view = Utils.findRequiredView(source, R.id.apsmDirectFansRl, "field 'apsmDirectFansRl' and method 'onViewClicked'");
    target.apsmDirectFansRl = Utils.castView(view, R.id.apsmDirectFansRl, "field 'apsmDirectFansRl'", RelativeLayout.class);
    view2131493248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmIndirectFansTv = Utils.findRequiredViewAsType(source, R.id.apsmIndirectFansTv, "field 'apsmIndirectFansTv'", TextView.class);
    target.apsmIndirectFansView = Utils.findRequiredView(source, R.id.apsmIndirectFansView, "field 'apsmIndirectFansView'");
    view = Utils.findRequiredView(source, R.id.apsmIndirectFansRl, "field 'apsmIndirectFansRl' and method 'onViewClicked'");
    target.apsmIndirectFansRl = Utils.castView(view, R.id.apsmIndirectFansRl, "field 'apsmIndirectFansRl'", RelativeLayout.class);
    view2131493263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyFansRecyclerView, "field 'apsmMyFansRecyclerView'", RecyclerView.class);
    target.apsmNoMyFansImageView = Utils.findRequiredViewAsType(source, R.id.apsmNoMyFansImageView, "field 'apsmNoMyFansImageView'", ImageView.class);
    target.apsmNoMyFansRl = Utils.findRequiredViewAsType(source, R.id.apsmNoMyFansRl, "field 'apsmNoMyFansRl'", RelativeLayout.class);
    // The invite row opens SmInviteFansActivity through onViewClicked.
    view = Utils.findRequiredView(source, R.id.apsmInviteFansRl, "field 'apsmInviteFansRl' and method 'onViewClicked'");
    target.apsmInviteFansRl = Utils.castView(view, R.id.apsmInviteFansRl, "field 'apsmInviteFansRl'", RelativeLayout.class);
    view2131493271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyFansSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMyFansSwipeRefreshLayout, "field 'apsmMyFansSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmFansNavigationLl = Utils.findRequiredViewAsType(source, R.id.apsmFansNavigationLl, "field 'apsmFansNavigationLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyFansActivity target = this.target;
    // A second call finds target already null and throws instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmMyFansUpgradeTv = null;
    target.apsmMyFansUpgradeRl = null;
    target.apsmAllFansTv = null;
    target.apsmAllFansView = null;
    target.apsmAllFansRl = null;
    target.apsmDirectFansTv = null;
    target.apsmDirectFansView = null;
    target.apsmDirectFansRl = null;
    target.apsmIndirectFansTv = null;
    target.apsmIndirectFansView = null;
    target.apsmIndirectFansRl = null;
    target.apsmMyFansRecyclerView = null;
    target.apsmNoMyFansImageView = null;
    target.apsmNoMyFansRl = null;
    target.apsmInviteFansRl = null;
    target.apsmMyFansSwipeRefreshLayout = null;
    target.apsmFansNavigationLl = null;

    // The listeners capture target, so removing them stops the views from holding the activity.
    // findRequiredView set each of these fields in the constructor, so none is null here.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493469.setOnClickListener(null);
    view2131493469 = null;
    view2131493135.setOnClickListener(null);
    view2131493135 = null;
    view2131493248.setOnClickListener(null);
    view2131493248 = null;
    view2131493263.setOnClickListener(null);
    view2131493263 = null;
    view2131493271.setOnClickListener(null);
    view2131493271 = null;
  }
}
