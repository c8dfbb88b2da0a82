/*
 * Connects the views in AppAllianceSingleRecordActivity's layout to the activity's fields and
 * sends clicks on three of them to its onViewClicked method. The constructor looks up each id
 * under a root view and casts it to the field's type. For the three clickable views it also
 * installs a debouncing listener and keeps the view in a private field. unbind reverses all of
 * this exactly once: it nulls the activity's fields, then uses the kept views to detach their
 * listeners. The binding must be built after the layout exists and unbound at most once.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class AppAllianceSingleRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is what marks the
   * bindings as already cleared.
   */
  private AppAllianceSingleRecordActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields because unbind nulls
   * those fields first and still needs these references to remove the listeners.
   */
  private View saveMoneyBackRlView;
  private View itemAppAllianceTitleTimeClickView;
  private View itemAppAllianceTitleRightView;

  @UiThread
  public AppAllianceSingleRecordActivity_ViewBinding(AppAllianceSingleRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceSingleRecordActivity_ViewBinding(final AppAllianceSingleRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // The debouncing listener drops rapid repeat clicks, and all three clickable views call the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; a missing id or a view of the wrong class throws instead of
    // leaving the field null.
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.appAllianceRecordList = Utils.findRequiredViewAsType(source, R.id.app_alliance_record_list, "field 'appAllianceRecordList'", RecyclerView.class);
    target.app_alliance_record_fresh = Utils.findRequiredViewAsType(source, R.id.app_alliance_record_fresh, "field 'app_alliance_record_fresh'", SwipeRefreshLayout.class);
    target.app_alliance_record_vv = Utils.findRequiredViewAsType(source, R.id.app_alliance_record_vv, "field 'app_alliance_record_vv'", RelativeLayout.class);
    target.itemAppAllianceTitleTime = Utils.findRequiredViewAsType(source, R.id.item_app_alliance_title_time, "field 'itemAppAllianceTitleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_app_alliance_title_time_click, "field 'itemAppAllianceTitleTimeClick' and method 'onViewClicked'");
    target.itemAppAllianceTitleTimeClick = Utils.castView(view, R.id.item_app_alliance_title_time_click, "field 'itemAppAllianceTitleTimeClick'", RelativeLayout.class);
    itemAppAllianceTitleTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemAppAllianceTitleAmount = Utils.findRequiredViewAsType(source, R.id.item_app_alliance_title_amount, "field 'itemAppAllianceTitleAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_app_alliance_title_right, "field 'itemAppAllianceTitleRight' and method 'onViewClicked'");
    target.itemAppAllianceTitleRight = Utils.castView(view, R.id.item_app_alliance_title_right, "field 'itemAppAllianceTitleRight'", RelativeLayout.class);
    itemAppAllianceTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.app_alliance_null_view = Utils.findRequiredViewAsType(source, R.id.app_alliance_null_view, "field 'app_alliance_null_view'", LinearLayout.class);
    target.app_alliance_record_fm = Utils.findRequiredViewAsType(source, R.id.app_alliance_record_fm, "field 'app_alliance_record_fm'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAllianceSingleRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a failure in the steps below still
    // leaves the binding marked as cleared.
    this.target = null;

    target.saveMoneyBackRl = null;
    target.saveMoneyTitleTxt = null;
    target.appAllianceRecordList = null;
    target.app_alliance_record_fresh = null;
    target.app_alliance_record_vv = null;
    target.itemAppAllianceTitleTime = null;
    target.itemAppAllianceTitleTimeClick = null;
    target.itemAppAllianceTitleAmount = null;
    target.itemAppAllianceTitleRight = null;
    target.app_alliance_null_view = null;
    target.app_alliance_record_fm = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListener instances, each of
    // which captured the activity.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    itemAppAllianceTitleTimeClickView.setOnClickListener(null);
    itemAppAllianceTitleTimeClickView = null;
    itemAppAllianceTitleRightView.setOnClickListener(null);
    itemAppAllianceTitleRightView = null;
  }
}
