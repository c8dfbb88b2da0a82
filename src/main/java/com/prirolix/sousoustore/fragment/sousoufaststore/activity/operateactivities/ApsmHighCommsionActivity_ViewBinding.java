/*
 * Binds the activity's six view fields from a given root view, or from the window's decor view,
 * and sends the back layout's clicks through a debouncing listener to onViewClicked. Each lookup
 * passes a field description that is used in the error when a view is missing or of the wrong
 * type. unbind undoes all of this once, clearing the fields and the click listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmHighCommsionActivity_ViewBinding implements Unbinder {
  private ApsmHighCommsionActivity target;

  private View backView;

  @UiThread
  public ApsmHighCommsionActivity_ViewBinding(ApsmHighCommsionActivity target) {
    // Uses the decor view as root so that every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmHighCommsionActivity_ViewBinding(final ApsmHighCommsionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    // Kept so that unbind can remove the click listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.real_time_sale_title = Utils.findRequiredViewAsType(source, R.id.real_time_sale_title, "field 'real_time_sale_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.realTimeSaleList = Utils.findRequiredViewAsType(source, R.id.real_time_sale_list, "field 'realTimeSaleList'", RecyclerView.class);
    target.realTimeSaleBgRl = Utils.findRequiredViewAsType(source, R.id.real_time_sale_bg_rl, "field 'realTimeSaleBgRl'", RelativeLayout.class);
    target.realTimeSaleFresh = Utils.findRequiredViewAsType(source, R.id.real_time_sale_fresh, "field 'realTimeSaleFresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmHighCommsionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.real_time_sale_title = null;
    target.saveMoneyTitleTxt = null;
    target.realTimeSaleList = null;
    target.realTimeSaleBgRl = null;
    target.realTimeSaleFresh = null;

    // Detaching the listener stops later clicks from calling onViewClicked on an unbound activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
