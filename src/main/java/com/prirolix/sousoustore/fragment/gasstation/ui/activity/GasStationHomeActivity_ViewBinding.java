/*
 * Binds twenty-one views found under a root view into fields of a GasStationHomeActivity, each
 * cast to its field's type. Six of those views get click listeners, and each listener forwards to
 * the activity's single onViewClicked, which receives the clicked view and must branch on it. The
 * one-argument constructor searches the activity's whole window, so it needs the content view
 * already set. unbind nulls all twenty-one fields, then removes the six listeners through
 * references this class keeps for itself. A second call to unbind throws.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;

public class GasStationHomeActivity_ViewBinding implements Unbinder {
  /**
   * This is set once by the constructor. unbind nulls it before touching anything else, which
   * makes a repeat call detectable.
   */
  private GasStationHomeActivity target;

  /**
   * Each of these six references holds one clickable view. unbind can still reach that view after
   * it has nulled the matching field on the target.
   */
  private View apsTitleBackLlView;

  private View apsRightTitleLlView;

  private View apsmGasationHomeDistanceClickView;

  private View apsmGasationHomeOiltypeClickView;

  private View apsmGasationHomeTypeRecycRlView;

  private View apsmGasationHomeListnullRlView;

  @UiThread
  public GasStationHomeActivity_ViewBinding(GasStationHomeActivity target) {
    // The decor view is the window's root, so the lookups see the whole content view. Calling this
    // before setContentView makes the first required lookup throw an IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GasStationHomeActivity_ViewBinding(final GasStationHomeActivity target, View source) {
    this.target = target;

    View view;
    // The field bound to the apsTitleBackLl id is apsleBackLl. The description and the unbind line
    // both use that field name.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsleBackLl' and method 'onViewClicked'");
    target.apsleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsleBackLl'", LinearLayout.class);
    apsTitleBackLlView = view;
    // The shared debouncing means a click on any of the six views blocks further clicks on all of
    // them until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    // This image gets only a field and no listener. The clickable view for this spot is
    // apsRightTitleLl below.
    target.apsRightImageView = Utils.findRequiredViewAsType(source, R.id.apsRightImageView, "field 'apsRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleLl, "field 'apsRightTitleLl' and method 'onViewClicked'");
    target.apsRightTitleLl = Utils.castView(view, R.id.apsRightTitleLl, "field 'apsRightTitleLl'", LinearLayout.class);
    apsRightTitleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and image before each click row are only stored. Only the row itself forwards
    // clicks.
    target.apsmGasationHomeDistanceText = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_distance_text, "field 'apsmGasationHomeDistanceText'", TextView.class);
    target.apsmGasationHomeDistanceImage = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_distance_image, "field 'apsmGasationHomeDistanceImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apsm_gasation_home_distance_click, "field 'apsmGasationHomeDistanceClick' and method 'onViewClicked'");
    target.apsmGasationHomeDistanceClick = Utils.castView(view, R.id.apsm_gasation_home_distance_click, "field 'apsmGasationHomeDistanceClick'", LinearLayout.class);
    apsmGasationHomeDistanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmGasationHomeOiltypeText = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_oiltype_text, "field 'apsmGasationHomeOiltypeText'", TextView.class);
    target.apsmGasationHomeOiltypeImage = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_oiltype_image, "field 'apsmGasationHomeOiltypeImage'", ImageView.class);
    // The oil-type row follows the same pattern as the distance row: two stored views, then one
    // clickable container.
    view = Utils.findRequiredView(source, R.id.apsm_gasation_home_oiltype_click, "field 'apsmGasationHomeOiltypeClick' and method 'onViewClicked'");
    target.apsmGasationHomeOiltypeClick = Utils.castView(view, R.id.apsm_gasation_home_oiltype_click, "field 'apsmGasationHomeOiltypeClick'", LinearLayout.class);
    apsmGasationHomeOiltypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apsmGasationHomeCllicklinear = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_cllicklinear, "field 'apsmGasationHomeCllicklinear'", LinearLayout.class);
    target.apsmGasationHomeRecyclerview = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_recyclerview, "field 'apsmGasationHomeRecyclerview'", RecyclerView.class);
    target.apsmGasationHomeSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_swiperefreshlayout, "field 'apsmGasationHomeSwiperefreshlayout'", SwipeRefreshLayout.class);
    // This target field uses a snake_case name, and the description string repeats that name as it
    // stands.
    view = Utils.findRequiredView(source, R.id.apsm_gasation_home_type_recyc_rl, "field 'apsm_gasation_home_type_recyc_rl' and method 'onViewClicked'");
    target.apsm_gasation_home_type_recyc_rl = Utils.castView(view, R.id.apsm_gasation_home_type_recyc_rl, "field 'apsm_gasation_home_type_recyc_rl'", RelativeLayout.class);
    apsmGasationHomeTypeRecycRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView accepts only an ApsmTagFlowLayout or a subclass, so the layout must declare that
    // type under this id.
    target.apsm_gasation_home_distancetype_flowlayout = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_distancetype_flowlayout, "field 'apsm_gasation_home_distancetype_flowlayout'", ApsmTagFlowLayout.class);
    target.apsm_gasation_home_oiltype_flowlayout = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_oiltype_flowlayout, "field 'apsm_gasation_home_oiltype_flowlayout'", ApsmTagFlowLayout.class);
    // There is no cast, so the field takes whatever View the layout has under this id. Only an
    // absent id throws.
    target.apsm_gasation_home_main_bg = Utils.findRequiredView(source, R.id.apsm_gasation_home_main_bg, "field 'apsm_gasation_home_main_bg'");
    target.apsmGasationHomeListnullTextone = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_listnull_textone, "field 'apsmGasationHomeListnullTextone'", TextView.class);
    target.apsmGasationHomeListnullTexttwo = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_listnull_texttwo, "field 'apsmGasationHomeListnullTexttwo'", TextView.class);
    target.apsm_gasation_home_listnull_textthree = Utils.findRequiredViewAsType(source, R.id.apsm_gasation_home_listnull_textthree, "field 'apsm_gasation_home_listnull_textthree'", TextView.class);
    // This is the sixth and last clickable view. Its listener is set here and removed last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.apsm_gasation_home_listnull_rl, "field 'apsmGasationHomeListnullRl' and method 'onViewClicked'");
    target.apsmGasationHomeListnullRl = Utils.castView(view, R.id.apsm_gasation_home_listnull_rl, "field 'apsmGasationHomeListnullRl'", RelativeLayout.class);
    apsmGasationHomeListnullRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GasStationHomeActivity target = this.target;
    // A second unbind finds target null here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments must match the constructor's twenty-one assignments one for one. A field
    // that is bound but not cleared keeps its view reachable from the activity.
    target.apsleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightImageView = null;
    target.apsRightTitleLl = null;
    target.apsmGasationHomeDistanceText = null;
    target.apsmGasationHomeDistanceImage = null;
    target.apsmGasationHomeDistanceClick = null;
    target.apsmGasationHomeOiltypeText = null;
    target.apsmGasationHomeOiltypeImage = null;
    target.apsmGasationHomeOiltypeClick = null;
    target.apsmGasationHomeCllicklinear = null;
    target.apsmGasationHomeRecyclerview = null;
    target.apsmGasationHomeSwiperefreshlayout = null;
    target.apsm_gasation_home_type_recyc_rl = null;
    target.apsm_gasation_home_distancetype_flowlayout = null;
    target.apsm_gasation_home_oiltype_flowlayout = null;
    target.apsm_gasation_home_main_bg = null;
    target.apsmGasationHomeListnullTextone = null;
    target.apsmGasationHomeListnullTexttwo = null;
    target.apsm_gasation_home_listnull_textthree = null;
    target.apsmGasationHomeListnullRl = null;

    // All six stored views are non-null at this point, because the constructor either assigns
    // every one of them or throws before returning.
    apsTitleBackLlView.setOnClickListener(null);
    apsTitleBackLlView = null;
    apsRightTitleLlView.setOnClickListener(null);
    apsRightTitleLlView = null;
    apsmGasationHomeDistanceClickView.setOnClickListener(null);
    apsmGasationHomeDistanceClickView = null;
    apsmGasationHomeOiltypeClickView.setOnClickListener(null);
    apsmGasationHomeOiltypeClickView = null;
    apsmGasationHomeTypeRecycRlView.setOnClickListener(null);
    apsmGasationHomeTypeRecycRlView = null;
    apsmGasationHomeListnullRlView.setOnClickListener(null);
    apsmGasationHomeListnullRlView = null;
  }
}
