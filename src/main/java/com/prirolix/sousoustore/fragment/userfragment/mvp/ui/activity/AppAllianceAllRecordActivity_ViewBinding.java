/*
 * Fills the view fields of AppAllianceAllRecordActivity from its layout and routes clicks on three
 * RelativeLayouts to the activity's onViewClicked, then undoes both in unbind. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root view it
 * is given. Each lookup is required: a missing id or a view of the wrong class throws, and the
 * message names the field involved. The three clickable views are also kept in this object, so
 * unbind can still detach their listeners after it has cleared the activity's fields.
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

public class AppAllianceAllRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared, which is
   * what the guard in unbind tests.
   */
  private AppAllianceAllRecordActivity target;

  /**
   * These three fields keep their own reference to each clickable view because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View saveMoneyBackRlView;
  private View itemAppAllianceTitleTimeClickView;
  private View itemAppAllianceTitleRightView;

  @UiThread
  public AppAllianceAllRecordActivity_ViewBinding(AppAllianceAllRecordActivity target) {
    // Searches the whole window, so the activity's content view must already be set; otherwise the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceAllRecordActivity_ViewBinding(final AppAllianceAllRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // finished being dispatched, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned to fields and get no listener, so unbind only has to null
    // them.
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
    AppAllianceAllRecordActivity target = this.target;
    // Calling unbind a second time fails loudly here instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    itemAppAllianceTitleTimeClickView.setOnClickListener(null);
    itemAppAllianceTitleTimeClickView = null;
    itemAppAllianceTitleRightView.setOnClickListener(null);
    itemAppAllianceTitleRightView = null;
  }
}
