/*
 * Binds SmPhotoImageActivity's title bar and image view, and routes back-button clicks to its
 * no-argument onViewClicked(). unbind() clears the three fields and the one listener, and it
 * throws if called a second time.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmPhotoImageActivity_ViewBinding implements Unbinder {
  private SmPhotoImageActivity target;

  /**
   * Kept so unbind() can still detach the back button's listener after the activity's field has
   * been nulled.
   */
  private View apsTitleBackLlView;

  @UiThread
  public SmPhotoImageActivity_ViewBinding(SmPhotoImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmPhotoImageActivity_ViewBinding(final SmPhotoImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is dropped; this works because only
        // one view is wired to it.
        target.onViewClicked();
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmCodeImageView = Utils.findRequiredViewAsType(source, R.id.apsmCodeImageView, "field 'apsmCodeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmPhotoImageActivity target = this.target;
    // A null target means this binding was already released, and the repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmCodeImageView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
  }
}
