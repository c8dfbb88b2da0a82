/*
 * Binds the five views of NewWithdrewAddInfoActivity's layout to its fields and forwards taps on
 * the back image and the submit view to its onClick. The constructor keeps the two clickable views
 * in local fields so that unbind can detach their debouncing listeners after clearing the target's
 * fields. unbind may run only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewWithdrewAddInfoActivity_ViewBinding implements Unbinder {
  private NewWithdrewAddInfoActivity target;

  private View newWithdrewaddInfoBlackView;

  private View newWithdrewaddInfoSubmitView;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  @UiThread
  public NewWithdrewAddInfoActivity_ViewBinding(NewWithdrewAddInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. An absent id or a mismatched class throws and stops binding partway
   * through.
   */
  @UiThread
  public NewWithdrewAddInfoActivity_ViewBinding(final NewWithdrewAddInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_withdrewadd_info_black, "field 'newWithdrewaddInfoBlack' and method 'onClick'");
    target.newWithdrewaddInfoBlack = Utils.castView(view, R.id.new_withdrewadd_info_black, "field 'newWithdrewaddInfoBlack'", ImageView.class);
    newWithdrewaddInfoBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newWithdrewaddInfoTitle = Utils.findRequiredViewAsType(source, R.id.new_withdrewadd_info_title, "field 'newWithdrewaddInfoTitle'", TextView.class);
    target.newWithdrewaddInfoNameeditext = Utils.findRequiredViewAsType(source, R.id.new_withdrewadd_info_nameeditext, "field 'newWithdrewaddInfoNameeditext'", EditText.class);
    target.newWithdrewaddInfoIdnumberditext = Utils.findRequiredViewAsType(source, R.id.new_withdrewadd_info_idnumberditext, "field 'newWithdrewaddInfoIdnumberditext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_withdrewadd_info_submit, "field 'new_withdrewadd_info_submit' and method 'onClick'");
    target.new_withdrewadd_info_submit = Utils.castView(view, R.id.new_withdrewadd_info_submit, "field 'new_withdrewadd_info_submit'", TextView.class);
    newWithdrewaddInfoSubmitView = view;
    // Submit taps go through the same debouncing as the back image, so rapid repeated taps on
    // submit reach onClick, and therefore the request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled first, so a second unbind fails at
    // the guard.
    NewWithdrewAddInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newWithdrewaddInfoBlack = null;
    target.newWithdrewaddInfoTitle = null;
    target.newWithdrewaddInfoNameeditext = null;
    target.newWithdrewaddInfoIdnumberditext = null;
    target.new_withdrewadd_info_submit = null;

    // Detaching each listener drops its captured reference to the activity before the local view
    // field is cleared.
    newWithdrewaddInfoBlackView.setOnClickListener(null);
    newWithdrewaddInfoBlackView = null;
    newWithdrewaddInfoSubmitView.setOnClickListener(null);
    newWithdrewaddInfoSubmitView = null;
  }
}
