/*
 * Wires up ApsmShareGoodsImageActivity's views. It looks up five views by id and stores them on
 * the activity. Clicks on the finish image and on the two save texts are sent to the activity's
 * onViewClicked. The binder also keeps each clickable view in its own field, so unbind can detach
 * the listener after the activity's fields are nulled. unbind works once and throws on a repeat.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmShareGoodsImageActivity_ViewBinding implements Unbinder {
  private ApsmShareGoodsImageActivity target;

  /**
   * Holds the finish image so unbind can remove its listener; the two fields below do the same for
   * the save and save-all texts.
   */
  private View view2131756507;

  private View view2131756511;

  private View view2131756512;

  @UiThread
  public ApsmShareGoodsImageActivity_ViewBinding(ApsmShareGoodsImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmShareGoodsImageActivity_ViewBinding(final ApsmShareGoodsImageActivity target,
      View source) {
    this.target = target;

    View view;
    // Looking up and type-checking in two steps keeps the raw View at hand for both the listener
    // and the binder field.
    view = Utils.findRequiredView(source, R.id.apsm_sharegoods_image_finish, "field 'apsmSharegoodsImageFinish' and method 'onViewClicked'");
    target.apsmSharegoodsImageFinish = Utils.castView(view, R.id.apsm_sharegoods_image_finish, "field 'apsmSharegoodsImageFinish'", ImageView.class);
    view2131756507 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The ViewPager and the RelativeLayout are only bound, with no click handling.
    target.apsmSharegoodsImageViewpager = Utils.findRequiredViewAsType(source, R.id.apsm_sharegoods_image_viewpager, "field 'apsmSharegoodsImageViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.apsm_sharegoods_image_saveimage, "field 'apsmSharegoodsImageSaveimage' and method 'onViewClicked'");
    target.apsmSharegoodsImageSaveimage = Utils.castView(view, R.id.apsm_sharegoods_image_saveimage, "field 'apsmSharegoodsImageSaveimage'", TextView.class);
    view2131756511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apsm_sharegoods_image_saveimageall, "field 'apsmSharegoodsImageSaveimageall' and method 'onViewClicked'");
    target.apsmSharegoodsImageSaveimageall = Utils.castView(view, R.id.apsm_sharegoods_image_saveimageall, "field 'apsmSharegoodsImageSaveimageall'", TextView.class);
    view2131756512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activity_apsm_goodsdetails_imagell = Utils.findRequiredViewAsType(source, R.id.activity_apsm_goodsdetails_imagell, "field 'activity_apsm_goodsdetails_imagell'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmShareGoodsImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails at the check above instead of
    // nulling twice.
    this.target = null;

    target.apsmSharegoodsImageFinish = null;
    target.apsmSharegoodsImageViewpager = null;
    target.apsmSharegoodsImageSaveimage = null;
    target.apsmSharegoodsImageSaveimageall = null;
    target.activity_apsm_goodsdetails_imagell = null;

    // Listeners are removed through the binder's own references, which still point at the views
    // after the activity's fields are nulled.
    view2131756507.setOnClickListener(null);
    view2131756507 = null;
    view2131756511.setOnClickListener(null);
    view2131756511 = null;
    view2131756512.setOnClickListener(null);
    view2131756512 = null;
  }
}
