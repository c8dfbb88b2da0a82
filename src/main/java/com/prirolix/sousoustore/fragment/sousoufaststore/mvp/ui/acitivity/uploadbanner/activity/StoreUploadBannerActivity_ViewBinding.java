/*
 * Binds the views of the banner-upload screen's layout to fields on the activity and sends clicks
 * on four of them to the activity's onViewClicked. The constructor finds each view by resource id,
 * fails with an exception when a view is missing or has the wrong type, and keeps the four
 * clickable views in its own fields. unbind later uses those kept views to detach the listeners,
 * and it clears every field it set on the activity. Binding runs once per instance, and unbind may
 * run only once after it.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.KeyboardLayout;
import com.prirolix.sousoustore.view.MyGridView;

public class StoreUploadBannerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StoreUploadBannerActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners without looking them
   * up again.
   */
  private View saveMoneyBackRlClickView;

  private View uploadBannerImageBtnClickView;

  private View uploadBannerSaveDataTvClickView;

  private View uploadBannerDeleteDataTvClickView;

  @UiThread
  public StoreUploadBannerActivity_ViewBinding(StoreUploadBannerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreUploadBannerActivity_ViewBinding(final StoreUploadBannerActivity target,
      View source) {
    this.target = target;

    View view;
    // Looks up the view as a plain View first so the same reference can take the listener and also
    // be cast for the field; the description string names the field and method in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
    target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    saveMoneyBackRlClickView = view;
    // The debouncing listener drops further clicks that arrive before the current click has been
    // handled, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views call this same method with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Views that need no listener are found and cast in one call, which throws if the view is
    // absent or of another class.
    target.store_upload_banner_main = Utils.findRequiredViewAsType(source, R.id.store_upload_banner_main, "field 'store_upload_banner_main'", RelativeLayout.class);
    target.upload_banner_title = Utils.findRequiredViewAsType(source, R.id.upload_banner_title, "field 'upload_banner_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.uploadBannerBgIv = Utils.findRequiredViewAsType(source, R.id.upload_banner_bg_iv, "field 'uploadBannerBgIv'", ImageView.class);
    target.uploadBannerImageIv = Utils.findRequiredViewAsType(source, R.id.upload_banner_image_iv, "field 'uploadBannerImageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_banner_image_btn, "field 'uploadBannerImageBtn' and method 'onViewClicked'");
    target.uploadBannerImageBtn = Utils.castView(view, R.id.upload_banner_image_btn, "field 'uploadBannerImageBtn'", TextView.class);
    uploadBannerImageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.uploadBannerSelectColorGv = Utils.findRequiredViewAsType(source, R.id.upload_banner_select_color_gv, "field 'uploadBannerSelectColorGv'", MyGridView.class);
    target.uploadBannerInputLinkEv = Utils.findRequiredViewAsType(source, R.id.upload_banner_input_link_ev, "field 'uploadBannerInputLinkEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_banner_save_data_tv, "field 'uploadBannerSaveDataTv' and method 'onViewClicked'");
    target.uploadBannerSaveDataTv = Utils.castView(view, R.id.upload_banner_save_data_tv, "field 'uploadBannerSaveDataTv'", TextView.class);
    uploadBannerSaveDataTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_banner_delete_data_tv, "field 'uploadBannerDeleteDataTv' and method 'onViewClicked'");
    target.uploadBannerDeleteDataTv = Utils.castView(view, R.id.upload_banner_delete_data_tv, "field 'uploadBannerDeleteDataTv'", TextView.class);
    uploadBannerDeleteDataTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.upload_banner_scroll = Utils.findRequiredViewAsType(source, R.id.upload_banner_scroll, "field 'upload_banner_scroll'", ScrollView.class);
    target.upload_banner_bottom_ll = Utils.findRequiredViewAsType(source, R.id.upload_banner_bottom_ll, "field 'upload_banner_bottom_ll'", LinearLayout.class);
    // The layout must declare this view as KeyboardLayout, or the cast check throws during
    // binding.
    target.banner_main_ll = Utils.findRequiredViewAsType(source, R.id.banner_main_ll, "field 'banner_main_ll'", KeyboardLayout.class);
    // Bound as a plain View, so no type check is made for these last two.
    target.bannerempty_view = Utils.findRequiredView(source, R.id.bannerempty_view, "field 'bannerempty_view'");
    target.store_upload_banner_bg = Utils.findRequiredView(source, R.id.store_upload_banner_bg, "field 'store_upload_banner_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreUploadBannerActivity target = this.target;
    // Guards against unbinding twice; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binding counts as released from this point on.
    this.target = null;

    target.saveMoneyBackRl = null;
    target.store_upload_banner_main = null;
    target.upload_banner_title = null;
    target.saveMoneyTitleTxt = null;
    target.uploadBannerBgIv = null;
    target.uploadBannerImageIv = null;
    target.uploadBannerImageBtn = null;
    target.uploadBannerSelectColorGv = null;
    target.uploadBannerInputLinkEv = null;
    target.uploadBannerSaveDataTv = null;
    target.uploadBannerDeleteDataTv = null;
    target.upload_banner_scroll = null;
    target.upload_banner_bottom_ll = null;
    target.banner_main_ll = null;
    target.bannerempty_view = null;
    target.store_upload_banner_bg = null;

    // Removing the listeners stops the kept views from calling into the activity after it has been
    // unbound.
    saveMoneyBackRlClickView.setOnClickListener(null);
    saveMoneyBackRlClickView = null;
    uploadBannerImageBtnClickView.setOnClickListener(null);
    uploadBannerImageBtnClickView = null;
    uploadBannerSaveDataTvClickView.setOnClickListener(null);
    uploadBannerSaveDataTvClickView = null;
    uploadBannerDeleteDataTvClickView.setOnClickListener(null);
    uploadBannerDeleteDataTvClickView = null;
  }
}
