/*
 * Wires the views of AppLinkAssistantActivity's layout into that activity's fields with
 * ButterKnife, and undoes that wiring later. The constructor finds each required view by id in the
 * source hierarchy, casts it to the field's type and stores it on the target. The back layout also
 * gets a debounced click listener that forwards to onViewClicked. unbind clears every field and
 * detaches that listener, and may run only once after binding.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class AppLinkAssistantActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private AppLinkAssistantActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back layout.
   */
  private View viewSaveMoneyBackRl;

  @UiThread
  public AppLinkAssistantActivity_ViewBinding(AppLinkAssistantActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLinkAssistantActivity_ViewBinding(final AppLinkAssistantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    viewSaveMoneyBackRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.appLinkAssistantCenter = Utils.findRequiredViewAsType(source, R.id.app_link_assistant_center, "field 'appLinkAssistantCenter'", RelativeLayout.class);
    target.app_link_assistant_title = Utils.findRequiredViewAsType(source, R.id.app_link_assistant_title, "field 'app_link_assistant_title'", RelativeLayout.class);
    target.AppLinkAssistantRecyclerView = Utils.findRequiredViewAsType(source, R.id.AppLinkAssistantRecyclerView, "field 'AppLinkAssistantRecyclerView'", RecyclerView.class);
    target.save_money_title_view = Utils.findRequiredView(source, R.id.save_money_title_view, "field 'save_money_title_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLinkAssistantActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the already-nulled view
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.saveMoneyTitleTxt = null;
    target.appLinkAssistantCenter = null;
    target.app_link_assistant_title = null;
    target.AppLinkAssistantRecyclerView = null;
    target.save_money_title_view = null;

    // Detaching the listener drops the anonymous listener's captured reference to the target
    // activity.
    viewSaveMoneyBackRl.setOnClickListener(null);
    viewSaveMoneyBackRl = null;
  }
}
