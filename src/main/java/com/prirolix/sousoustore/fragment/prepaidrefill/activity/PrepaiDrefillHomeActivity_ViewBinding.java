/*
 * Wires the activity's @BindView fields and routes clicks on the title back row and the dim
 * backview to onViewClicked. The one-argument constructor searches the window's decor view; each
 * required view missing from the layout makes the lookup fail. unbind clears the fields and
 * detaches both listeners once.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class PrepaiDrefillHomeActivity_ViewBinding implements Unbinder {
  private PrepaiDrefillHomeActivity target;

  private View apsTitleBackLlView;
  private View homeBackviewView;

  @UiThread
  public PrepaiDrefillHomeActivity_ViewBinding(PrepaiDrefillHomeActivity target) {
    // Uses the whole window's decor view as the search root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrepaiDrefillHomeActivity_ViewBinding(final PrepaiDrefillHomeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.activityPrepardrefillHomeRecycler = Utils.findRequiredViewAsType(source, R.id.activity_prepardrefill_home_recycler, "field 'activityPrepardrefillHomeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_prepardrefill_home_backview, "field 'activity_prepardrefill_home_backview' and method 'onViewClicked'");
    // The backview is stored as a plain View, so no cast is needed.
    target.activity_prepardrefill_home_backview = view;
    homeBackviewView = view;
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
    PrepaiDrefillHomeActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.activityPrepardrefillHomeRecycler = null;
    target.activity_prepardrefill_home_backview = null;

    // Listeners are removed so the views stop referring back to the activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    homeBackviewView.setOnClickListener(null);
    homeBackviewView = null;
  }
}
