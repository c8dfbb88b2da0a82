/*
 * Wires MyIncomeActivity to its layout. The constructor looks up eight required views under the
 * given root and stores them in the activity's fields. It also attaches click handlers to four of
 * them, and unbind undoes both steps. Every handler passes the tapped view to the single
 * onViewClicked(View) on the activity, so the activity must tell the buttons apart by that
 * argument. The four clickable views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the activity's fields are cleared.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private MyIncomeActivity target;

  private View view2131298373;

  private View view2131301525;

  private View view2131303659;

  private View view2131301863;

  @UiThread
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an exception that quotes the
    // description string, so a missing view fails here rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131298373 = view;
    // Forwarding p0 lets the activity branch on which of the four views was tapped; the debouncing
    // listener drops a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131301525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIncomeShowSouDrillTv = Utils.findRequiredViewAsType(source, R.id.myIncomeShowSouDrillTv, "field 'myIncomeShowSouDrillTv'", TextView.class);
    target.todayIncomeTv = Utils.findRequiredViewAsType(source, R.id.todayIncomeTv, "field 'todayIncomeTv'", TextView.class);
    target.accumulateIncomeTv = Utils.findRequiredViewAsType(source, R.id.accumulateIncomeTv, "field 'accumulateIncomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useSouDrillConvertMoneyTv, "field 'useSouDrillConvertMoneyTv' and method 'onViewClicked'");
    target.useSouDrillConvertMoneyTv = Utils.castView(view, R.id.useSouDrillConvertMoneyTv, "field 'useSouDrillConvertMoneyTv'", TextView.class);
    view2131303659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goGiveAwayConvertMoneyTv, "field 'goGiveAwayConvertMoneyTv' and method 'onViewClicked'");
    target.goGiveAwayConvertMoneyTv = Utils.castView(view, R.id.goGiveAwayConvertMoneyTv, "field 'goGiveAwayConvertMoneyTv'", TextView.class);
    view2131301863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a repeated call stops at the check above instead
    // of touching the nulled fields below.
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.tvRight = null;
    target.myIncomeShowSouDrillTv = null;
    target.todayIncomeTv = null;
    target.accumulateIncomeTv = null;
    target.useSouDrillConvertMoneyTv = null;
    target.goGiveAwayConvertMoneyTv = null;

    // The listeners are removed through the views stored in this object, since the activity's
    // fields were nulled just above.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131301525.setOnClickListener(null);
    view2131301525 = null;
    view2131303659.setOnClickListener(null);
    view2131303659 = null;
    view2131301863.setOnClickListener(null);
    view2131301863 = null;
  }
}
