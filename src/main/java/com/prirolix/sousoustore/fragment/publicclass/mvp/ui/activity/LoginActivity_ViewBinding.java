/*
 * Connects LoginActivity's layout views to its fields and click handling, and undoes that on
 * unbind. The constructor looks up each id in the source view, casts it and assigns it to the
 * activity. The six clickable views are also kept in fields here and given a debouncing listener
 * that forwards to onViewClicked. unbind clears the activity fields and the listeners, and can
 * succeed only once.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already released.
   */
  private LoginActivity target;

  /**
   * Holds the view its listener was attached to, so unbind can detach the listener even after the
   * activity field is nulled.
   */
  private View view7f091324;

  private View view7f091325;

  private View view7f091329;

  private View view7f091328;

  private View view7f0911a7;

  private View view7f091e39;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so the same object is cast into the activity field and
    // kept for unbinding.
    View view;
    // A missing id or a wrong view type makes Utils raise an error that quotes the description
    // string.
    target.loginUserMobileEditText = Utils.findRequiredViewAsType(source, R.id.loginUserMobileEditText, "field 'loginUserMobileEditText'", EditText.class);
    target.loginUserPasswordEditText = Utils.findRequiredViewAsType(source, R.id.loginUserPasswordEditText, "field 'loginUserPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginGetVerificationCodeTv, "field 'loginGetVerificationCodeTv' and method 'onViewClicked'");
    target.loginGetVerificationCodeTv = Utils.castView(view, R.id.loginGetVerificationCodeTv, "field 'loginGetVerificationCodeTv'", TextView.class);
    view7f091324 = view;
    // The debouncing listener drops rapid repeat clicks. All six listeners call the same
    // onViewClicked, which must tell the views apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginGetVoiceVerificationCodeTv, "field 'loginGetVoiceVerificationCodeTv' and method 'onViewClicked'");
    target.loginGetVoiceVerificationCodeTv = Utils.castView(view, R.id.loginGetVoiceVerificationCodeTv, "field 'loginGetVoiceVerificationCodeTv'", TextView.class);
    view7f091325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginNewTv, "field 'loginNewTv' and method 'onViewClicked'");
    target.loginNewTv = Utils.castView(view, R.id.loginNewTv, "field 'loginNewTv'", TextView.class);
    view7f091329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginNewCancelTv, "field 'loginNewCancelTv' and method 'onViewClicked'");
    target.loginNewCancelTv = Utils.castView(view, R.id.loginNewCancelTv, "field 'loginNewCancelTv'", TextView.class);
    view7f091328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three layouts get no listener, so no view field is kept for them.
    target.loginHintRl = Utils.findRequiredViewAsType(source, R.id.loginHintRl, "field 'loginHintRl'", RelativeLayout.class);
    target.loginBgLl = Utils.findRequiredViewAsType(source, R.id.loginBgLl, "field 'loginBgLl'", LinearLayout.class);
    target.codeMainView = Utils.findRequiredViewAsType(source, R.id.codeMainView, "field 'codeMainView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    view7f0911a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSsProtocol, "field 'tvSsProtocol' and method 'onViewClicked'");
    target.tvSsProtocol = Utils.castView(view, R.id.tvSsProtocol, "field 'tvSsProtocol'", TextView.class);
    view7f091e39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of detaching listeners through fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginUserMobileEditText = null;
    target.loginUserPasswordEditText = null;
    target.loginGetVerificationCodeTv = null;
    target.loginGetVoiceVerificationCodeTv = null;
    target.loginNewTv = null;
    target.loginNewCancelTv = null;
    target.loginHintRl = null;
    target.loginBgLl = null;
    target.codeMainView = null;
    target.ivCheck = null;
    target.tvSsProtocol = null;

    // Detaching each listener removes the anonymous listener's hold on the activity through
    // target.
    view7f091324.setOnClickListener(null);
    view7f091324 = null;
    view7f091325.setOnClickListener(null);
    view7f091325 = null;
    view7f091329.setOnClickListener(null);
    view7f091329 = null;
    view7f091328.setOnClickListener(null);
    view7f091328 = null;
    view7f0911a7.setOnClickListener(null);
    view7f0911a7 = null;
    view7f091e39.setOnClickListener(null);
    view7f091e39 = null;
  }
}
