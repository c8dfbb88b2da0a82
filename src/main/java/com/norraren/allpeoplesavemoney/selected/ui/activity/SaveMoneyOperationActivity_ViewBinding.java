/*
 * Butter Knife binding for SaveMoneyOperationActivity. It finds the share text, share button,
 * share container, back view, title text, recycler view and title bar under the root, and assigns
 * them to the activity. Share-button and back clicks both go to onViewClicked through debouncing
 * listeners. Only those two clickable views are kept, so unbind can remove their listeners after
 * nulling the activity's fields. A second unbind throws IllegalStateException.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class SaveMoneyOperationActivity_ViewBinding implements Unbinder {
  private SaveMoneyOperationActivity target;

  private View activityApsmOperationSharebuttonView;

  private View saveMoneyBackRlView;

  @UiThread
  public SaveMoneyOperationActivity_ViewBinding(SaveMoneyOperationActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyOperationActivity_ViewBinding(final SaveMoneyOperationActivity target,
      View source) {
    this.target = target;

    View view;
    target.activityApsmOperationSharetext = Utils.findRequiredViewAsType(source, R.id.activity_apsm_operation_sharetext, "field 'activityApsmOperationSharetext'", TextView.class);
    // Required view: a missing id throws at bind time with a message naming the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_apsm_operation_sharebutton, "field 'activityApsmOperationSharebutton' and method 'onViewClicked'");
    target.activityApsmOperationSharebutton = Utils.castView(view, R.id.activity_apsm_operation_sharebutton, "field 'activityApsmOperationSharebutton'", TextView.class);
    activityApsmOperationSharebuttonView = view;
    // Debounced, so rapid repeat taps on share reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityApsmOperationSharerl = Utils.findRequiredViewAsType(source, R.id.activity_apsm_operation_sharerl, "field 'activityApsmOperationSharerl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'save_money_back_rl' and method 'onViewClicked'");
    target.save_money_back_rl = Utils.castView(view, R.id.save_money_back_rl, "field 'save_money_back_rl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.save_money_title_txt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'save_money_title_txt'", TextView.class);
    // Cast to PullLoadMoreRecyclerView. A layout with a different class under this id fails here
    // rather than at first use.
    target.apsmOperationRv = Utils.findRequiredViewAsType(source, R.id.apsm_operation_rv, "field 'apsmOperationRv'", PullLoadMoreRecyclerView.class);
    target.apsm_operation_title = Utils.findRequiredViewAsType(source, R.id.apsm_operation_title, "field 'apsm_operation_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyOperationActivity target = this.target;
    // Guards against unbinding twice; target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityApsmOperationSharetext = null;
    target.activityApsmOperationSharebutton = null;
    target.activityApsmOperationSharerl = null;
    target.save_money_back_rl = null;
    target.save_money_title_txt = null;
    target.apsmOperationRv = null;
    target.apsm_operation_title = null;

    // Clears both listeners so the views stop referring to the activity.
    activityApsmOperationSharebuttonView.setOnClickListener(null);
    activityApsmOperationSharebuttonView = null;
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
  }
}
