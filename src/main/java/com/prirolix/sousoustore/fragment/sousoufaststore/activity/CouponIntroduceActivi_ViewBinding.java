/*
 * Fills CouponIntroduceActivi's two view fields by id, from the window's decor view or from a
 * given root view, and sets them back to null on unbind.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class CouponIntroduceActivi_ViewBinding implements Unbinder {
  private CouponIntroduceActivi target;

  @UiThread
  public CouponIntroduceActivi_ViewBinding(CouponIntroduceActivi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponIntroduceActivi_ViewBinding(CouponIntroduceActivi target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from the layout or the
    // view is not of the requested class, so the layout must contain both ids.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'centerTitle'", TextView.class);
    target.backLinear = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponIntroduceActivi target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.backLinear = null;
  }
}
