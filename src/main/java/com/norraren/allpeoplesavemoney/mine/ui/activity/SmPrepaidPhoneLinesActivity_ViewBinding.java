/*
 * Binds the activity's title bar and both RecyclerViews from a root view and wires the back layout
 * to onViewClicked. The single-argument constructor uses the window's decor view as that root.
 * unbind clears the bound fields and the click listener, and it throws if called a second time.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmPrepaidPhoneLinesActivity_ViewBinding implements Unbinder {
  private SmPrepaidPhoneLinesActivity target;

  private View apsTitleBackLlView;

  @UiThread
  public SmPrepaidPhoneLinesActivity_ViewBinding(SmPrepaidPhoneLinesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmPrepaidPhoneLinesActivity_ViewBinding(final SmPrepaidPhoneLinesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; its message names both the field and the
    // method that need this view.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, so a rapid double
    // tap on the back layout calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmPrepaidPhoneLinesRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmPrepaidPhoneLinesRecyclerView, "field 'apsmPrepaidPhoneLinesRecyclerView'", RecyclerView.class);
    target.apsmPrepaidPhoneLinesHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmPrepaidPhoneLinesHomeRecyclerView, "field 'apsmPrepaidPhoneLinesHomeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmPrepaidPhoneLinesActivity target = this.target;
    // After the first unbind target is null, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmPrepaidPhoneLinesRecyclerView = null;
    target.apsmPrepaidPhoneLinesHomeRecyclerView = null;

    // The view is kept in its own field so its listener can still be removed after the target's
    // fields are cleared.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
  }
}
