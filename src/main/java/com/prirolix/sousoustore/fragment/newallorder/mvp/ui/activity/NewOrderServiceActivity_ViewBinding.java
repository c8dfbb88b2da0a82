/*
 * Binds back_ll and title_tv into the activity's fields, looking them up from the window's decor
 * view unless a different root view is given, and clears both fields on unbind.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewOrderServiceActivity_ViewBinding implements Unbinder {
  private NewOrderServiceActivity target;

  @UiThread
  public NewOrderServiceActivity_ViewBinding(NewOrderServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderServiceActivity_ViewBinding(NewOrderServiceActivity target, View source) {
    this.target = target;

    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderServiceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLl = null;
    target.title_tv = null;
  }
}
