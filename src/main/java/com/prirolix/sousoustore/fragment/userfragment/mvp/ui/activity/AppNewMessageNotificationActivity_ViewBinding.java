/*
 * Binds the views of AppNewMessageNotificationActivity's layout to that activity's fields with
 * ButterKnife, and later releases them. The constructor finds fifteen required views by id in the
 * source hierarchy. Five of them also get a debounced click listener: the title back layout, the
 * top-right text and icon, the hint setting text and the bottom-right icon. Each listener passes
 * the clicked view to the single onViewClicked method, so that method must tell the views apart by
 * id. unbind nulls all fifteen fields, then detaches the five listeners, and may run only once.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.baseutils.view.MediumBoldTextView;

public class AppNewMessageNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Target activity; set to null by unbind, which is how a repeated unbind is caught.
   */
  private AppNewMessageNotificationActivity target;

  /**
   * Held only so unbind can remove the back layout's click listener; the four view fields below
   * play the same role for their views.
   */
  private View viewTitleBackLl;

  private View viewTopRightIcon;

  private View viewTopRightTv;

  private View viewTopRightHintSettingTv;

  private View viewBottomRightIcon;

  @UiThread
  public AppNewMessageNotificationActivity_ViewBinding(AppNewMessageNotificationActivity target) {
    // The one-argument form searches the activity's decor view, so it works only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppNewMessageNotificationActivity_ViewBinding(final AppNewMessageNotificationActivity target,
      View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: it is looked up once, cast
    // for the field, remembered for unbind and then given its listener.
    View view;
    // If the id is absent from the layout, the lookup throws an exception whose message includes
    // this description, naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.appNewMessageTitleBackLl, "field 'appNewMessageTitleBackLl' and method 'onViewClicked'");
    target.appNewMessageTitleBackLl = Utils.castView(view, R.id.appNewMessageTitleBackLl, "field 'appNewMessageTitleBackLl'", LinearLayout.class);
    viewTitleBackLl = view;
    // The debounced listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appNewMessageTitleTv = Utils.findRequiredViewAsType(source, R.id.appNewMessageTitleTv, "field 'appNewMessageTitleTv'", TextView.class);
    target.AppNewMessageNotificationTitle = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTitle, "field 'AppNewMessageNotificationTitle'", RelativeLayout.class);
    // The field is typed MediumBoldTextView, so the layout must use that class for this id or the
    // type check throws.
    target.AppNewMessageNotificationTopLeftTv = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTopLeftTv, "field 'AppNewMessageNotificationTopLeftTv'", MediumBoldTextView.class);
    // Unlike the plain views around it, this text also forwards clicks; onViewClicked receives the
    // view itself, not its id.
    view = Utils.findRequiredView(source, R.id.AppNewMessageNotificationTopRightTv, "field 'AppNewMessageNotificationTopRightTv' and method 'onViewClicked'");
    target.AppNewMessageNotificationTopRightTv = Utils.castView(view, R.id.AppNewMessageNotificationTopRightTv, "field 'AppNewMessageNotificationTopRightTv'", TextView.class);
    viewTopRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.AppNewMessageNotificationTopRightIcon, "field 'AppNewMessageNotificationTopRightIcon' and method 'onViewClicked'");
    target.AppNewMessageNotificationTopRightIcon = Utils.castView(view, R.id.AppNewMessageNotificationTopRightIcon, "field 'AppNewMessageNotificationTopRightIcon'", ImageView.class);
    viewTopRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AppNewMessageNotificationTopRightRl = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTopRightRl, "field 'AppNewMessageNotificationTopRightRl'", RelativeLayout.class);
    target.AppNewMessageNotificationTopRightAlreadyTv = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTopRightAlreadyTv, "field 'AppNewMessageNotificationTopRightAlreadyTv'", TextView.class);
    target.AppNewMessageNotificationTopRl = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTopRl, "field 'AppNewMessageNotificationTopRl'", RelativeLayout.class);
    target.AppNewMessageNotificationTopLeftHintTv = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationTopLeftHintTv, "field 'AppNewMessageNotificationTopLeftHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.AppNewMessageNotificationTopRightHintSettingTv, "field 'AppNewMessageNotificationTopRightHintSettingTv' and method 'onViewClicked'");
    target.AppNewMessageNotificationTopRightHintSettingTv = Utils.castView(view, R.id.AppNewMessageNotificationTopRightHintSettingTv, "field 'AppNewMessageNotificationTopRightHintSettingTv'", TextView.class);
    viewTopRightHintSettingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AppNewMessageNotificationToptHintRl = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationToptHintRl, "field 'AppNewMessageNotificationToptHintRl'", RelativeLayout.class);
    target.AppNewMessageNotificationBottomLeftTv = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationBottomLeftTv, "field 'AppNewMessageNotificationBottomLeftTv'", MediumBoldTextView.class);
    // Last of the five clickable views; each keeps its own saved reference because unbind detaches
    // the listeners one by one.
    view = Utils.findRequiredView(source, R.id.AppNewMessageNotificationBottomRightIcon, "field 'AppNewMessageNotificationBottomRightIcon' and method 'onViewClicked'");
    target.AppNewMessageNotificationBottomRightIcon = Utils.castView(view, R.id.AppNewMessageNotificationBottomRightIcon, "field 'AppNewMessageNotificationBottomRightIcon'", ImageView.class);
    viewBottomRightIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.AppNewMessageNotificationBottomRl = Utils.findRequiredViewAsType(source, R.id.AppNewMessageNotificationBottomRl, "field 'AppNewMessageNotificationBottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppNewMessageNotificationActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on listener
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no references to the views of this
    // layout.
    target.appNewMessageTitleBackLl = null;
    target.appNewMessageTitleTv = null;
    target.AppNewMessageNotificationTitle = null;
    target.AppNewMessageNotificationTopLeftTv = null;
    target.AppNewMessageNotificationTopRightTv = null;
    target.AppNewMessageNotificationTopRightIcon = null;
    target.AppNewMessageNotificationTopRightRl = null;
    target.AppNewMessageNotificationTopRightAlreadyTv = null;
    target.AppNewMessageNotificationTopRl = null;
    target.AppNewMessageNotificationTopLeftHintTv = null;
    target.AppNewMessageNotificationTopRightHintSettingTv = null;
    target.AppNewMessageNotificationToptHintRl = null;
    target.AppNewMessageNotificationBottomLeftTv = null;
    target.AppNewMessageNotificationBottomRightIcon = null;
    target.AppNewMessageNotificationBottomRl = null;

    // Removing each listener drops the anonymous class's captured reference to the target
    // activity.
    viewTitleBackLl.setOnClickListener(null);
    viewTitleBackLl = null;
    viewTopRightTv.setOnClickListener(null);
    viewTopRightTv = null;
    viewTopRightIcon.setOnClickListener(null);
    viewTopRightIcon = null;
    viewTopRightHintSettingTv.setOnClickListener(null);
    viewTopRightHintSettingTv = null;
    viewBottomRightIcon.setOnClickListener(null);
    viewBottomRightIcon = null;
  }
}
