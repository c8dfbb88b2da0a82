/*
 * Looks up the views of an order-confirmation layout, stores them in fields of the activity, and
 * attaches click listeners that all route into the activity's single onViewClicked method. The
 * constructor must run on the UI thread after the activity's content view exists, because each
 * lookup is required and fails when its id is absent from the source view. Ten views that get
 * listeners are also kept in this object's own fields, so that unbind can later detach the
 * listeners and drop every reference. unbind may be called only once; the target field doubles as
 * the marker that bindings are still live.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

/**
 * Holds the activity plus the clickable views. Calling unbind releases both, so the activity's
 * view fields become null afterwards.
 */
public class SmCommissionSpellItSnappedUpAffirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to reject a second call and then
   * clears it.
   */
  private SmCommissionSpellItSnappedUpAffirmActivity target;

  /**
   * Each of the ten View fields below holds one clickable view with its listener. unbind uses them
   * to remove the listener without going back through the activity. This one holds the back image
   * view.
   */
  private View view7f0902dc;

  /**
   * Holds the TopCutTakeLl container, whose clicks go to onViewClicked.
   */
  private View view7f0902fb;

  /**
   * Holds the TopAddPostAddressLl container.
   */
  private View view7f0902ee;

  /**
   * Holds the TopAddPostHaveAddressLl layout, bound as a RelativeLayout.
   */
  private View view7f0902f1;

  /**
   * Holds the TopCutPostLl container.
   */
  private View view7f0902fa;

  /**
   * Holds the add-goods-number image view.
   */
  private View view7f0902da;

  /**
   * Holds the BottomPayTv text view.
   */
  private View view7f0902df;

  /**
   * Holds the TopAddPostNotSinceTheMentionHaveAddressLl layout.
   */
  private View view7f0902f8;

  /**
   * Holds the subtract-goods-number image view.
   */
  private View view7f0902ed;

  /**
   * Holds the TopNotSinceTheMentionAddPostAddressLl view. This is the only clickable view that is
   * not also stored on the activity, so this field is its sole reference here.
   */
  private View view7f0902fd;

  /**
   * Binds against the activity's window decor view, which contains the whole content hierarchy. If
   * setContentView has not run yet, the required lookups fail.
   */
  @UiThread
  public SmCommissionSpellItSnappedUpAffirmActivity_ViewBinding(
      SmCommissionSpellItSnappedUpAffirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root view. Views are found in the order below, and the first
   * missing id stops binding with an exception, leaving earlier fields already assigned.
   */
  @UiThread
  public SmCommissionSpellItSnappedUpAffirmActivity_ViewBinding(
      final SmCommissionSpellItSnappedUpAffirmActivity target, View source) {
    // Stored first so unbind can reach the same activity whose fields are filled in below.
    this.target = target;

    // Reused scratch variable for each view that needs both a field assignment and a listener.
    View view;
    // The description string names both the field and the method. It appears in the error message
    // if the id is missing, so it tells a maintainer which binding failed.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmBackImageView, "field 'appSpellItSnappedUpAffirmBackImageView' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it. A layout change to
    // another widget type fails here rather than at first use.
    target.appSpellItSnappedUpAffirmBackImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmBackImageView, "field 'appSpellItSnappedUpAffirmBackImageView'", ImageView.class);
    view7f0902dc = view;
    // Butter Knife's debouncing listener drops a click that arrives before its posted re-enable
    // has run, and that pause is shared by every debouncing listener. A quick second tap on any of
    // these buttons is therefore ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself, so onViewClicked must tell the buttons
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener use findRequiredViewAsType, which performs the lookup and the type
    // check in one call and needs no scratch variable.
    target.appSpellItSnappedUpAffirmTopTitleRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTitleRl, "field 'appSpellItSnappedUpAffirmTopTitleRl'", RelativeLayout.class);
    target.appSpellItSnappedUpAffirmTopPostBgImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostBgImageView, "field 'appSpellItSnappedUpAffirmTopPostBgImageView'", ImageView.class);
    // The TopCutTakeLl container is bound as a LinearLayout and also gets a click listener.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopCutTakeLl, "field 'appSpellItSnappedUpAffirmTopCutTakeLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmTopCutTakeLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopCutTakeLl, "field 'appSpellItSnappedUpAffirmTopCutTakeLl'", LinearLayout.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSpellItSnappedUpAffirmTopPostTopLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostTopLl, "field 'appSpellItSnappedUpAffirmTopPostTopLl'", LinearLayout.class);
    // The TopAddPostAddressLl container is bound and made clickable.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostAddressLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmTopAddPostAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostAddressLl'", LinearLayout.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lines from here through the one marked Not form two parallel sets of address views: an
    // image, name, mobile, address text and right-hand arrow. The second set carries the Not
    // suffix. Each set is bound separately, so the activity can fill or show either one.
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView'", ImageView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv'", TextView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv'", TextView.class);
    target.appSpellItSnappedUpAffirmTopPostAddressTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostAddressTv, "field 'appSpellItSnappedUpAffirmTopPostAddressTv'", TextView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView'", ImageView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot'", ImageView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot'", TextView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot'", TextView.class);
    target.appSpellItSnappedUpAffirmTopPostAddressTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostAddressTvNot, "field 'appSpellItSnappedUpAffirmTopPostAddressTvNot'", TextView.class);
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot'", ImageView.class);
    // The TopAddPostHaveAddressLl layout is bound as a RelativeLayout with a listener, unlike the
    // LinearLayout-typed containers above it.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressLl'", RelativeLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The post section root is bound as a constraint layout.
    target.appSpellItSnappedUpAffirmTopPostConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostConstraintLayout, "field 'appSpellItSnappedUpAffirmTopPostConstraintLayout'", ConstraintLayout.class);
    target.appSpellItSnappedUpAffirmTopTakeBgImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeBgImageView, "field 'appSpellItSnappedUpAffirmTopTakeBgImageView'", ImageView.class);
    // The TopCutPostLl container is the clickable counterpart of TopCutTakeLl and feeds the same
    // handler.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopCutPostLl, "field 'appSpellItSnappedUpAffirmTopCutPostLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmTopCutPostLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopCutPostLl, "field 'appSpellItSnappedUpAffirmTopCutPostLl'", LinearLayout.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSpellItSnappedUpAffirmTopTakeHintImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeHintImageView, "field 'appSpellItSnappedUpAffirmTopTakeHintImageView'", ImageView.class);
    target.appSpellItSnappedUpAffirmTopTakeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeConstraintLayout, "field 'appSpellItSnappedUpAffirmTopTakeConstraintLayout'", ConstraintLayout.class);
    target.appSpellItSnappedUpAffirmTopRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopRl, "field 'appSpellItSnappedUpAffirmTopRl'", RelativeLayout.class);
    // The goods row: image, name, price and quantity text.
    target.appSpellItSnappedUpAffirmGoodsImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsImageView, "field 'appSpellItSnappedUpAffirmGoodsImageView'", ImageView.class);
    target.appSpellItSnappedUpAffirmGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsNameTv, "field 'appSpellItSnappedUpAffirmGoodsNameTv'", TextView.class);
    target.appSpellItSnappedUpAffirmTopGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopGoodsPriceTv, "field 'appSpellItSnappedUpAffirmTopGoodsPriceTv'", TextView.class);
    target.appSpellItSnappedUpAffirmGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsNumberTv, "field 'appSpellItSnappedUpAffirmGoodsNumberTv'", TextView.class);
    // The subtract control for the goods quantity is routed to onViewClicked. Any quantity limits
    // must be enforced there, since nothing here checks them.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmSubtractGoodsNumberImageView' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmSubtractGoodsNumberImageView'", ImageView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The editable-number text sits between the subtract and add controls. It is bound only as a
    // TextView and has no listener of its own.
    target.appSpellItSnappedUpAffirmEditGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmEditGoodsNumberTv, "field 'appSpellItSnappedUpAffirmEditGoodsNumberTv'", TextView.class);
    // The add control for the goods quantity goes to the same shared handler as subtract.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmAddGoodsNumberImageView' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmAddGoodsNumberImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmAddGoodsNumberImageView'", ImageView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Price breakdown: goods price, freight and aggregate text, followed by the views of the Fan
    // section.
    target.appSpellItSnappedUpAffirmBottomGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomGoodsPriceTv, "field 'appSpellItSnappedUpAffirmBottomGoodsPriceTv'", TextView.class);
    target.appSpellItSnappedUpAffirmFreightTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFreightTv, "field 'appSpellItSnappedUpAffirmFreightTv'", TextView.class);
    target.appSpellItSnappedUpAffirmAggregateTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmAggregateTv, "field 'appSpellItSnappedUpAffirmAggregateTv'", TextView.class);
    target.appSpellItSnappedUpAffirmFanImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanImageView, "field 'appSpellItSnappedUpAffirmFanImageView'", ImageView.class);
    target.appSpellItSnappedUpAffirmFanHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanHintTv, "field 'appSpellItSnappedUpAffirmFanHintTv'", TextView.class);
    target.appSpellItSnappedUpAffirmFanPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanPriceTv, "field 'appSpellItSnappedUpAffirmFanPriceTv'", TextView.class);
    target.appSpellItSnappedUpAffirmFanRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanRl, "field 'appSpellItSnappedUpAffirmFanRl'", RelativeLayout.class);
    target.appSpellItSnappedUpAffirmBottomPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomPriceTv, "field 'appSpellItSnappedUpAffirmBottomPriceTv'", TextView.class);
    // The pay text view is bound and made clickable. Its clicks go through the same debounced
    // path, so rapid repeated taps collapse into one call.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmBottomPayTv, "field 'appSpellItSnappedUpAffirmBottomPayTv' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmBottomPayTv = Utils.castView(view, R.id.appSpellItSnappedUpAffirmBottomPayTv, "field 'appSpellItSnappedUpAffirmBottomPayTv'", TextView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar and the quantity row containers are bound for later show or hide use by the
    // activity.
    target.appSpellItSnappedUpAffirmBottomRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomRl, "field 'appSpellItSnappedUpAffirmBottomRl'", RelativeLayout.class);
    target.appSpellItSnappedUpAffirmGoodsNumberRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsNumberRl, "field 'appSpellItSnappedUpAffirmGoodsNumberRl'", RelativeLayout.class);
    // The NotSinceTheMention address layout with an address is clickable. The matching no-address
    // layout on the next lookup is not.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl' and method 'onViewClicked'");
    target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl'", RelativeLayout.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl'", RelativeLayout.class);
    target.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout, "field 'appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout'", ConstraintLayout.class);
    // Bound with plain findRequiredView and no cast, because the activity field accepts a generic
    // View.
    target.appSpellItSnappedUpAffirmGoodsNumberBottomView = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmGoodsNumberBottomView, "field 'appSpellItSnappedUpAffirmGoodsNumberBottomView'");
    // This view is bound only for its click. Its description mentions just the method, and nothing
    // on the activity receives it, so unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl, "method 'onViewClicked'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings so the activity no longer references views, and the views no longer call
   * back into the activity. CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmCommissionSpellItSnappedUpAffirmActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing. Callers must ensure it
    // runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this object stops referencing the activity. The local
    // copy keeps the reset calls below working.
    this.target = null;

    // Every view field assigned in the constructor is reset to null, in the same order. Code in
    // the activity that runs after unbind will see null views.
    target.appSpellItSnappedUpAffirmBackImageView = null;
    target.appSpellItSnappedUpAffirmTopTitleRl = null;
    target.appSpellItSnappedUpAffirmTopPostBgImageView = null;
    target.appSpellItSnappedUpAffirmTopCutTakeLl = null;
    target.appSpellItSnappedUpAffirmTopPostTopLl = null;
    target.appSpellItSnappedUpAffirmTopAddPostAddressLl = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv = null;
    target.appSpellItSnappedUpAffirmTopPostAddressTv = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot = null;
    target.appSpellItSnappedUpAffirmTopPostAddressTvNot = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot = null;
    target.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl = null;
    target.appSpellItSnappedUpAffirmTopPostConstraintLayout = null;
    target.appSpellItSnappedUpAffirmTopTakeBgImageView = null;
    target.appSpellItSnappedUpAffirmTopCutPostLl = null;
    target.appSpellItSnappedUpAffirmTopTakeHintImageView = null;
    target.appSpellItSnappedUpAffirmTopTakeConstraintLayout = null;
    target.appSpellItSnappedUpAffirmTopRl = null;
    target.appSpellItSnappedUpAffirmGoodsImageView = null;
    target.appSpellItSnappedUpAffirmGoodsNameTv = null;
    target.appSpellItSnappedUpAffirmTopGoodsPriceTv = null;
    target.appSpellItSnappedUpAffirmGoodsNumberTv = null;
    target.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView = null;
    target.appSpellItSnappedUpAffirmEditGoodsNumberTv = null;
    target.appSpellItSnappedUpAffirmAddGoodsNumberImageView = null;
    target.appSpellItSnappedUpAffirmBottomGoodsPriceTv = null;
    target.appSpellItSnappedUpAffirmFreightTv = null;
    target.appSpellItSnappedUpAffirmAggregateTv = null;
    target.appSpellItSnappedUpAffirmFanImageView = null;
    target.appSpellItSnappedUpAffirmFanHintTv = null;
    target.appSpellItSnappedUpAffirmFanPriceTv = null;
    target.appSpellItSnappedUpAffirmFanRl = null;
    target.appSpellItSnappedUpAffirmBottomPriceTv = null;
    target.appSpellItSnappedUpAffirmBottomPayTv = null;
    target.appSpellItSnappedUpAffirmBottomRl = null;
    target.appSpellItSnappedUpAffirmGoodsNumberRl = null;
    target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl = null;
    target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl = null;
    target.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout = null;
    target.appSpellItSnappedUpAffirmGoodsNumberBottomView = null;

    // Each listener is removed before its field is dropped. Without this, a view outliving the
    // activity could still invoke onViewClicked on it.
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    // This is the listener on the click-only view. Its field here is the only reference this
    // object holds to it.
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
  }
}
