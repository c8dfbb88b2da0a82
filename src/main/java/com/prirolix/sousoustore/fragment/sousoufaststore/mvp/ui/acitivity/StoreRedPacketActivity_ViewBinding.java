/*
 * Binds the three annotated views of StoreRedPacketActivity by id and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType looks up
 * each id, casts the view to the field's type, and fails if the view is missing. unbind sets the
 * fields and the stored target to null, so a second call throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.FixItemListView;

public class StoreRedPacketActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how repeat calls are detected.
   */
  private StoreRedPacketActivity target;

  @UiThread
  public StoreRedPacketActivity_ViewBinding(StoreRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRedPacketActivity_ViewBinding(StoreRedPacketActivity target, View source) {
    this.target = target;

    target.storeCanReceiveRedPacketMyListView = Utils.findRequiredViewAsType(source, R.id.storeCanReceiveRedPacketMyListView, "field 'storeCanReceiveRedPacketMyListView'", FixItemListView.class);
    target.storeRedPacketBgRl = Utils.findRequiredViewAsType(source, R.id.storeRedPacketBgRl, "field 'storeRedPacketBgRl'", RelativeLayout.class);
    target.storeRedPacketLl = Utils.findRequiredViewAsType(source, R.id.storeRedPacketLl, "field 'storeRedPacketLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCanReceiveRedPacketMyListView = null;
    target.storeRedPacketBgRl = null;
    target.storeRedPacketLl = null;
  }
}
