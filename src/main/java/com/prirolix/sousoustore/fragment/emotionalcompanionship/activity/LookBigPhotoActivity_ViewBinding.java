/*
 * Looks up the back row, the page counter and the custom pager under the given root and assigns
 * them to LookBigPhotoActivity's fields. Each lookup throws if its id is missing or the view has
 * another type. No click listeners are set here, because the activity registers its own in
 * initListener. unbind therefore only clears the target and the three fields, and a second call
 * throws.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CustomViewPager;

public class LookBigPhotoActivity_ViewBinding implements Unbinder {
  private LookBigPhotoActivity target;

  @UiThread
  public LookBigPhotoActivity_ViewBinding(LookBigPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBigPhotoActivity_ViewBinding(LookBigPhotoActivity target, View source) {
    this.target = target;

    target.backLinear = Utils.findRequiredViewAsType(source, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
    target.currentPositionTv = Utils.findRequiredViewAsType(source, R.id.currentPositionTv, "field 'currentPositionTv'", TextView.class);
    target.mCustomViewPager = Utils.findRequiredViewAsType(source, R.id.mCustomViewPager, "field 'mCustomViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBigPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLinear = null;
    target.currentPositionTv = null;
    target.mCustomViewPager = null;
  }
}
