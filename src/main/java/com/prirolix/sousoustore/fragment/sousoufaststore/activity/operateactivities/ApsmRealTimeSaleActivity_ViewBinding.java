/*
 * Attaches the views of the real-time sale screen to fields of the activity and sends clicks on
 * two of them to its onViewClicked method, then undoes all of it in unbind. The one-argument
 * constructor searches the whole window's decor view. The two-argument one takes any root view,
 * finds each id, casts the view to the field's type and stores it on the target. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind may run only once, and a
 * second call throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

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

import com.prirolix.sousoustore.R;

public class ApsmRealTimeSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ApsmRealTimeSaleActivity target;

  /**
   * Held apart from the target's fields so the listeners can still be removed after those fields
   * are nulled.
   */
  private View saveMoneyBackRlView;
  private View titleRightTitleLlView;

  @UiThread
  public ApsmRealTimeSaleActivity_ViewBinding(ApsmRealTimeSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmRealTimeSaleActivity_ViewBinding(final ApsmRealTimeSaleActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    // Both listeners call the same onViewClicked, which must tell the two views apart by the view
    // passed in. The debouncing base skips rapid repeat clicks.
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
    view = Utils.findRequiredView(source, R.id.titleRightTitleLl, "field 'titleRightTitleLl' and method 'onViewClicked'");
    target.titleRightTitleLl = Utils.castView(view, R.id.titleRightTitleLl, "field 'titleRightTitleLl'", LinearLayout.class);
    titleRightTitleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightImageView = Utils.findRequiredViewAsType(source, R.id.titleRightImageView, "field 'titleRightImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmRealTimeSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.real_time_sale_title = null;
    target.saveMoneyTitleTxt = null;
    target.realTimeSaleList = null;
    target.realTimeSaleBgRl = null;
    target.realTimeSaleFresh = null;
    target.titleRightTitleLl = null;
    target.titleRightImageView = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    titleRightTitleLlView.setOnClickListener(null);
    titleRightTitleLlView = null;
  }
}
