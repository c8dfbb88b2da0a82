/*
 * Fills FullNameWechatBusinessActivity's view fields from its layout. Each required view is looked
 * up by id, cast to the field's type and stored, and unbind later sets every one of those fields
 * back to null. No click listeners are attached here; the activity sets its own in initListener,
 * so it relies on these fields being filled first.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.XListView;

public class FullNameWechatBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null to mark the bindings as cleared.
   */
  private FullNameWechatBusinessActivity target;

  @UiThread
  public FullNameWechatBusinessActivity_ViewBinding(FullNameWechatBusinessActivity target) {
    // Without an explicit root, lookup starts at the window's decor view, which holds the header,
    // the list and the share layout alike.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullNameWechatBusinessActivity_ViewBinding(FullNameWechatBusinessActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message. An error partway through leaves the earlier fields set.
    target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The list is cast to the custom XListView so the activity can use its refresh and load-more
    // calls.
    target.fullNameWechatBusinessXListView = Utils.findRequiredViewAsType(source, R.id.fullNameWechatBusinessXListView, "field 'fullNameWechatBusinessXListView'", XListView.class);
    // The views from storeShapeRl down to eight_image are the ones the activity's share flow fills
    // and screenshots.
    target.storeShapeRl = Utils.findRequiredViewAsType(source, R.id.storeShapeRl, "field 'storeShapeRl'", RelativeLayout.class);
    target.goods_detials_main_container = Utils.findRequiredViewAsType(source, R.id.goods_detials_main_container, "field 'goods_detials_main_container'", FrameLayout.class);
    target.goods_share_image_iv = Utils.findRequiredViewAsType(source, R.id.goods_share_image_iv, "field 'goods_share_image_iv'", ImageView.class);
    target.goods_share_code_iv = Utils.findRequiredViewAsType(source, R.id.goods_share_code_iv, "field 'goods_share_code_iv'", ImageView.class);
    target.goods_share_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_name_tv, "field 'goods_share_name_tv'", TextView.class);
    target.goods_share_weight_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_weight_tv, "field 'goods_share_weight_tv'", TextView.class);
    target.goods_share_price_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_price_tv, "field 'goods_share_price_tv'", TextView.class);
    target.goods_share_fprice_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_fprice_tv, "field 'goods_share_fprice_tv'", TextView.class);
    target.goods_share_store_name_tv = Utils.findRequiredViewAsType(source, R.id.goods_share_store_name_tv, "field 'goods_share_store_name_tv'", TextView.class);
    target.eight_image = Utils.findRequiredViewAsType(source, R.id.eight_image, "field 'eight_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullNameWechatBusinessActivity target = this.target;
    // Calling unbind twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are cleared here. This class attaches no listeners, so there is nothing else
    // to detach.
    target.backLl = null;
    target.titleTv = null;
    target.fullNameWechatBusinessXListView = null;
    target.storeShapeRl = null;
    target.goods_detials_main_container = null;
    target.goods_share_image_iv = null;
    target.goods_share_code_iv = null;
    target.goods_share_name_tv = null;
    target.goods_share_weight_tv = null;
    target.goods_share_price_tv = null;
    target.goods_share_fprice_tv = null;
    target.goods_share_store_name_tv = null;
    target.eight_image = null;
  }
}
