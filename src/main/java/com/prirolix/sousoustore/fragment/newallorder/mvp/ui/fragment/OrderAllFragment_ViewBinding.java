/*
 * Binds OrderAllFragment's annotated view fields: the constructor finds each id in the source
 * view, and unbind clears them all.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has the wrong type.
    target.neworderAllFragmentTopimage = Utils.findRequiredViewAsType(source, R.id.neworder_all_fragment_topimage, "field 'neworderAllFragmentTopimage'", ImageView.class);
    target.neworderAllFragmentToptitleWhtext = Utils.findRequiredViewAsType(source, R.id.neworder_all_fragment_toptitle_whtext, "field 'neworderAllFragmentToptitleWhtext'", TextView.class);
    target.neworderAllFragmentToptitleBlacktext = Utils.findRequiredViewAsType(source, R.id.neworder_all_fragment_toptitle_blacktext, "field 'neworderAllFragmentToptitleBlacktext'", TextView.class);
    // The field is a plain View, so no type check is needed.
    target.neworder_all_fragment_toptitle_view = Utils.findRequiredView(source, R.id.neworder_all_fragment_toptitle_view, "field 'neworder_all_fragment_toptitle_view'");
    target.neworderAllFragmentToptitle = Utils.findRequiredViewAsType(source, R.id.neworder_all_fragment_toptitle, "field 'neworderAllFragmentToptitle'", RelativeLayout.class);
    target.neworderAllFragmentRecycler = Utils.findRequiredViewAsType(source, R.id.neworder_all_fragment_recycler, "field 'neworderAllFragmentRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllFragment target = this.target;
    // A second unbind fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neworderAllFragmentTopimage = null;
    target.neworderAllFragmentToptitleWhtext = null;
    target.neworderAllFragmentToptitleBlacktext = null;
    target.neworder_all_fragment_toptitle_view = null;
    target.neworderAllFragmentToptitle = null;
    target.neworderAllFragmentRecycler = null;
  }
}
