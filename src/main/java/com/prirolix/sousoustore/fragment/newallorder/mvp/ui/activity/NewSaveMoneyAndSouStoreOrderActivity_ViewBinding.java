/*
 * Connects the activity's bound view fields and its back-area click to views looked up under a
 * given root. The one-argument constructor uses the window's decor view as that root. Each lookup
 * fails with an error naming the field when the id is missing or the view has the wrong type.
 * unbind clears every field and the click listener, and it may run only once per binding.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewSaveMoneyAndSouStoreOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private NewSaveMoneyAndSouStoreOrderActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View backClickView;

  @UiThread
  public NewSaveMoneyAndSouStoreOrderActivity_ViewBinding(
      NewSaveMoneyAndSouStoreOrderActivity target) {
    // Binds against the whole window, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSaveMoneyAndSouStoreOrderActivity_ViewBinding(
      final NewSaveMoneyAndSouStoreOrderActivity target, View source) {
    this.target = target;

    View view;
    target.fragment_savemoney_allordertype_refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_refreshlayout, "field 'fragment_savemoney_allordertype_refreshlayout'", SwipeRefreshLayout.class);
    target.fragment_savemoney_allorderlist_rv = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allorderlist_rv, "field 'fragment_savemoney_allorderlist_rv'", RecyclerView.class);
    target.fragment_savemoney_allordertype_nonull = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_nonull, "field 'fragment_savemoney_allordertype_nonull'", RelativeLayout.class);
    target.fragment_savemoney_allordertype_popupwindowbg = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_popupwindowbg, "field 'fragment_savemoney_allordertype_popupwindowbg'", RelativeLayout.class);
    target.fragment_savemoney_allordertype_hint = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_hint, "field 'fragment_savemoney_allordertype_hint'", ConstraintLayout.class);
    target.actvity_apsm_gasstation_details_importantnote_tv = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_importantnote_tv, "field 'actvity_apsm_gasstation_details_importantnote_tv'", TextView.class);
    target.fragment_savemoney_allordertype_title = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_title, "field 'fragment_savemoney_allordertype_title'", TextView.class);
    // Looked up as a plain View first so the click listener can be attached, then cast into the
    // typed field.
    view = Utils.findRequiredView(source, R.id.fragment_savemoney_allordertype_back, "field 'fragment_savemoney_allordertype_back' and method 'onViewClicked'");
    target.fragment_savemoney_allordertype_back = Utils.castView(view, R.id.fragment_savemoney_allordertype_back, "field 'fragment_savemoney_allordertype_back'", LinearLayout.class);
    backClickView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragment_savemoney_allordertype_worktype_rv = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_worktype_rv, "field 'fragment_savemoney_allordertype_worktype_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSaveMoneyAndSouStoreOrderActivity target = this.target;
    // A repeated unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    target.fragment_savemoney_allordertype_refreshlayout = null;
    target.fragment_savemoney_allorderlist_rv = null;
    target.fragment_savemoney_allordertype_nonull = null;
    target.fragment_savemoney_allordertype_popupwindowbg = null;
    target.fragment_savemoney_allordertype_hint = null;
    target.actvity_apsm_gasstation_details_importantnote_tv = null;
    target.fragment_savemoney_allordertype_title = null;
    target.fragment_savemoney_allordertype_back = null;
    target.fragment_savemoney_allordertype_worktype_rv = null;

    // The anonymous listener captures target, so removing it drops the view's reference to the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
