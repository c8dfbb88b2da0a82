/*
 * Wires ShareQrCodeActivity's nine view fields to the layout and routes clicks on the close icon
 * and the download row to the activity's onViewClicked. The constructor finds every view under a
 * source root, the window decor view by default, and keeps the two clickable views in its own
 * fields. unbind nulls the activity's fields and then uses those kept references to detach the
 * click listeners. After that this binding cannot be used again.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ShareQrCodeActivity_ViewBinding implements Unbinder {
  private ShareQrCodeActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind nulls the activity's fields
   * before it detaches the listeners.
   */
  private View closeImageViewClickedView;

  private View downLoadLlClickedView;

  @UiThread
  public ShareQrCodeActivity_ViewBinding(ShareQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareQrCodeActivity_ViewBinding(final ShareQrCodeActivity target, View source) {
    this.target = target;

    // Holds each clickable view across its lookup, its cast and its listener setup.
    View view;
    target.apsmShareQrCodeCutOutBgImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeCutOutBgImageView, "field 'apsmShareQrCodeCutOutBgImageView'", ImageView.class);
    target.apsmShareQrCodeTopImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeTopImageView, "field 'apsmShareQrCodeTopImageView'", ImageView.class);
    target.apsmShareQrCodeImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeImageView, "field 'apsmShareQrCodeImageView'", ImageView.class);
    target.apsmShareQrCodeCutOutBgConstraintLayout = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeCutOutBgConstraintLayout, "field 'apsmShareQrCodeCutOutBgConstraintLayout'", RelativeLayout.class);
    target.apsmShareQrCodeShowBgImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeShowBgImageView, "field 'apsmShareQrCodeShowBgImageView'", ImageView.class);
    // Found untyped first, so the same reference can be cast for the field and also stored for
    // unbind. A missing id throws IllegalStateException naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.apsmShareQrCodeCloseImageView, "field 'apsmShareQrCodeCloseImageView' and method 'onViewClicked'");
    target.apsmShareQrCodeCloseImageView = Utils.castView(view, R.id.apsmShareQrCodeCloseImageView, "field 'apsmShareQrCodeCloseImageView'", ImageView.class);
    closeImageViewClickedView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on, so
    // onViewClicked receives the clicked view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmShareQrCodeShowTopImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrCodeShowTopImageView, "field 'apsmShareQrCodeShowTopImageView'", ImageView.class);
    target.apsmShareQrShowCodeImageView = Utils.findRequiredViewAsType(source, R.id.apsmShareQrShowCodeImageView, "field 'apsmShareQrShowCodeImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsmShareQrCodeDownLoadLl, "field 'apsmShareQrCodeDownLoadLl' and method 'onViewClicked'");
    target.apsmShareQrCodeDownLoadLl = Utils.castView(view, R.id.apsmShareQrCodeDownLoadLl, "field 'apsmShareQrCodeDownLoadLl'", LinearLayout.class);
    downLoadLlClickedView = view;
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
    ShareQrCodeActivity target = this.target;
    // Rejects a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsmShareQrCodeCutOutBgImageView = null;
    target.apsmShareQrCodeTopImageView = null;
    target.apsmShareQrCodeImageView = null;
    target.apsmShareQrCodeCutOutBgConstraintLayout = null;
    target.apsmShareQrCodeShowBgImageView = null;
    target.apsmShareQrCodeCloseImageView = null;
    target.apsmShareQrCodeShowTopImageView = null;
    target.apsmShareQrShowCodeImageView = null;
    target.apsmShareQrCodeDownLoadLl = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold through these views.
    closeImageViewClickedView.setOnClickListener(null);
    closeImageViewClickedView = null;
    downLoadLlClickedView.setOnClickListener(null);
    downLoadLlClickedView = null;
  }
}
