/*
 * Fills the five view fields of the QR-code activity and sends clicks on its close and download
 * images to onViewClicked. The one-argument constructor searches the window's decor view, so the
 * content view must already be set; the other constructor accepts any root. Each lookup throws if
 * the id is absent or the view has the wrong class. unbind nulls the activity's fields, then uses
 * the two views it kept to remove their listeners, and it may run only once.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class AppAllianceAlreadyCreateQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; the guard in unbind relies on it being null afterwards.
   */
  private AppAllianceAlreadyCreateQrcodeActivity target;

  /**
   * Kept separately because the matching activity fields are nulled in unbind before the listeners
   * are detached.
   */
  private View closeView;
  private View downloadView;

  @UiThread
  public AppAllianceAlreadyCreateQrcodeActivity_ViewBinding(
      AppAllianceAlreadyCreateQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceAlreadyCreateQrcodeActivity_ViewBinding(
      final AppAllianceAlreadyCreateQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // This lookup fails if the layout lacks the close id, and the message names both the field and
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.appalliance_alreadycealready_qrcode_close, "field 'appallianceAlreadycealreadyQrcodeClose' and method 'onViewClicked'");
    target.appallianceAlreadycealreadyQrcodeClose = Utils.castView(view, R.id.appalliance_alreadycealready_qrcode_close, "field 'appallianceAlreadycealreadyQrcodeClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores a repeat click arriving before the previous one has been
    // dispatched, so one quick double tap on close calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title, image and container need no click handling, so they are only looked up and cast.
    target.appallianceAlreadycealreadyQrcodeTitle = Utils.findRequiredViewAsType(source, R.id.appalliance_alreadycealready_qrcode_title, "field 'appallianceAlreadycealreadyQrcodeTitle'", ImageView.class);
    target.appallianceAlreadycealreadyQrcodeImage = Utils.findRequiredViewAsType(source, R.id.appalliance_alreadycealready_qrcode_image, "field 'appallianceAlreadycealreadyQrcodeImage'", ImageView.class);
    target.appallianceAlreadycealreadyQrcodeConstraintlayout = Utils.findRequiredViewAsType(source, R.id.appalliance_alreadycealready_qrcode_constraintlayout, "field 'appallianceAlreadycealreadyQrcodeConstraintlayout'", ConstraintLayout.class);
    // The download image gets the same handler as close, and the activity branches on the view id.
    view = Utils.findRequiredView(source, R.id.appalliance_alreadycealready_qrcode_download, "field 'appallianceAlreadycealreadyQrcodeDownload' and method 'onViewClicked'");
    target.appallianceAlreadycealreadyQrcodeDownload = Utils.castView(view, R.id.appalliance_alreadycealready_qrcode_download, "field 'appallianceAlreadycealreadyQrcodeDownload'", ImageView.class);
    downloadView = view;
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
    AppAllianceAlreadyCreateQrcodeActivity target = this.target;
    // A second unbind call throws here rather than running again on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appallianceAlreadycealreadyQrcodeClose = null;
    target.appallianceAlreadycealreadyQrcodeTitle = null;
    target.appallianceAlreadycealreadyQrcodeImage = null;
    target.appallianceAlreadycealreadyQrcodeConstraintlayout = null;
    target.appallianceAlreadycealreadyQrcodeDownload = null;

    // The listeners hold the activity through the captured target, so detaching them releases it
    // from these views.
    closeView.setOnClickListener(null);
    closeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
