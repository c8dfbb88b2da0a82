/*
 * Binds three views of the share-image screen into fields of GasStationShareImageActivity. Clicks
 * on the download image and on the main view go to the activity's onViewClicked. The main view has
 * no field on the activity, so this binding holds the only reference the code keeps to it and
 * removes its listener directly. unbind runs once: it nulls the three fields and then both
 * listeners.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class GasStationShareImageActivity_ViewBinding implements Unbinder {
  private GasStationShareImageActivity target;

  private View activityApsmGasstationShareimageDownloadView;

  private View activityApsmGasstationShareimageMainView;

  @UiThread
  public GasStationShareImageActivity_ViewBinding(GasStationShareImageActivity target) {
    // The lookups search the whole window under the decor view, so this constructor needs the
    // content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasStationShareImageActivity_ViewBinding(final GasStationShareImageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView. A layout
    // change therefore shows up when binding.
    target.activityApsmGasstationShareimageCode = Utils.findRequiredViewAsType(source, R.id.activity_apsm_gasstation_shareimage_code, "field 'activityApsmGasstationShareimageCode'", ImageView.class);
    target.activityApsmGasstationShareimageCreateimage = Utils.findRequiredViewAsType(source, R.id.activity_apsm_gasstation_shareimage_createimage, "field 'activityApsmGasstationShareimageCreateimage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_apsm_gasstation_shareimage_download, "field 'activityApsmGasstationShareimageDownload' and method 'onViewClicked'");
    target.activityApsmGasstationShareimageDownload = Utils.castView(view, R.id.activity_apsm_gasstation_shareimage_download, "field 'activityApsmGasstationShareimageDownload'", ImageView.class);
    activityApsmGasstationShareimageDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only for its listener. The description names just the method, so a
    // missing id reports that onViewClicked could not be bound.
    view = Utils.findRequiredView(source, R.id.activity_apsm_gasstation_shareimage_main, "method 'onViewClicked'");
    activityApsmGasstationShareimageMainView = view;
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
    GasStationShareImageActivity target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityApsmGasstationShareimageCode = null;
    target.activityApsmGasstationShareimageCreateimage = null;
    target.activityApsmGasstationShareimageDownload = null;

    // Clearing both listeners drops the anonymous objects that capture target, so the views stop
    // keeping the activity reachable.
    activityApsmGasstationShareimageDownloadView.setOnClickListener(null);
    activityApsmGasstationShareimageDownloadView = null;
    activityApsmGasstationShareimageMainView.setOnClickListener(null);
    activityApsmGasstationShareimageMainView = null;
  }
}
