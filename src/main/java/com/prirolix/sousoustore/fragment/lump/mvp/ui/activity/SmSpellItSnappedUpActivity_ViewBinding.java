/*
 * ButterKnife binding for the activity. The constructor finds each bound id under a root view,
 * casts it and stores it in the activity's fields. It also routes the back row's clicks through a
 * debouncing listener to onViewClicked. unbind nulls those fields, detaches the listener and
 * refuses to run twice.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SmSpellItSnappedUpActivity_ViewBinding implements Unbinder {
  private SmSpellItSnappedUpActivity target;

  /**
   * The back row is kept so unbind can remove its click listener.
   */
  private View apsTitleBackLlView;

  @UiThread
  public SmSpellItSnappedUpActivity_ViewBinding(SmSpellItSnappedUpActivity target) {
    // When no root is given, the activity window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmSpellItSnappedUpActivity_ViewBinding(final SmSpellItSnappedUpActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. Its message names both the field and the click
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // A debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is found and cast in one step, which fails if the view is missing or
    // has the wrong type.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmSpellItSnappedUpRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmSpellItSnappedUpRecyclerView, "field 'apsmSpellItSnappedUpRecyclerView'", RecyclerView.class);
    target.apsmSpellItSnappedUpSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.apsmSpellItSnappedUpSwipeRefreshLayout, "field 'apsmSpellItSnappedUpSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.apsmSpellItSnappedUpLinearLayout = Utils.findRequiredViewAsType(source, R.id.apsmSpellItSnappedUpLinearLayout, "field 'apsmSpellItSnappedUpLinearLayout'", LinearLayout.class);
    target.apsmSpellItSnappedUpImageView = Utils.findRequiredViewAsType(source, R.id.apsmSpellItSnappedUpImageView, "field 'apsmSpellItSnappedUpImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmSpellItSnappedUpActivity target = this.target;
    // The target is cleared first, so a second unbind fails fast rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmSpellItSnappedUpRecyclerView = null;
    target.apsmSpellItSnappedUpSwipeRefreshLayout = null;
    target.apsmSpellItSnappedUpLinearLayout = null;
    target.apsmSpellItSnappedUpImageView = null;

    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
  }
}
