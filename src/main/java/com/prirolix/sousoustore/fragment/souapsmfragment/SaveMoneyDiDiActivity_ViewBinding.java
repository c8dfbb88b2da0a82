/*
 * Finds the activity's back layout, title text and list by id and stores them in its fields. It
 * also routes clicks on the back layout to onViewClicked through a debouncing click listener.
 * unbind clears those fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.souapsmfragment;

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

public class SaveMoneyDiDiActivity_ViewBinding implements Unbinder {
  private SaveMoneyDiDiActivity target;

  /**
   * Holds the back layout so that unbind can remove its click listener.
   */
  private View view7f0c00e8;

  @UiThread
  public SaveMoneyDiDiActivity_ViewBinding(SaveMoneyDiDiActivity target) {
    // The one-argument constructor searches for the views in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneyDiDiActivity_ViewBinding(final SaveMoneyDiDiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view7f0c00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmDidiRecyclerview = Utils.findRequiredViewAsType(source, R.id.apsm_didi_recyclerview, "field 'apsmDidiRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneyDiDiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any later unbind call fail at the check above.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmDidiRecyclerview = null;

    view7f0c00e8.setOnClickListener(null);
    view7f0c00e8 = null;
  }
}
