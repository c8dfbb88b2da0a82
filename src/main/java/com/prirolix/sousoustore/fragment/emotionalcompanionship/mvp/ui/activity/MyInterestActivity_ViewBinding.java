/*
 * Connects MyInterestActivity to its layout by looking up four required views under the given root
 * and making the back row call onViewClicked(); unbind reverses this. Only the back row gets a
 * click listener, so it is the one view this object keeps for unbind to detach.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.XListView;

public class MyInterestActivity_ViewBinding implements Unbinder {
  private MyInterestActivity target;

  private View view2131301408;

  @UiThread
  public MyInterestActivity_ViewBinding(MyInterestActivity target) {
    // Searching from the decor view requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInterestActivity_ViewBinding(final MyInterestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.myInterestBackLl, "field 'myInterestBackLl' and method 'onViewClicked'");
    target.myInterestBackLl = Utils.castView(view, R.id.myInterestBackLl, "field 'myInterestBackLl'", LinearLayout.class);
    view2131301408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onViewClicked is called, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.myInterestXListView = Utils.findRequiredViewAsType(source, R.id.myInterestXListView, "field 'myInterestXListView'", XListView.class);
    target.myInterestBg = Utils.findRequiredViewAsType(source, R.id.myInterestBg, "field 'myInterestBg'", RelativeLayout.class);
    target.myInterestHintTv = Utils.findRequiredViewAsType(source, R.id.myInterestHintTv, "field 'myInterestHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above.
    this.target = null;

    target.myInterestBackLl = null;
    target.myInterestXListView = null;
    target.myInterestBg = null;
    target.myInterestHintTv = null;

    view2131301408.setOnClickListener(null);
    view2131301408 = null;
  }
}
