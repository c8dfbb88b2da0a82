/*
 * Binds RedPacketActivity's five view fields to their ids in the layout and clears them again.
 * Each lookup through findRequiredViewAsType finds the view and casts it to the field's type. If a
 * view is missing or has the wrong type, it throws an error that names the quoted field. unbind
 * sets target to null first, so calling it a second time throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.XListView;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // With no root view given, the window's decor view is used, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.RedPacketXListView = Utils.findRequiredViewAsType(source, R.id.RedPacketXListView, "field 'RedPacketXListView'", XListView.class);
    target.RedPacketNoDataLl = Utils.findRequiredViewAsType(source, R.id.RedPacketNoDataLl, "field 'RedPacketNoDataLl'", LinearLayout.class);
    target.RedPacketLl = Utils.findRequiredViewAsType(source, R.id.RedPacketLl, "field 'RedPacketLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.titleTv = null;
    target.RedPacketXListView = null;
    target.RedPacketNoDataLl = null;
    target.RedPacketLl = null;
  }
}
