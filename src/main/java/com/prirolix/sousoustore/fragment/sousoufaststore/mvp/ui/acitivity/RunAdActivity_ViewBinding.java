/*
 * Connects RunAdActivity to its layout. The constructors look up each view by resource id, store
 * it in the activity's fields, and attach a debounced click listener to the nine clickable views.
 * All nine call the same onViewClicked, so the activity tells them apart by the view passed in. A
 * copy of each clickable view is also kept here so unbind() can detach its listener after the
 * activity's fields are cleared. Binding runs on the UI thread after the layout exists, and
 * unbind() may run only once per instance.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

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

/**
 * Binds RunAdActivity's views into its fields and routes the clicks of the back row, the banner and
 * banner background pickers, their close buttons, the link clear button and save to onViewClicked;
 * unbind() undoes both.
 */
public class RunAdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks this binding as already cleared.
   */
  private RunAdActivity target;
  /**
   * Each of these keeps a clickable view so unbind() can remove its listener even after the
   * matching activity field has been set to null.
   */
  private View viewBack_ll;
  private View viewRunAdBannerLl;
  private View viewRunAdBannerCloseImageView;
  private View viewRunAdBannerBottomLl;
  private View viewRunAdBannerBgLl;
  private View viewRunAdBannerBgCloseImageView;
  private View viewRunAdBannerBgBottomLl;
  private View viewRunAdBannerLinkCloseImageView;
  private View viewRunAdBannerSaveTv;

  @UiThread
  public RunAdActivity_ViewBinding(RunAdActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunAdActivity_ViewBinding(final RunAdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method if the id is
    // not in the layout, and castView throws if the view is not a LinearLayout, so a layout
    // mismatch fails here instead of as a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
    target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
    viewBack_ll = view;
    // The click is debounced, so a rapid double tap does not reach onViewClicked twice before
    // clicks are re-enabled on the main thread. The listener captures target, which is why
    // unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and cast in one call, and only their activity
    // field is set.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.runAdBannerImageView = Utils.findRequiredViewAsType(source, R.id.runAdBannerImageView, "field 'runAdBannerImageView'", ImageView.class);
    // Follows the same pattern as the back row: every clickable view below goes to the one
    // onViewClicked, which has to distinguish them by the view it receives.
    view = Utils.findRequiredView(source, R.id.runAdBannerBottomLl, "field 'runAdBannerBottomLl' and method 'onViewClicked'");
    target.runAdBannerBottomLl = Utils.castView(view, R.id.runAdBannerBottomLl, "field 'runAdBannerBottomLl'", LinearLayout.class);
    viewRunAdBannerBottomLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.runAdBannerCloseImageView, "field 'runAdBannerCloseImageView' and method 'onViewClicked'");
    target.runAdBannerCloseImageView = Utils.castView(view, R.id.runAdBannerCloseImageView, "field 'runAdBannerCloseImageView'", ImageView.class);
    viewRunAdBannerCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.runAdBannerLl, "field 'runAdBannerLl' and method 'onViewClicked'");
    target.runAdBannerLl = Utils.castView(view, R.id.runAdBannerLl, "field 'runAdBannerLl'", LinearLayout.class);
    viewRunAdBannerLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runAdBannerRl = Utils.findRequiredViewAsType(source, R.id.runAdBannerRl, "field 'runAdBannerRl'", RelativeLayout.class);
    target.runAdBannerBgImageView = Utils.findRequiredViewAsType(source, R.id.runAdBannerBgImageView, "field 'runAdBannerBgImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.runAdBannerBgBottomLl, "field 'runAdBannerBgBottomLl' and method 'onViewClicked'");
    target.runAdBannerBgBottomLl = Utils.castView(view, R.id.runAdBannerBgBottomLl, "field 'runAdBannerBgBottomLl'", LinearLayout.class);
    viewRunAdBannerBgBottomLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.runAdBannerBgCloseImageView, "field 'runAdBannerBgCloseImageView' and method 'onViewClicked'");
    target.runAdBannerBgCloseImageView = Utils.castView(view, R.id.runAdBannerBgCloseImageView, "field 'runAdBannerBgCloseImageView'", ImageView.class);
    viewRunAdBannerBgCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.runAdBannerBgLl, "field 'runAdBannerBgLl' and method 'onViewClicked'");
    target.runAdBannerBgLl = Utils.castView(view, R.id.runAdBannerBgLl, "field 'runAdBannerBgLl'", LinearLayout.class);
    viewRunAdBannerBgLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runAdBannerBgRl = Utils.findRequiredViewAsType(source, R.id.runAdBannerBgRl, "field 'runAdBannerBgRl'", RelativeLayout.class);
    target.runAdBannerLinkEd = Utils.findRequiredViewAsType(source, R.id.runAdBannerLinkEd, "field 'runAdBannerLinkEd'", EditText.class);
    // The clear button beside the link field is clickable, but the EditText bound above gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.runAdBannerLinkCloseImageView, "field 'runAdBannerLinkCloseImageView' and method 'onViewClicked'");
    target.runAdBannerLinkCloseImageView = Utils.castView(view, R.id.runAdBannerLinkCloseImageView, "field 'runAdBannerLinkCloseImageView'", ImageView.class);
    viewRunAdBannerLinkCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Save is bound as a TextView and goes to the same handler as the picker rows and close
    // buttons.
    view = Utils.findRequiredView(source, R.id.runAdBannerSaveTv, "field 'runAdBannerSaveTv' and method 'onViewClicked'");
    target.runAdBannerSaveTv = Utils.castView(view, R.id.runAdBannerSaveTv, "field 'runAdBannerSaveTv'", TextView.class);
    viewRunAdBannerSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.runAdMainView = Utils.findRequiredViewAsType(source, R.id.runAdMainView, "field 'runAdMainView'", RelativeLayout.class);
    target.runAllAdBannerBgRl = Utils.findRequiredViewAsType(source, R.id.runAllAdBannerBgRl, "field 'runAllAdBannerBgRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunAdActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeat call hits the check above.
    this.target = null;

    // Nulling the activity's view fields lets the activity drop its references to the view tree.
    target.backLl = null;
    target.titleTv = null;
    target.runAdBannerImageView = null;
    target.runAdBannerBottomLl = null;
    target.runAdBannerCloseImageView = null;
    target.runAdBannerLl = null;
    target.runAdBannerRl = null;
    target.runAdBannerBgImageView = null;
    target.runAdBannerBgBottomLl = null;
    target.runAdBannerBgCloseImageView = null;
    target.runAdBannerBgLl = null;
    target.runAdBannerBgRl = null;
    target.runAdBannerLinkEd = null;
    target.runAdBannerLinkCloseImageView = null;
    target.runAdBannerSaveTv = null;
    target.runAdMainView = null;
    target.runAllAdBannerBgRl = null;

    // Removing each listener breaks the link from the views back to the activity captured by the
    // anonymous listeners; the saved view fields are then nulled as well.
    viewBack_ll.setOnClickListener(null);
    viewBack_ll = null;
    viewRunAdBannerLl.setOnClickListener(null);
    viewRunAdBannerLl = null;
    viewRunAdBannerCloseImageView.setOnClickListener(null);
    viewRunAdBannerCloseImageView = null;
    viewRunAdBannerBottomLl.setOnClickListener(null);
    viewRunAdBannerBottomLl = null;
    viewRunAdBannerBgLl.setOnClickListener(null);
    viewRunAdBannerBgLl = null;
    viewRunAdBannerBgCloseImageView.setOnClickListener(null);
    viewRunAdBannerBgCloseImageView = null;
    viewRunAdBannerBgBottomLl.setOnClickListener(null);
    viewRunAdBannerBgBottomLl = null;
    viewRunAdBannerLinkCloseImageView.setOnClickListener(null);
    viewRunAdBannerLinkCloseImageView = null;
    viewRunAdBannerSaveTv.setOnClickListener(null);
    viewRunAdBannerSaveTv = null;
  }
}
