/*
 * Binds the views of an AppAllianceActivity layout into the activity's fields and wires click
 * handling, then undoes both in unbind. The constructor looks up every required view by id inside
 * a source view, casts it to the field's type and stores it on the target. Four of those views
 * also get a DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept in
 * this object's fields so unbind can detach those listeners. unbind nulls every bound field and
 * may run only once; a second call throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

public class AppAllianceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, and that null is what marks the
   * bindings as already cleared.
   */
  private AppAllianceActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * three view fields below.
   */
  private View view7f090368;

  private View view7f090367;

  private View view7f0901dc;

  private View view7f0901e0;

  @UiThread
  public AppAllianceActivity_ViewBinding(AppAllianceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in the window when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppAllianceActivity_ViewBinding(final AppAllianceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is only used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
    target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
    view7f090368 = view;
    // Each clickable view gets its own listener that captures the target and drops rapid repeated
    // clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, so they need no separate
    // field here.
    target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apsRightTitleTv, "field 'apsRightTitleTv' and method 'onViewClicked'");
    target.apsRightTitleTv = Utils.castView(view, R.id.apsRightTitleTv, "field 'apsRightTitleTv'", TextView.class);
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appAllianceCustomViewPager = Utils.findRequiredViewAsType(source, R.id.appAllianceCustomViewPager, "field 'appAllianceCustomViewPager'", CustomViewPager.class);
    target.appAllianceBottomLeftImageView = Utils.findRequiredViewAsType(source, R.id.appAllianceBottomLeftImageView, "field 'appAllianceBottomLeftImageView'", ImageView.class);
    target.appAllianceBottomLeftTv = Utils.findRequiredViewAsType(source, R.id.appAllianceBottomLeftTv, "field 'appAllianceBottomLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appAllianceBottomLeftLl, "field 'appAllianceBottomLeftLl' and method 'onViewClicked'");
    target.appAllianceBottomLeftLl = Utils.castView(view, R.id.appAllianceBottomLeftLl, "field 'appAllianceBottomLeftLl'", LinearLayout.class);
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appAllianceBottomRightImageView = Utils.findRequiredViewAsType(source, R.id.appAllianceBottomRightImageView, "field 'appAllianceBottomRightImageView'", ImageView.class);
    target.appAllianceBottomRightTv = Utils.findRequiredViewAsType(source, R.id.appAllianceBottomRightTv, "field 'appAllianceBottomRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appAllianceBottomRightLl, "field 'appAllianceBottomRightLl' and method 'onViewClicked'");
    target.appAllianceBottomRightLl = Utils.castView(view, R.id.appAllianceBottomRightLl, "field 'appAllianceBottomRightLl'", LinearLayout.class);
    view7f0901e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no cast is done and any view type with this id is accepted.
    target.appAlliancePopupBg = Utils.findRequiredView(source, R.id.appAlliancePopupBg, "field 'appAlliancePopupBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAllianceActivity target = this.target;
    // Guards against a double unbind, which would otherwise reach the listener fields after they
    // were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a second unbind call fails at the guard above.
    this.target = null;

    target.apsTitleBackLl = null;
    target.apsTitleTv = null;
    target.apsRightTitleTv = null;
    target.appAllianceCustomViewPager = null;
    target.appAllianceBottomLeftImageView = null;
    target.appAllianceBottomLeftTv = null;
    target.appAllianceBottomLeftLl = null;
    target.appAllianceBottomRightImageView = null;
    target.appAllianceBottomRightTv = null;
    target.appAllianceBottomRightLl = null;
    target.appAlliancePopupBg = null;

    // Removing the listeners drops their captured reference to the activity; each view field is
    // nulled after its listener is removed.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
  }
}
