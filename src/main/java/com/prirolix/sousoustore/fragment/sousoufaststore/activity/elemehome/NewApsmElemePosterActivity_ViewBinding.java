/*
 * Fills the poster activity's three view fields by id from a source view and clears them in
 * unbind. It attaches no listeners, because the activity sets its own click handlers.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewApsmElemePosterActivity_ViewBinding implements Unbinder {
  private NewApsmElemePosterActivity target;

  @UiThread
  public NewApsmElemePosterActivity_ViewBinding(NewApsmElemePosterActivity target) {
    // The decor view is the search root, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApsmElemePosterActivity_ViewBinding(NewApsmElemePosterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, with the quoted field name in
    // the message.
    target.newApsmElemePosterQrcode = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_poster_qrcode, "field 'newApsmElemePosterQrcode'", ImageView.class);
    target.newApsmElemePosterBtn = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_poster_btn, "field 'newApsmElemePosterBtn'", ImageView.class);
    target.new_apsm_eleme_poster_scree = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_poster_scree, "field 'new_apsm_eleme_poster_scree'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApsmElemePosterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newApsmElemePosterQrcode = null;
    target.newApsmElemePosterBtn = null;
    target.new_apsm_eleme_poster_scree = null;
  }
}
