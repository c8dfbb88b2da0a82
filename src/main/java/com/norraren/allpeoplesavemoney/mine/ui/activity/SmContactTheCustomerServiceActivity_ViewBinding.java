/*
 * Connects the contact screen's three views to the activity's fields and sends clicks on the back
 * row to the activity's no-argument onViewClicked. The constructor looks up each id under the
 * given root, or under the window's decor view by default, and throws if an id is missing or has
 * the wrong type. unbind clears the fields, removes the listener, and throws if it is called a
 * second time.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmContactTheCustomerServiceActivity_ViewBinding implements Unbinder {
  private SmContactTheCustomerServiceActivity target;

  /**
   * The back row is kept here so that unbind can still remove its listener after the activity's
   * field has been cleared.
   */
  private View apsTitleBackLlClickView;

  @UiThread
  public SmContactTheCustomerServiceActivity_ViewBinding(SmContactTheCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmContactTheCustomerServiceActivity_ViewBinding(final SmContactTheCustomerServiceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because only the back row is bound to it, so it has no
        // need to check which view was clicked.
        target.onViewClicked();
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmContactTheCustomerServiceTv = Utils.findRequiredViewAsType(source, R.id.apsmContactTheCustomerServiceTv, "field 'apsmContactTheCustomerServiceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmContactTheCustomerServiceActivity target = this.target;
    // A null target means unbind has already run, and repeating it is rejected instead of being
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmContactTheCustomerServiceTv = null;

    // Removing the listener drops its reference to the activity, so the view cannot keep a
    // finished activity in memory.
    apsTitleBackLlClickView.setOnClickListener(null);
    apsTitleBackLlClickView = null;
  }
}
