/*
 * Binds the video screen's recycler list and its back and next buttons into VideoHotGoodActivi,
 * and sends clicks on both buttons to onViewClicked through a debouncing listener. unbind clears
 * the three fields and both listeners, and throws if called a second time.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class VideoHotGoodActivi_ViewBinding implements Unbinder {
  private VideoHotGoodActivi target;

  private View backLinearClickView;

  private View downLinearClickView;

  @UiThread
  public VideoHotGoodActivi_ViewBinding(VideoHotGoodActivi target) {
    // Searches the whole decor view, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoHotGoodActivi_ViewBinding(final VideoHotGoodActivi target, View source) {
    this.target = target;

    View view;
    // The recycler has no click handler, so it is looked up with a type check alone; a missing id
    // throws IllegalStateException naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
    target.backLinear = Utils.castView(view, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
    backLinearClickView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downLinear, "field 'downLinear' and method 'onViewClicked'");
    target.downLinear = Utils.castView(view, R.id.downLinear, "field 'downLinear'", LinearLayout.class);
    downLinearClickView = view;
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
    VideoHotGoodActivi target = this.target;
    // Target is nulled before anything is cleared, so only the first call gets through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.backLinear = null;
    target.downLinear = null;

    // Removing the listeners drops the references the views hold to the listeners and, through
    // them, to the activity.
    backLinearClickView.setOnClickListener(null);
    backLinearClickView = null;
    downLinearClickView.setOnClickListener(null);
    downLinearClickView = null;
  }
}
