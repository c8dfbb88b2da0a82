/*
 * Binds each view in the contribution screen's layout to the matching field of a
 * SmContributionActivity, and sends clicks on five of those views to the activity's single
 * onViewClicked method. The two-argument constructor finds each view by id under a root view,
 * casts it to the field's type and assigns it. For the five clickable views it also keeps a
 * private reference, so their listeners can be removed later. unbind undoes all of this once: it
 * nulls every bound field on the activity, then detaches the five listeners. A second call to
 * unbind throws.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.view.SlideRingScaleView;
import com.sunfusheng.marqueeview.MarqueeView;

public class SmContributionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs. Null then means the bindings are already
     * cleared, and unbind checks it to reject a repeat call.
     */
    private SmContributionActivity target;

    /**
     * These five fields keep the clickable views, and only those, so unbind can take their
     * listeners off. The two-argument constructor sets them, and unbind clears them again.
     */
    private View view2131493213;
    private View view2131493234;
    private View view2131493219;
    private View view2131493186;
    private View view2131493212;

    @UiThread
    public SmContributionActivity_ViewBinding(SmContributionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set. Otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmContributionActivity_ViewBinding(final SmContributionActivity target, View source) {
        this.target = target;

        // Reused as scratch for each view that needs both a field and a click listener, so it can
        // be cast, stored and wired in turn.
        View view;
        // In ButterKnife's Utils, a required lookup throws when the id is absent under source, and
        // the description string becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.apsmContributionLinearLayout, "field 'apsmContributionLinearLayout' and method 'onViewClicked'");
        // castView checks the found view against the declared class and throws with the same
        // description if it is of another type.
        target.apsmContributionLinearLayout = Utils.castView(view, R.id.apsmContributionLinearLayout, "field 'apsmContributionLinearLayout'", LinearLayout.class);
        view2131493213 = view;
        // ButterKnife's debouncing listener drops further clicks until the first one has been
        // re-enabled on the next frame, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call this same method, so the activity must tell them
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        target.apsmContributionTitleTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionTitleTv, "field 'apsmContributionTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apsmContributionRightTitleTv, "field 'apsmContributionRightTitleTv' and method 'onViewClicked'");
        target.apsmContributionRightTitleTv = Utils.castView(view, R.id.apsmContributionRightTitleTv, "field 'apsmContributionRightTitleTv'", TextView.class);
        view2131493234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use the combined find-and-cast call, and no extra
        // reference is kept because there is no listener to remove.
        target.apsmContributionSlideRingScaleView = Utils.findRequiredViewAsType(source, R.id.apsmContributionSlideRingScaleView, "field 'apsmContributionSlideRingScaleView'", SlideRingScaleView.class);
        target.apsmContributionStartTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionStartTv, "field 'apsmContributionStartTv'", TextView.class);
        target.apsmContributionEndTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionEndTv, "field 'apsmContributionEndTv'", TextView.class);
        target.apsmContributionHintTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionHintTv, "field 'apsmContributionHintTv'", TextView.class);
        target.apsmContributionPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionPriceTv, "field 'apsmContributionPriceTv'", TextView.class);
        target.apsmContributionCanPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionCanPriceTv, "field 'apsmContributionCanPriceTv'", TextView.class);
        target.apsmContributionCanPriceLl = Utils.findRequiredViewAsType(source, R.id.apsmContributionCanPriceLl, "field 'apsmContributionCanPriceLl'", LinearLayout.class);
        target.apsmContributionBottomHintTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionBottomHintTv, "field 'apsmContributionBottomHintTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apsmContributionLjdhBtnTv, "field 'apsmContributionLjdhBtnTv' and method 'onViewClicked'");
        target.apsmContributionLjdhBtnTv = Utils.castView(view, R.id.apsmContributionLjdhBtnTv, "field 'apsmContributionLjdhBtnTv'", TextView.class);
        view2131493219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmContributionListTopTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionListTopTv, "field 'apsmContributionListTopTv'", TextView.class);
        // Only the RecyclerView instance is bound here; any layout manager or adapter for it is
        // left to the activity.
        target.apsmContributionListRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmContributionListRecyclerView, "field 'apsmContributionListRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.apsmContributionBottomBtnTv, "field 'apsmContributionBottomBtnTv' and method 'onViewClicked'");
        target.apsmContributionBottomBtnTv = Utils.castView(view, R.id.apsmContributionBottomBtnTv, "field 'apsmContributionBottomBtnTv'", TextView.class);
        view2131493186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmContributionWithSettlementTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionWithSettlementTv, "field 'apsmContributionWithSettlementTv'", TextView.class);
        target.apsmContributionRedeemedTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionRedeemedTv, "field 'apsmContributionRedeemedTv'", TextView.class);
        target.apsmContributionBottomImageView = Utils.findRequiredViewAsType(source, R.id.apsmContributionBottomImageView, "field 'apsmContributionBottomImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.apsmContributionLevitateBottomBtnTv, "field 'apsmContributionLevitateBottomBtnTv' and method 'onViewClicked'");
        target.apsmContributionLevitateBottomBtnTv = Utils.castView(view, R.id.apsmContributionLevitateBottomBtnTv, "field 'apsmContributionLevitateBottomBtnTv'", TextView.class);
        view2131493212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmContrubutionScrollView = Utils.findRequiredViewAsType(source, R.id.apsmContrubutionScrollView, "field 'apsmContrubutionScrollView'", ScrollView.class);
        target.apsmContributionLevitateBottomBtnRl = Utils.findRequiredViewAsType(source, R.id.apsmContributionLevitateBottomBtnRl, "field 'apsmContributionLevitateBottomBtnRl'", RelativeLayout.class);
        target.apsmContributionBgRl = Utils.findRequiredViewAsType(source, R.id.apsmContributionBgRl, "field 'apsmContributionBgRl'", RelativeLayout.class);
        target.apsmContributionMainView = Utils.findRequiredViewAsType(source, R.id.apsmContributionMainView, "field 'apsmContributionMainView'", RelativeLayout.class);
        target.apsmContributionListScrollRl = Utils.findRequiredViewAsType(source, R.id.apsmContributionListScrollRl, "field 'apsmContributionListScrollRl'", RelativeLayout.class);
        // MarqueeView comes from the sunfusheng marquee library and is bound like any other
        // required view.
        target.apsmContributionListScrollMarqueeView = Utils.findRequiredViewAsType(source, R.id.apsmContributionListScrollMarqueeView, "field 'apsmContributionListScrollMarqueeView'", MarqueeView.class);
        target.apsmContributionCanHintPriceTv = Utils.findRequiredViewAsType(source, R.id.apsmContributionCanHintPriceTv, "field 'apsmContributionCanHintPriceTv'", TextView.class);
    }

    /**
     * Clears the activity's view fields and click listeners. It must be called at most once per
     * binding instance.
     */
    @Override
    @CallSuper
    public void unbind() {
        SmContributionActivity target = this.target;
        // Guards against a second unbind, because the fields and saved views below would already
        // be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so this binding no longer holds the
        // activity even while the work below runs.
        this.target = null;

        // Clearing the fields stops the activity from holding on to the view tree after unbinding.
        target.apsmContributionLinearLayout = null;
        target.apsmContributionTitleTv = null;
        target.apsmContributionRightTitleTv = null;
        target.apsmContributionSlideRingScaleView = null;
        target.apsmContributionStartTv = null;
        target.apsmContributionEndTv = null;
        target.apsmContributionHintTv = null;
        target.apsmContributionPriceTv = null;
        target.apsmContributionCanPriceTv = null;
        target.apsmContributionCanPriceLl = null;
        target.apsmContributionBottomHintTv = null;
        target.apsmContributionLjdhBtnTv = null;
        target.apsmContributionListTopTv = null;
        target.apsmContributionListRecyclerView = null;
        target.apsmContributionBottomBtnTv = null;
        target.apsmContributionWithSettlementTv = null;
        target.apsmContributionRedeemedTv = null;
        target.apsmContributionBottomImageView = null;
        target.apsmContributionLevitateBottomBtnTv = null;
        target.apsmContrubutionScrollView = null;
        target.apsmContributionLevitateBottomBtnRl = null;
        target.apsmContributionBgRl = null;
        target.apsmContributionMainView = null;
        target.apsmContributionListScrollRl = null;
        target.apsmContributionListScrollMarqueeView = null;
        target.apsmContributionCanHintPriceTv = null;

        // The anonymous listeners capture the activity. Removing them breaks that reference and
        // stops clicks from reaching an unbound activity.
        view2131493213.setOnClickListener(null);
        view2131493213 = null;
        view2131493234.setOnClickListener(null);
        view2131493234 = null;
        view2131493219.setOnClickListener(null);
        view2131493219 = null;
        view2131493186.setOnClickListener(null);
        view2131493186 = null;
        view2131493212.setOnClickListener(null);
        view2131493212 = null;
    }
}
