/*
 * Looks up thirteen views under a root view, casts each to its field's type and stores it on a
 * GasStationDetailsActivity. Clicks on two of those views go to the activity's single
 * onViewClicked method. The one-argument constructor uses the activity's decor view as the root,
 * so it can only run after the content view has been set. unbind undoes the work by clearing the
 * thirteen fields and both click listeners, and it can run only once for each binding.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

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

public class GasStationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it first. A null here is how unbind detects a
   * second call.
   */
  private GasStationDetailsActivity target;

  /**
   * This is kept apart from the target's field because unbind has already nulled that field by the
   * time it removes this view's listener.
   */
  private View apsTitleBackLlView;

  private View actvityApsmGasstationDetailsOkView;

  @UiThread
  public GasStationDetailsActivity_ViewBinding(GasStationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasStationDetailsActivity_ViewBinding(final GasStationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException, with this description in its message, when
    // the id is absent under source. A layout without this view therefore fails when binding, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and throws if the layout uses another
    // class. Changing the widget in the layout therefore means changing the field's type too.
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The listener captures the final target. This row and the ok view both call the same
    // onViewClicked, so that method must tell them apart by the view it receives.
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // need a field but no listener.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    target.apsmTitleLinear = Utils.findRequiredViewAsType(source, R.id.apsm_title_linear, "field 'apsmTitleLinear'", LinearLayout.class);
    target.actvityApsmGasstationDetailsImportantnoteTv = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_importantnote_tv, "field 'actvityApsmGasstationDetailsImportantnoteTv'", TextView.class);
    target.actvityApsmGasstationDetailsInfoImage = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_info_image, "field 'actvityApsmGasstationDetailsInfoImage'", ImageView.class);
    target.actvityApsmGasstationDetailsInfoName = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_info_name, "field 'actvityApsmGasstationDetailsInfoName'", TextView.class);
    target.actvityApsmGasstationDetailsInfoLoactionimage = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_info_loactionimage, "field 'actvityApsmGasstationDetailsInfoLoactionimage'", ImageView.class);
    target.actvityApsmGasstationDetailsInfoAddress = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_info_address, "field 'actvityApsmGasstationDetailsInfoAddress'", TextView.class);
    target.actvityApsmGasstationDetailsOilnumberFlowlayout = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_oilnumber_flowlayout, "field 'actvityApsmGasstationDetailsOilnumberFlowlayout'", RecyclerView.class);
    target.actvityApsmGasstationDetailsOilrobFlowlayout = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_oilrob_flowlayout, "field 'actvityApsmGasstationDetailsOilrobFlowlayout'", RecyclerView.class);
    // This is the second and last clickable view, bound in the same three steps as the back row
    // above.
    view = Utils.findRequiredView(source, R.id.actvity_apsm_gasstation_details_ok, "field 'actvityApsmGasstationDetailsOk' and method 'onViewClicked'");
    target.actvityApsmGasstationDetailsOk = Utils.castView(view, R.id.actvity_apsm_gasstation_details_ok, "field 'actvityApsmGasstationDetailsOk'", TextView.class);
    actvityApsmGasstationDetailsOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actvityApsmGasstationDetailsViewThree = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_view_three, "field 'actvityApsmGasstationDetailsViewThree'", TextView.class);
    target.actvityApsmGasstationDetailsViewTwo = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_view_two, "field 'actvityApsmGasstationDetailsViewTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GasStationDetailsActivity target = this.target;
    // unbind cleared target on its first call, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must match the constructor's field for field. A field bound there but left
    // out here would keep its view after unbind.
    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsmTitleLinear = null;
    target.actvityApsmGasstationDetailsImportantnoteTv = null;
    target.actvityApsmGasstationDetailsInfoImage = null;
    target.actvityApsmGasstationDetailsInfoName = null;
    target.actvityApsmGasstationDetailsInfoLoactionimage = null;
    target.actvityApsmGasstationDetailsInfoAddress = null;
    target.actvityApsmGasstationDetailsOilnumberFlowlayout = null;
    target.actvityApsmGasstationDetailsOilrobFlowlayout = null;
    target.actvityApsmGasstationDetailsOk = null;
    target.actvityApsmGasstationDetailsViewThree = null;
    target.actvityApsmGasstationDetailsViewTwo = null;

    // Removing the listeners drops the anonymous objects that hold target, so these views no
    // longer keep the activity reachable.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    actvityApsmGasstationDetailsOkView.setOnClickListener(null);
    actvityApsmGasstationDetailsOkView = null;
  }
}
