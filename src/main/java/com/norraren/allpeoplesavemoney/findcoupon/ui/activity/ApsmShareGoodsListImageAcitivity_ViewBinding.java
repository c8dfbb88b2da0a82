/*
 * Binds the views of ApsmShareGoodsListImageAcitivity by id and sends clicks on the download icon
 * and on the card's root layout to its onViewClicked, which switches on the view id. The two
 * clickable views are also held in binder fields, so unbind can detach their listeners after
 * nulling the activity's five fields.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmShareGoodsListImageAcitivity_ViewBinding implements Unbinder {
  private ApsmShareGoodsListImageAcitivity target;

  /**
   * Download icon, kept so unbind can clear its listener; the next field does the same for the
   * root layout.
   */
  private View view2131755823;

  private View view2131755826;

  @UiThread
  public ApsmShareGoodsListImageAcitivity_ViewBinding(ApsmShareGoodsListImageAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApsmShareGoodsListImageAcitivity_ViewBinding(final ApsmShareGoodsListImageAcitivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. castView then checks the type, and the raw
    // view stays available for the listener.
    view = Utils.findRequiredView(source, R.id.apsm_share_goodslistimg_download, "field 'apsmShareGoodslistimgDownload' and method 'onViewClicked'");
    target.apsmShareGoodslistimgDownload = Utils.castView(view, R.id.apsm_share_goodslistimg_download, "field 'apsmShareGoodslistimgDownload'", ImageView.class);
    view2131755823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code image, RecyclerView and header text are bound with a type check only and get no
    // listener.
    target.apsmShareGoodslistimgCodeimg = Utils.findRequiredViewAsType(source, R.id.apsm_share_goodslistimg_codeimg, "field 'apsmShareGoodslistimgCodeimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsm_share_goodslistimg_main, "field 'apsmShareGoodslistimgMain' and method 'onViewClicked'");
    target.apsmShareGoodslistimgMain = Utils.castView(view, R.id.apsm_share_goodslistimg_main, "field 'apsmShareGoodslistimgMain'", ConstraintLayout.class);
    view2131755826 = view;
    // A click on the root layout reaches onViewClicked, and the activity finishes in that case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsm_share_goodslistimg_recyclerview = Utils.findRequiredViewAsType(source, R.id.apsm_share_goodslistimg_recyclerview, "field 'apsm_share_goodslistimg_recyclerview'", RecyclerView.class);
    target.apsm_share_goodslistimg_toptext = Utils.findRequiredViewAsType(source, R.id.apsm_share_goodslistimg_toptext, "field 'apsm_share_goodslistimg_toptext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApsmShareGoodsListImageAcitivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference listeners already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apsmShareGoodslistimgDownload = null;
    target.apsmShareGoodslistimgCodeimg = null;
    target.apsmShareGoodslistimgMain = null;
    target.apsm_share_goodslistimg_recyclerview = null;
    target.apsm_share_goodslistimg_toptext = null;

    // The binder's own view references are still set at this point, so the listeners can be
    // removed after the activity's fields are cleared.
    view2131755823.setOnClickListener(null);
    view2131755823 = null;
    view2131755826.setOnClickListener(null);
    view2131755826 = null;
  }
}
