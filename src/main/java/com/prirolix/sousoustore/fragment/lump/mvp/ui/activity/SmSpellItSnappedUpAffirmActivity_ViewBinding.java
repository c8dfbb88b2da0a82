/*
 * Binds the views of an activity's layout to its fields and wires its clickable views to one click
 * handler, then reverses all of it on unbind. The two-argument constructor finds each view by
 * resource id under a root view, casts it to the field's type and stores it on the target
 * activity. For ten views it also installs a debounced click listener that forwards to
 * target.onViewClicked, and keeps its own reference to each of those views. unbind() nulls every
 * target field, detaches those ten listeners and clears the target, so it may run at most once per
 * binding object.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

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
 * Implements Butter Knife's Unbinder, so the owner holds this object after binding and calls
 * unbind() when the views should be released. The object stays usable only between construction
 * and that single unbind() call.
 */
public class SmSpellItSnappedUpAffirmActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null in unbind(); a null value marks the binding as
     * already cleared, which unbind() checks before doing anything.
     */
    private SmSpellItSnappedUpAffirmActivity target;

    /**
     * These ten fields keep the views that received click listeners, because unbind() must remove
     * those listeners and some of the views have no matching field on the target. Each is written
     * once in the constructor and cleared in unbind().
     */
    private View view2131755491;
    private View view2131755492;
    private View view2131755495;
    private View view2131755497;
    private View view2131755503;
    private View view2131755507;
    private View view2131755509;
    private View view2131755515;
    private View view2131755498;
    private View view2131755517;

    @UiThread
    public SmSpellItSnappedUpAffirmActivity_ViewBinding(SmSpellItSnappedUpAffirmActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be inflated; otherwise the first required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmSpellItSnappedUpAffirmActivity_ViewBinding(final SmSpellItSnappedUpAffirmActivity target, View source) {
        // Stored before any lookup so that unbind() can later find the activity to clear, even
        // though the listeners capture the final parameter rather than this field.
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same instance can be
        // cast, remembered and given a listener in turn.
        View view;
        // The description names both the field and the method, so a failure message tells which
        // binding needed this id.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmBackImageView, "field 'appSpellItSnappedUpAffirmBackImageView' and method 'onViewClicked'");
        // Casts the already found view instead of searching again; a layout view that is not an
        // ImageView fails here with an error naming the field.
        target.appSpellItSnappedUpAffirmBackImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmBackImageView, "field 'appSpellItSnappedUpAffirmBackImageView'", ImageView.class);
        // Kept so unbind() can detach this listener without reading the target's field, which
        // unbind() has already nulled by then.
        view2131755491 = view;
        // Butter Knife's debouncing listener disables all such listeners after one click and
        // re-enables them when a posted runnable runs on the main thread. A second tap on any
        // bound view in the same pass is therefore dropped instead of calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here forwards to this one method with the clicked view. The
                // activity must tell them apart by v.getId(): a tap on the back image arrives with
                // v.getId() equal to R.id.appSpellItSnappedUpAffirmBackImageView.
                target.onViewClicked(v);
            }
        });
        // Views with no click binding use the combined find-and-cast call and are not kept in this
        // class, so unbind() only nulls their target fields.
        target.appSpellItSnappedUpAffirmTopTitleRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTitleRl, "field 'appSpellItSnappedUpAffirmTopTitleRl'", RelativeLayout.class);
        target.appSpellItSnappedUpAffirmTopPostBgImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostBgImageView, "field 'appSpellItSnappedUpAffirmTopPostBgImageView'", ImageView.class);
        // The same three steps (find, cast into the field, remember the view for unbind) repeat
        // for each view that has both a field and a click binding.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopCutTakeLl, "field 'appSpellItSnappedUpAffirmTopCutTakeLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmTopCutTakeLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopCutTakeLl, "field 'appSpellItSnappedUpAffirmTopCutTakeLl'", LinearLayout.class);
        view2131755492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSpellItSnappedUpAffirmTopPostTopLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostTopLl, "field 'appSpellItSnappedUpAffirmTopPostTopLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostAddressLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmTopAddPostAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostAddressLl'", LinearLayout.class);
        view2131755495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The following group of address views has no listeners; the activity reads and updates
        // them through the fields set here.
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressImageView'", ImageView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTv'", TextView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTv'", TextView.class);
        target.appSpellItSnappedUpAffirmTopPostAddressTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostAddressTv, "field 'appSpellItSnappedUpAffirmTopPostAddressTv'", TextView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageView'", ImageView.class);
        // The ...Not variants are separate views with their own ids and fields, bound exactly like
        // the group above; the two groups do not share any view instance.
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressImageViewNot'", ImageView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressNameTvNot'", TextView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressMobileTvNot'", TextView.class);
        target.appSpellItSnappedUpAffirmTopPostAddressTvNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostAddressTvNot, "field 'appSpellItSnappedUpAffirmTopPostAddressTvNot'", TextView.class);
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressRightImageViewNot'", ImageView.class);
        // Bound as a RelativeLayout, so the layout must declare this id on a RelativeLayout or a
        // subclass, or the cast fails.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostHaveAddressLl'", RelativeLayout.class);
        view2131755497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ConstraintLayout here is the support-library class imported above, so the layout must
        // use that same class for the cast to succeed.
        target.appSpellItSnappedUpAffirmTopPostConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopPostConstraintLayout, "field 'appSpellItSnappedUpAffirmTopPostConstraintLayout'", ConstraintLayout.class);
        target.appSpellItSnappedUpAffirmTopTakeBgImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeBgImageView, "field 'appSpellItSnappedUpAffirmTopTakeBgImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopCutPostLl, "field 'appSpellItSnappedUpAffirmTopCutPostLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmTopCutPostLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopCutPostLl, "field 'appSpellItSnappedUpAffirmTopCutPostLl'", LinearLayout.class);
        view2131755503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSpellItSnappedUpAffirmTopTakeHintImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeHintImageView, "field 'appSpellItSnappedUpAffirmTopTakeHintImageView'", ImageView.class);
        target.appSpellItSnappedUpAffirmTopTakeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeConstraintLayout, "field 'appSpellItSnappedUpAffirmTopTakeConstraintLayout'", ConstraintLayout.class);
        target.appSpellItSnappedUpAffirmTopRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopRl, "field 'appSpellItSnappedUpAffirmTopRl'", RelativeLayout.class);
        target.appSpellItSnappedUpAffirmGoodsImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsImageView, "field 'appSpellItSnappedUpAffirmGoodsImageView'", ImageView.class);
        target.appSpellItSnappedUpAffirmGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsNameTv, "field 'appSpellItSnappedUpAffirmGoodsNameTv'", TextView.class);
        target.appSpellItSnappedUpAffirmTopGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopGoodsPriceTv, "field 'appSpellItSnappedUpAffirmTopGoodsPriceTv'", TextView.class);
        target.appSpellItSnappedUpAffirmGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmGoodsNumberTv, "field 'appSpellItSnappedUpAffirmGoodsNumberTv'", TextView.class);
        // The subtract and add images both route to onViewClicked. Changing a quantity therefore
        // depends on the activity branching on their two ids; this class does no counting.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmSubtractGoodsNumberImageView' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmSubtractGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmSubtractGoodsNumberImageView'", ImageView.class);
        view2131755507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSpellItSnappedUpAffirmEditGoodsNumberTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmEditGoodsNumberTv, "field 'appSpellItSnappedUpAffirmEditGoodsNumberTv'", TextView.class);
        // Same pattern as the subtract image, with its own view field so its listener can be
        // removed separately.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmAddGoodsNumberImageView' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmAddGoodsNumberImageView = Utils.castView(view, R.id.appSpellItSnappedUpAffirmAddGoodsNumberImageView, "field 'appSpellItSnappedUpAffirmAddGoodsNumberImageView'", ImageView.class);
        view2131755509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSpellItSnappedUpAffirmBottomGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomGoodsPriceTv, "field 'appSpellItSnappedUpAffirmBottomGoodsPriceTv'", TextView.class);
        target.appSpellItSnappedUpAffirmFreightTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFreightTv, "field 'appSpellItSnappedUpAffirmFreightTv'", TextView.class);
        target.appSpellItSnappedUpAffirmAggregateTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmAggregateTv, "field 'appSpellItSnappedUpAffirmAggregateTv'", TextView.class);
        target.appSpellItSnappedUpAffirmFanImageView = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanImageView, "field 'appSpellItSnappedUpAffirmFanImageView'", ImageView.class);
        target.appSpellItSnappedUpAffirmFanHintTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanHintTv, "field 'appSpellItSnappedUpAffirmFanHintTv'", TextView.class);
        target.appSpellItSnappedUpAffirmFanPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanPriceTv, "field 'appSpellItSnappedUpAffirmFanPriceTv'", TextView.class);
        target.appSpellItSnappedUpAffirmFanRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmFanRl, "field 'appSpellItSnappedUpAffirmFanRl'", RelativeLayout.class);
        target.appSpellItSnappedUpAffirmBottomHintPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomHintPriceTv, "field 'appSpellItSnappedUpAffirmBottomHintPriceTv'", TextView.class);
        target.appSpellItSnappedUpAffirmBottomPriceTv = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomPriceTv, "field 'appSpellItSnappedUpAffirmBottomPriceTv'", TextView.class);
        // The pay text view gets the same debounced listener. Two quick taps on pay, or on pay and
        // another bound view, produce only one onViewClicked call until the listeners are
        // re-enabled.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmBottomPayTv, "field 'appSpellItSnappedUpAffirmBottomPayTv' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmBottomPayTv = Utils.castView(view, R.id.appSpellItSnappedUpAffirmBottomPayTv, "field 'appSpellItSnappedUpAffirmBottomPayTv'", TextView.class);
        view2131755515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appSpellItSnappedUpAffirmBottomRl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmBottomRl, "field 'appSpellItSnappedUpAffirmBottomRl'", RelativeLayout.class);
        // Another click target that is also stored on the activity; like the other RelativeLayout
        // bindings, its layout tag must be a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl' and method 'onViewClicked'");
        target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl = Utils.castView(view, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl'", RelativeLayout.class);
        view2131755498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The no-address layout under the same prefix has no listener; only the have-address
        // layout above receives clicks.
        target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl, "field 'appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl'", RelativeLayout.class);
        target.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout = Utils.findRequiredViewAsType(source, R.id.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout, "field 'appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout'", ConstraintLayout.class);
        // The description names only the method because this view has no field on the target. The
        // reference in this class is the only one kept, and unbind() needs it to remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.appSpellItSnappedUpAffirmTopNotSinceTheMentionAddPostAddressLl, "method 'onViewClicked'");
        view2131755517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be nulled at once while the clearing below still
        // reaches the activity.
        SmSpellItSnappedUpAffirmActivity target = this.target;
        // Calling unbind() a second time throws instead of quietly doing nothing, because the
        // first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so even if a later step threw, this binding would refuse
        // a second unbind().
        this.target = null;

        // Nulls every field assigned in the constructor so the activity stops referring to its
        // views. Any later read of these fields in the activity sees null.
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
        target.appSpellItSnappedUpAffirmBottomHintPriceTv = null;
        target.appSpellItSnappedUpAffirmBottomPriceTv = null;
        target.appSpellItSnappedUpAffirmBottomPayTv = null;
        target.appSpellItSnappedUpAffirmBottomRl = null;
        target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionHaveAddressLl = null;
        target.appSpellItSnappedUpAffirmTopAddPostNotSinceTheMentionNoAddressLl = null;
        target.appSpellItSnappedUpAffirmTopTakeNotSinceTheMentionConstraintLayout = null;

        // Removing each listener drops the click route to the activity, and nulling the reference
        // lets the view be released. Each of the ten fields is known to be non-null here because
        // the constructor either set all of them or threw.
        view2131755491.setOnClickListener(null);
        view2131755491 = null;
        view2131755492.setOnClickListener(null);
        view2131755492 = null;
        view2131755495.setOnClickListener(null);
        view2131755495 = null;
        view2131755497.setOnClickListener(null);
        view2131755497 = null;
        view2131755503.setOnClickListener(null);
        view2131755503 = null;
        view2131755507.setOnClickListener(null);
        view2131755507 = null;
        view2131755509.setOnClickListener(null);
        view2131755509 = null;
        view2131755515.setOnClickListener(null);
        view2131755515 = null;
        // Handled like the others even though it was assigned later in the constructor; clearing
        // order does not matter as long as every remembered view is covered.
        view2131755498.setOnClickListener(null);
        view2131755498 = null;
        // The last remembered view is the one with no target field, so this pair of calls is the
        // only cleanup it gets.
        view2131755517.setOnClickListener(null);
        view2131755517 = null;
    }
}
