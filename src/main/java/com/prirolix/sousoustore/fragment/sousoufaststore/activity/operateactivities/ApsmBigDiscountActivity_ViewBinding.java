/*
 * Connects the activity's ButterKnife-annotated fields to views found in a source view, and later
 * clears them. The one-argument constructor uses the window's decor view as the source. The
 * two-argument one looks up each required view by id, failing with the given description if one is
 * missing. It also routes clicks on the back area to onViewClicked through a debouncing listener.
 * unbind nulls the fields and removes that listener, and it may run only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.operateactivities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class ApsmBigDiscountActivity_ViewBinding implements Unbinder {
    private ApsmBigDiscountActivity target;

    /**
     * Kept so unbind can detach the click listener set in the constructor.
     */
    private View saveMoneyBackRlView;

    @UiThread
    public ApsmBigDiscountActivity_ViewBinding(ApsmBigDiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmBigDiscountActivity_ViewBinding(final ApsmBigDiscountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
        target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        saveMoneyBackRlView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.apsm_big_discount_title = Utils.findRequiredViewAsType(source, R.id.apsm_big_discount_title, "field 'apsm_big_discount_title'", RelativeLayout.class);
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.apsmBigDiscountList = Utils.findRequiredViewAsType(source, R.id.apsm_big_discount_list, "field 'apsmBigDiscountList'", RecyclerView.class);
        target.apsm_big_discount_fresh = Utils.findRequiredViewAsType(source, R.id.apsm_big_discount_fresh, "field 'apsm_big_discount_fresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApsmBigDiscountActivity target = this.target;
        // Clearing target before anything else makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveMoneyBackRl = null;
        target.apsm_big_discount_title = null;
        target.saveMoneyTitleTxt = null;
        target.apsmBigDiscountList = null;
        target.apsm_big_discount_fresh = null;

        saveMoneyBackRlView.setOnClickListener(null);
        saveMoneyBackRlView = null;
    }
}
