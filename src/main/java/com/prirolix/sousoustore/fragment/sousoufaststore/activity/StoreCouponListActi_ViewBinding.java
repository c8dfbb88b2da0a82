/*
 * Butter Knife binding for StoreCouponListActi: the constructor looks up four required views by id
 * inside a source view and stores them in the activity's fields, and unbind clears those fields
 * again. findRequiredViewAsType fails on a missing or wrongly typed view and names the field in
 * its message.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class StoreCouponListActi_ViewBinding implements Unbinder {
  private StoreCouponListActi target;

  @UiThread
  public StoreCouponListActi_ViewBinding(StoreCouponListActi target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCouponListActi_ViewBinding(StoreCouponListActi target, View source) {
    this.target = target;

    target.backLinear = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLinear'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.noDataLinear = Utils.findRequiredViewAsType(source, R.id.noDataLinear, "field 'noDataLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponListActi target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLinear = null;
    target.titleTv = null;
    target.listView = null;
    target.noDataLinear = null;
  }
}
