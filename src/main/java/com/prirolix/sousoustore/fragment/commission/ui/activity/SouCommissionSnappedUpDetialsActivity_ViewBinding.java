/*
 * Binds the views of SouCommissionSnappedUpDetialsActivity by id into its fields and wires four of
 * them to the activity's onViewClicked through debounced click listeners. The one-argument
 * constructor binds against the window's decor view, and the two-argument one does the lookups.
 * unbind clears every bound field, removes the four listeners and can run only once.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SouCommissionSnappedUpDetialsActivity_ViewBinding implements Unbinder {
  private SouCommissionSnappedUpDetialsActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewBottomSecondBtnLl;

  private View viewTitleBackLl;

  private View viewRightImageView;

  private View viewBottomFirstBtnLl;

  @UiThread
  public SouCommissionSnappedUpDetialsActivity_ViewBinding(
      SouCommissionSnappedUpDetialsActivity target) {
    // Binding against the decor view needs the activity's content view to be set already, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouCommissionSnappedUpDetialsActivity_ViewBinding(
      final SouCommissionSnappedUpDetialsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookup throws when the id is missing or the view has another type,
    // and the quoted field name is used in that error message.
    target.appSpellItSnappedUpDetialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsRecyclerView, "field 'appSpellItSnappedUpDetialsRecyclerView'", RecyclerView.class);
    target.appSpellItSnappedUpDetialsBottomBtnTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomBtnTv, "field 'appSpellItSnappedUpDetialsBottomBtnTv'", TextView.class);
    target.appSpellItSnappedUpDetialsBottomBtnHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomBtnHintTv, "field 'appSpellItSnappedUpDetialsBottomBtnHintTv'", TextView.class);
    // The view is looked up first and cast afterwards because the raw view is also needed to
    // attach the click listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, "field 'appSpellItSnappedUpDetialsBottomSecondBtnLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpDetialsBottomSecondBtnLl = Utils.castView(view, R.id.appSpellItSnappedUpDetialsBottomSecondBtnLl, "field 'appSpellItSnappedUpDetialsBottomSecondBtnLl'", LinearLayout.class);
    viewBottomSecondBtnLl = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSpellItSnappedUpDetialsBottomLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomLl, "field 'appSpellItSnappedUpDetialsBottomLl'", LinearLayout.class);
    target.apsmTitleLinear = Utils.findRequiredViewAsType(source, R.id.apsmTitleLinear, "field 'apsmTitleLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apsmTitleBackLl, "field 'apsmTitleBackLl' and method 'onViewClicked'");
    target.apsmTitleBackLl = Utils.castView(view, R.id.apsmTitleBackLl, "field 'apsmTitleBackLl'", LinearLayout.class);
    viewTitleBackLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.apsmTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmTitleTv, "field 'apsmTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsmRightImageView, "field 'apsmRightImageView' and method 'onViewClicked'");
    target.apsmRightImageView = Utils.castView(view, R.id.apsmRightImageView, "field 'apsmRightImageView'", ImageView.class);
    viewRightImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.appSpellItSnappedUpDetialsBottomLeftBtnHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomLeftBtnHintTv, "field 'appSpellItSnappedUpDetialsBottomLeftBtnHintTv'", TextView.class);
    target.appSpellItSnappedUpDetialsBottomLeftBtnHomeTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpDetialsBottomLeftBtnHomeTv, "field 'appSpellItSnappedUpDetialsBottomLeftBtnHomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, "field 'appSpellItSnappedUpDetialsBottomFirstBtnLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpDetialsBottomFirstBtnLl = Utils.castView(view, R.id.appSpellItSnappedUpDetialsBottomFirstBtnLl, "field 'appSpellItSnappedUpDetialsBottomFirstBtnLl'", LinearLayout.class);
    viewBottomFirstBtnLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SouCommissionSnappedUpDetialsActivity target = this.target;
    // A second unbind finds target already null and throws, which makes repeated unbinding an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appSpellItSnappedUpDetialsRecyclerView = null;
    target.appSpellItSnappedUpDetialsBottomBtnTv = null;
    target.appSpellItSnappedUpDetialsBottomBtnHintTv = null;
    target.appSpellItSnappedUpDetialsBottomSecondBtnLl = null;
    target.appSpellItSnappedUpDetialsBottomLl = null;
    target.apsmTitleLinear = null;
    target.apsmTitleBackLl = null;
    target.apsmTitleTv = null;
    target.apsmRightImageView = null;
    target.appSpellItSnappedUpDetialsBottomLeftBtnHintTv = null;
    target.appSpellItSnappedUpDetialsBottomLeftBtnHomeTv = null;
    target.appSpellItSnappedUpDetialsBottomFirstBtnLl = null;

    // Removing the listeners drops their reference to the activity, and then the views themselves
    // are released.
    viewBottomSecondBtnLl.setOnClickListener(null);
    viewBottomSecondBtnLl = null;
    viewTitleBackLl.setOnClickListener(null);
    viewTitleBackLl = null;
    viewRightImageView.setOnClickListener(null);
    viewRightImageView = null;
    viewBottomFirstBtnLl.setOnClickListener(null);
    viewBottomFirstBtnLl = null;
  }
}
