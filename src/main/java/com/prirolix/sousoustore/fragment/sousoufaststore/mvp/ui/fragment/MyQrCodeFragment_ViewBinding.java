/*
 * Connects the views of a MyQrCodeFragment layout to the fragment's fields and sends taps on the
 * image, add-image and button views to its onViewClicked method. The constructor looks up each
 * view by id in the given root view. It also keeps its own reference to each of the three
 * clickable views, so unbind can later clear their listeners. unbind clears the fragment's fields
 * and those listeners, and it may run only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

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

public class MyQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a later unbind detects a repeat call
   * from that null.
   */
  private MyQrCodeFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the view after it has nulled
   * that field.
   */
  private View myQrCodeFragmentImageViewView;

  private View myQrCodeFragmentAddImageViewView;

  private View myQrCodeFragmentBtnTvView;

  @UiThread
  public MyQrCodeFragment_ViewBinding(final MyQrCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the root, and its error message uses the
    // description string.
    target.myQrCodeFragmentTopView = Utils.findRequiredView(source, R.id.myQrCodeFragmentTopView, "field 'myQrCodeFragmentTopView'");
    target.myQrCodeFragmentTopSecondView = Utils.findRequiredView(source, R.id.myQrCodeFragmentTopSecondView, "field 'myQrCodeFragmentTopSecondView'");
    target.myQrCodeFragmentPastDueLl = Utils.findRequiredViewAsType(source, R.id.myQrCodeFragmentPastDueLl, "field 'myQrCodeFragmentPastDueLl'", LinearLayout.class);
    // The description names both the field and the method, because this one view supplies both.
    view = Utils.findRequiredView(source, R.id.myQrCodeFragmentImageView, "field 'myQrCodeFragmentImageView' and method 'onViewClicked'");
    target.myQrCodeFragmentImageView = Utils.castView(view, R.id.myQrCodeFragmentImageView, "field 'myQrCodeFragmentImageView'", ImageView.class);
    myQrCodeFragmentImageViewView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives in the same frame as one
    // already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onViewClicked with the tapped view, so that method has to
        // tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQrCodeFragmentAddImageView, "field 'myQrCodeFragmentAddImageView' and method 'onViewClicked'");
    target.myQrCodeFragmentAddImageView = Utils.castView(view, R.id.myQrCodeFragmentAddImageView, "field 'myQrCodeFragmentAddImageView'", ImageView.class);
    myQrCodeFragmentAddImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myQrCodeFragmentHerdHintTv = Utils.findRequiredViewAsType(source, R.id.myQrCodeFragmentHerdHintTv, "field 'myQrCodeFragmentHerdHintTv'", TextView.class);
    target.myQrCodeFragmentHintTv = Utils.findRequiredViewAsType(source, R.id.myQrCodeFragmentHintTv, "field 'myQrCodeFragmentHintTv'", TextView.class);
    target.myQrCodeFragmentEd = Utils.findRequiredViewAsType(source, R.id.myQrCodeFragmentEd, "field 'myQrCodeFragmentEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.myQrCodeFragmentBtnTv, "field 'myQrCodeFragmentBtnTv' and method 'onViewClicked'");
    target.myQrCodeFragmentBtnTv = Utils.castView(view, R.id.myQrCodeFragmentBtnTv, "field 'myQrCodeFragmentBtnTv'", TextView.class);
    myQrCodeFragmentBtnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myQrCodeFragmentRl = Utils.findRequiredViewAsType(source, R.id.myQrCodeFragmentRl, "field 'myQrCodeFragmentRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQrCodeFragment target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQrCodeFragmentTopView = null;
    target.myQrCodeFragmentTopSecondView = null;
    target.myQrCodeFragmentPastDueLl = null;
    target.myQrCodeFragmentImageView = null;
    target.myQrCodeFragmentAddImageView = null;
    target.myQrCodeFragmentHerdHintTv = null;
    target.myQrCodeFragmentHintTv = null;
    target.myQrCodeFragmentEd = null;
    target.myQrCodeFragmentBtnTv = null;
    target.myQrCodeFragmentRl = null;

    // Removing the listener drops the anonymous class, which holds the fragment through the
    // captured target.
    myQrCodeFragmentImageViewView.setOnClickListener(null);
    myQrCodeFragmentImageViewView = null;
    myQrCodeFragmentAddImageViewView.setOnClickListener(null);
    myQrCodeFragmentAddImageViewView = null;
    myQrCodeFragmentBtnTvView.setOnClickListener(null);
    myQrCodeFragmentBtnTvView = null;
  }
}
