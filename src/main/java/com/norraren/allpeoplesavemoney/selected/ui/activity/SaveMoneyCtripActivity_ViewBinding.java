/*
 * Fills the activity's @BindView fields from a view tree and routes back-button clicks to
 * onViewClicked. unbind nulls those same fields, detaches the listener and throws if called again.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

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

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneyCtripActivity_ViewBinding implements Unbinder {
    private SaveMoneyCtripActivity target;

    private View saveMoneyBackRlView;

    @UiThread
    public SaveMoneyCtripActivity_ViewBinding(SaveMoneyCtripActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveMoneyCtripActivity_ViewBinding(final SaveMoneyCtripActivity target, View source) {
        this.target = target;

        View view;
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.apsmCtripFreshRv = Utils.findRequiredViewAsType(source, R.id.apsm_ctrip_fresh_rv, "field 'apsmCtripFreshRv'", RecyclerView.class);
        target.apsmCtripFreshView = Utils.findRequiredViewAsType(source, R.id.apsm_ctrip_fresh_view, "field 'apsmCtripFreshView'", SwipeRefreshLayout.class);
        // A required lookup throws if the id is absent. The description names both the field and
        // the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
        target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        // Kept so unbind can remove the click listener after the activity's field has been
        // cleared.
        saveMoneyBackRlView = view;
        // A debouncing listener drops a second click that arrives in the same frame, so a double
        // tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.apsm_ctrip_title = Utils.findRequiredViewAsType(source, R.id.apsm_ctrip_title, "field 'apsm_ctrip_title'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveMoneyCtripActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching views that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveMoneyTitleTxt = null;
        target.apsmCtripFreshRv = null;
        target.apsmCtripFreshView = null;
        target.saveMoneyBackRl = null;
        target.apsm_ctrip_title = null;

        // Removes the listener so the view no longer refers back to the activity through the
        // anonymous click handler.
        saveMoneyBackRlView.setOnClickListener(null);
        saveMoneyBackRlView = null;

    }
}
