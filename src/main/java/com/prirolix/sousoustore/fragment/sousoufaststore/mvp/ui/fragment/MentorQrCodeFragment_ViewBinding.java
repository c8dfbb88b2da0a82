/*
 * Binds and releases the ten view fields of MentorQrCodeFragment in the ButterKnife binding
 * pattern. The constructor finds each id in the given root view and assigns it to the matching
 * field; Utils.findRequiredViewAsType throws if a view is missing or has another type. unbind
 * clears the same fields and drops the target, and it may run only once after construction.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class MentorQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private MentorQrCodeFragment target;

  @UiThread
  public MentorQrCodeFragment_ViewBinding(MentorQrCodeFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the id is absent or the
    // cast fails.
    target.mentorQrCodeWechatTips = Utils.findRequiredViewAsType(source, R.id.mentor_qr_code_wechat_tips, "field 'mentorQrCodeWechatTips'", TextView.class);
    target.apsmMentorQrcodeIv = Utils.findRequiredViewAsType(source, R.id.apsm_mentor_qrcode_iv, "field 'apsmMentorQrcodeIv'", ImageView.class);
    target.mentorQrCodeWechatTv = Utils.findRequiredViewAsType(source, R.id.mentor_qr_code_wechat_tv, "field 'mentorQrCodeWechatTv'", TextView.class);
    target.mentorQrCodeCopyBtn = Utils.findRequiredViewAsType(source, R.id.mentor_qr_code_copy_btn, "field 'mentorQrCodeCopyBtn'", TextView.class);
    target.mentorQrCodeSaveBtn = Utils.findRequiredViewAsType(source, R.id.mentor_qr_code_save_btn, "field 'mentorQrCodeSaveBtn'", TextView.class);
    target.mentor_qr_code_wechat_ll = Utils.findRequiredViewAsType(source, R.id.mentor_qr_code_wechat_ll, "field 'mentor_qr_code_wechat_ll'", LinearLayout.class);
    target.menter_wechat_null_ll = Utils.findRequiredViewAsType(source, R.id.menter_wechat_null_ll, "field 'menter_wechat_null_ll'", LinearLayout.class);
    target.menter_qrcode_null_ll = Utils.findRequiredViewAsType(source, R.id.menter_qrcode_null_ll, "field 'menter_qrcode_null_ll'", LinearLayout.class);
    target.mentor_qrcode_scrollview = Utils.findRequiredViewAsType(source, R.id.mentor_qrcode_scrollview, "field 'mentor_qrcode_scrollview'", ScrollView.class);
    target.screenshot_qrcode_rl = Utils.findRequiredViewAsType(source, R.id.screenshot_qrcode_rl, "field 'screenshot_qrcode_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MentorQrCodeFragment target = this.target;
    // A second unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // Setting the fields to null drops the fragment's references to the views, so the view tree is
    // no longer held through these fields.
    target.mentorQrCodeWechatTips = null;
    target.apsmMentorQrcodeIv = null;
    target.mentorQrCodeWechatTv = null;
    target.mentorQrCodeCopyBtn = null;
    target.mentorQrCodeSaveBtn = null;
    target.mentor_qr_code_wechat_ll = null;
    target.menter_wechat_null_ll = null;
    target.menter_qrcode_null_ll = null;
    target.mentor_qrcode_scrollview = null;
    target.screenshot_qrcode_rl = null;
  }
}
