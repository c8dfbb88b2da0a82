/*
 * Connects ShowDetailsActivity to its layout by looking up four required views under the given
 * root, storing them in the activity's fields and making the back row's clicks call
 * onViewClicked(). unbind clears those fields and detaches the listener through view2131298373,
 * the one view this object keeps.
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

public class ShowDetailsActivity_ViewBinding implements Unbinder {
  private ShowDetailsActivity target;

  private View view2131298373;

  @UiThread
  public ShowDetailsActivity_ViewBinding(ShowDetailsActivity target) {
    // Uses the decor view as the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDetailsActivity_ViewBinding(final ShowDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.showDetailsXListView = Utils.findRequiredViewAsType(source, R.id.showDetailsXListView, "field 'showDetailsXListView'", XListView.class);
    target.noShowDetailsRl = Utils.findRequiredViewAsType(source, R.id.noShowDetailsRl, "field 'noShowDetailsRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest turns a second unbind call into the exception above.
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.showDetailsXListView = null;
    target.noShowDetailsRl = null;

    view2131298373.setOnClickListener(null);
    view2131298373 = null;
  }
}
