/*
 * Finds the two frame containers of NewHomePromotersBoxFragment under source and stores them in
 * its fields; unbind clears them again.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewHomePromotersBoxFragment_ViewBinding implements Unbinder {
  private NewHomePromotersBoxFragment target;

  @UiThread
  public NewHomePromotersBoxFragment_ViewBinding(NewHomePromotersBoxFragment target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not a FrameLayout.
    target.promotersBoxFragmentOne = Utils.findRequiredViewAsType(source, R.id.promoters_box_fragment_one, "field 'promotersBoxFragmentOne'", FrameLayout.class);
    target.promotersBoxFragmentTwo = Utils.findRequiredViewAsType(source, R.id.promoters_box_fragment_two, "field 'promotersBoxFragmentTwo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePromotersBoxFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotersBoxFragmentOne = null;
    target.promotersBoxFragmentTwo = null;
  }
}
