/*
 * Binds the four views of ApsmBuyShopDialogActivity by id into its fields, and unbind clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one accepts any root view. No click listeners are attached, so unbind only nulls
 * fields.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmBuyShopDialogActivity_ViewBinding implements Unbinder {
  private ApsmBuyShopDialogActivity target;

  @UiThread
  public ApsmBuyShopDialogActivity_ViewBinding(ApsmBuyShopDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmBuyShopDialogActivity_ViewBinding(ApsmBuyShopDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.authorTransferPathTv = Utils.findRequiredViewAsType(source, R.id.author_transfer_path_tv, "field 'authorTransferPathTv'", TextView.class);
    target.authorTransferPathIv = Utils.findRequiredViewAsType(source, R.id.author_transfer_path_iv, "field 'authorTransferPathIv'", ImageView.class);
    target.author_transfer_gif = Utils.findRequiredViewAsType(source, R.id.author_transfer_gif, "field 'author_transfer_gif'", ImageView.class);
    target.author_transfer_save_tv = Utils.findRequiredViewAsType(source, R.id.author_transfer_save_tv, "field 'author_transfer_save_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmBuyShopDialogActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorTransferPathTv = null;
    target.authorTransferPathIv = null;
    target.author_transfer_gif = null;
    target.author_transfer_save_tv = null;
  }
}
