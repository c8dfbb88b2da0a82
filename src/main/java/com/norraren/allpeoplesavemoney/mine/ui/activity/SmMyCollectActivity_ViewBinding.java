/*
 * Binds SmMyCollectActivity's layout views into the activity's fields and connects its back and
 * right-title layouts to the activity's onViewClicked, then undoes both in unbind. The
 * two-argument constructor looks up each view by id under source, casts it to the field's type and
 * stores it. The two clickable views are also kept here so unbind can detach their listeners.
 * unbind may run only once per binding, because it clears target and a second call then throws.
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

public class SmMyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private SmMyCollectActivity target;

  private View view2131493096;

  private View view2131493461;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set, or the
   * required lookups below throw.
   */
  @UiThread
  public SmMyCollectActivity_ViewBinding(SmMyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmMyCollectActivity_ViewBinding(final SmMyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Fetched untyped first because the same view fills the field and also gets the click
    // listener; the description string only feeds the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view2131493096 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsRightImageView = Utils.findRequiredViewAsType(source, R.id.apsRightImageView, "field 'apsRightImageView'", ImageView.class);
    target.apsmMyCollectRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyCollectRecyclerView, "field 'apsmMyCollectRecyclerView'", RecyclerView.class);
    target.apsmMyCollectSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmMyCollectSwipeRefreshLayout, "field 'apsmMyCollectSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmNoMyCollectLl = Utils.findRequiredViewAsType(source, R.id.apsmNoMyCollectLl, "field 'apsmNoMyCollectLl'", LinearLayout.class);
    // Shares the back button's handler, so onViewClicked must tell the two apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.apsRightTitleLl, "field 'apsRightTitleLl' and method 'onViewClicked'");
    target.apsRightTitleLl = Utils.castView(view, R.id.apsRightTitleLl, "field 'apsRightTitleLl'", LinearLayout.class);
    view2131493461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmMyCollectPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmMyCollectPopupWindowRlBg, "field 'apsmMyCollectPopupWindowRlBg'", RelativeLayout.class);
    target.apsmMyCollectMainView = Utils.findRequiredViewAsType(source, R.id.apsmMyCollectMainView, "field 'apsmMyCollectMainView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmMyCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightImageView = null;
    target.apsmMyCollectRecyclerView = null;
    target.apsmMyCollectSwipeRefreshLayout = null;
    target.apsmNoMyCollectLl = null;
    target.apsRightTitleLl = null;
    target.apsmMyCollectPopupWindowRlBg = null;
    target.apsmMyCollectMainView = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the activity through them.
    view2131493096.setOnClickListener(null);
    view2131493096 = null;
    view2131493461.setOnClickListener(null);
    view2131493461 = null;
  }
}
