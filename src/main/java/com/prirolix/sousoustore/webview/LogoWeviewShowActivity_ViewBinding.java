/*
 * Binds LogoWeviewShowActivity's ButterKnife fields to views found under a root view and wires the
 * back_ll click to onViewClicked through a debouncing listener. unbind reverses this by clearing
 * the fields and the click listener; a second call throws because the target is already null.
 */
package com.prirolix.sousoustore.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class LogoWeviewShowActivity_ViewBinding implements Unbinder {
  private LogoWeviewShowActivity target;

  private View backLlView;

  @UiThread
  public LogoWeviewShowActivity_ViewBinding(LogoWeviewShowActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoWeviewShowActivity_ViewBinding(final LogoWeviewShowActivity target, View source) {
    this.target = target;

    View view;
    target.logoshow_webview_service = Utils.findRequiredViewAsType(source, R.id.logoshow_webview_service, "field 'logoshow_webview_service'", WebView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // back_ll is looked up once and kept in backLlView, so unbind can remove the listener set
    // here.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    backLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoWeviewShowActivity target = this.target;
    // Guards against a second unbind by checking the target that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoshow_webview_service = null;
    target.title_tv = null;
    target.backLl = null;

    backLlView.setOnClickListener(null);
    backLlView = null;
  }
}
