/*
 * Binds the commission home activity's views with ButterKnife. The constructor looks up each
 * required view by id under a root view and stores it in the activity's fields. It also wires the
 * back and right-title containers to the activity's onViewClicked. unbind reverses this by
 * clearing the fields and detaching both click listeners, and it may run only once per binding.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class QuavaNorCommissionHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null the binding counts as already released.
   */
  private QuavaNorCommissionHomeActivity target;

  private View view7f090368;

  private View view7f090366;

  /**
   * Uses the window's decor view as the search root, so every bound id must sit inside the
   * activity's content.
   */
  @UiThread
  public QuavaNorCommissionHomeActivity_ViewBinding(QuavaNorCommissionHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuavaNorCommissionHomeActivity_ViewBinding(final QuavaNorCommissionHomeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view7f090368 = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls onViewClicked once; both containers pass themselves
    // in, letting the activity tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsRightImageView = Utils.findRequiredViewAsType(source, R.id.apsRightImageView, "field 'apsRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleLl, "field 'apsRightTitleLl' and method 'onViewClicked'");
    target.apsRightTitleLl = Utils.castView(view, R.id.apsRightTitleLl, "field 'apsRightTitleLl'", LinearLayout.class);
    view7f090366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quavanorCommissionHomeRecycler = Utils.findRequiredViewAsType(source, R.id.quavanor_commission_home_recycler, "field 'quavanorCommissionHomeRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuavaNorCommissionHomeActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightImageView = null;
    target.apsRightTitleLl = null;
    target.quavanorCommissionHomeRecycler = null;

    // Listeners are detached through the saved views because the activity fields that held them
    // were nulled just above.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
  }
}
