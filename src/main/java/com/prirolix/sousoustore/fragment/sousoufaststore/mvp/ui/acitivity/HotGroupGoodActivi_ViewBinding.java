/*
 * Assigns the back row, title and list fields of HotGroupGoodActivi from a view tree and nulls
 * them on unbind. Without a given source view, the window's decor view is searched.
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

public class HotGroupGoodActivi_ViewBinding implements Unbinder {
  private HotGroupGoodActivi target;

  @UiThread
  public HotGroupGoodActivi_ViewBinding(HotGroupGoodActivi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotGroupGoodActivi_ViewBinding(HotGroupGoodActivi target, View source) {
    this.target = target;

    target.backLinear = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLinear'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The list is looked up as XListView, so the layout's listView must be that class or the
    // lookup fails, naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGroupGoodActivi target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLinear = null;
    target.titleTv = null;
    target.listView = null;
  }
}
