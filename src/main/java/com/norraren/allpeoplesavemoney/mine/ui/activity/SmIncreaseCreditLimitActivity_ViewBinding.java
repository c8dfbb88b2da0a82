/*
 * Connects SmIncreaseCreditLimitActivity to its layout. The constructor finds the title back row,
 * title text, background layout and list in the source hierarchy and stores them on the activity.
 * Debounced clicks on the back row go to onViewClicked. unbind clears those fields and the back
 * row's listener, and throws if called a second time.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmIncreaseCreditLimitActivity_ViewBinding implements Unbinder {
  private SmIncreaseCreditLimitActivity target;

  private View view2131493927;

  @UiThread
  public SmIncreaseCreditLimitActivity_ViewBinding(SmIncreaseCreditLimitActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmIncreaseCreditLimitActivity_ViewBinding(final SmIncreaseCreditLimitActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the back row is missing; it is the only view here with a click binding, kept in
    // view2131493927 so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmSmIncreaseCreditLimitWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmSmIncreaseCreditLimitWindowRlBg, "field 'apsmSmIncreaseCreditLimitWindowRlBg'", RelativeLayout.class);
    target.activity_apsm_increase_credit_limit_recyclerview = Utils.findRequiredViewAsType(source, R.id.activity_apsm_increase_credit_limit_recyclerview, "field 'activity_apsm_increase_credit_limit_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmIncreaseCreditLimitActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmSmIncreaseCreditLimitWindowRlBg = null;
    target.activity_apsm_increase_credit_limit_recyclerview = null;

    // Detaching the listener frees the reference the anonymous class holds to the activity.
    view2131493927.setOnClickListener(null);
    view2131493927 = null;
  }
}
