/*
 * Ties AppAllianceStatisticsActivity's layout views to its fields and routes clicks on the back
 * icon, the date text and the date icon to the activity's onViewClicked. The constructor resolves
 * every id under a root view, failing fast if one is missing or has the wrong class. For the three
 * clickable views it also stores the view privately and attaches a debouncing listener. unbind,
 * allowed only once, nulls the activity's fields and then detaches those listeners through the
 * stored views.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class AppAllianceStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private AppAllianceStatisticsActivity target;

  /**
   * Private copies of the three clicked views, because unbind clears the activity's fields before
   * it removes their listeners.
   */
  private View backImageClickView;
  private View dateTvClickView;
  private View dateImageClickView;

  @UiThread
  public AppAllianceStatisticsActivity_ViewBinding(AppAllianceStatisticsActivity target) {
    // The decor view serves as the root, so this constructor only works after the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceStatisticsActivity_ViewBinding(final AppAllianceStatisticsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with IllegalStateException, naming this field and method, when the id
    // is not found under source.
    view = Utils.findRequiredView(source, R.id.appAllianceStatisticsBackImageView, "field 'appAllianceStatisticsBackImageView' and method 'onViewClicked'");
    target.appAllianceStatisticsBackImageView = Utils.castView(view, R.id.appAllianceStatisticsBackImageView, "field 'appAllianceStatisticsBackImageView'", ImageView.class);
    backImageClickView = view;
    // Repeated fast taps are debounced, and all three listeners forward to onViewClicked, where
    // the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appAllianceStatisticsDateTv, "field 'appAllianceStatisticsDateTv' and method 'onViewClicked'");
    target.appAllianceStatisticsDateTv = Utils.castView(view, R.id.appAllianceStatisticsDateTv, "field 'appAllianceStatisticsDateTv'", TextView.class);
    dateTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appAllianceStatisticsDateImageView, "field 'appAllianceStatisticsDateImageView' and method 'onViewClicked'");
    target.appAllianceStatisticsDateImageView = Utils.castView(view, R.id.appAllianceStatisticsDateImageView, "field 'appAllianceStatisticsDateImageView'", ImageView.class);
    dateImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views have no click handling, so they are only looked up and cast, and no listener
    // or private copy is kept for them.
    target.appAllianceStatisticsNumberIncomeTv = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsNumberIncomeTv, "field 'appAllianceStatisticsNumberIncomeTv'", TextView.class);
    target.appAllianceStatisticsHintIncomeTv = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsHintIncomeTv, "field 'appAllianceStatisticsHintIncomeTv'", TextView.class);
    target.appAllianceStatisticsIncomeTv = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsIncomeTv, "field 'appAllianceStatisticsIncomeTv'", TextView.class);
    target.appAllianceStatisticsIncomeLeaderBoardTv = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsIncomeLeaderBoardTv, "field 'appAllianceStatisticsIncomeLeaderBoardTv'", RelativeLayout.class);
    target.appAllianceStatisticsIncomeLeaderBoardNullRl = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsIncomeLeaderBoardNullRl, "field 'appAllianceStatisticsIncomeLeaderBoardNullRl'", RelativeLayout.class);
    target.appAllianceStatisticsIncomeLeaderBoardRecyclerView = Utils.findRequiredViewAsType(source, R.id.appAllianceStatisticsIncomeLeaderBoardRecyclerView, "field 'appAllianceStatisticsIncomeLeaderBoardRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAllianceStatisticsActivity target = this.target;
    // Unbinding twice throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released even if the binding object outlives
    // the activity.
    target.appAllianceStatisticsBackImageView = null;
    target.appAllianceStatisticsDateTv = null;
    target.appAllianceStatisticsDateImageView = null;
    target.appAllianceStatisticsNumberIncomeTv = null;
    target.appAllianceStatisticsHintIncomeTv = null;
    target.appAllianceStatisticsIncomeTv = null;
    target.appAllianceStatisticsIncomeLeaderBoardTv = null;
    target.appAllianceStatisticsIncomeLeaderBoardNullRl = null;
    target.appAllianceStatisticsIncomeLeaderBoardRecyclerView = null;

    // Detaching each listener removes the anonymous listener's captured reference to the activity.
    backImageClickView.setOnClickListener(null);
    backImageClickView = null;
    dateTvClickView.setOnClickListener(null);
    dateTvClickView = null;
    dateImageClickView.setOnClickListener(null);
    dateImageClickView = null;
  }
}
