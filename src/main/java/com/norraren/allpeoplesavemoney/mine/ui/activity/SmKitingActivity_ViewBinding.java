/*
 * Connects SmKitingActivity's view fields to views found by id in a layout, and routes clicks from
 * four of those views to the activity's single onViewClicked handler. The constructor fills the
 * fields and attaches the listeners. unbind later nulls each field and detaches each listener, so
 * the two must run in that order and unbind only once. The four clickable views are also kept in
 * this class, because unbind still needs them after the activity's fields have been cleared.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

/**
 * Holds the bound activity until unbind runs; a null target marks the bindings as cleared.
 */
public class SmKitingActivity_ViewBinding implements Unbinder {
    private SmKitingActivity target;

    /**
     * Kept only so that unbind can remove the listener set on the back-button view.
     */
    private View apsTitleBackLlView;
    private View apsmKitingALlKitingView;
    private View apsmKitingApplyForKitingView;
    private View apsmLookKitingRecordView;

    @UiThread
    public SmKitingActivity_ViewBinding(SmKitingActivity target) {
        // Uses the window's decor view as the search root, so views anywhere in the activity's
        // content can be found; the activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmKitingActivity_ViewBinding(final SmKitingActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception carrying this description if the layout lacks the id, so a renamed
        // or removed view shows up at bind time rather than as a null field later.
        view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
        target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
        apsTitleBackLlView = view;
        // ButterKnife's debouncing listener passes the click to doClick, which hands the clicked
        // view to the activity so that onViewClicked can tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and cast in one step; a view of a different
        // type makes the cast fail here.
        target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
        target.apsmKitingZfbEd = Utils.findRequiredViewAsType(source, R.id.apsmKitingZfbEd, "field 'apsmKitingZfbEd'", EditText.class);
        target.apsmKitingZfbNameEd = Utils.findRequiredViewAsType(source, R.id.apsmKitingZfbNameEd, "field 'apsmKitingZfbNameEd'", EditText.class);
        target.apsmKitingMoneyEd = Utils.findRequiredViewAsType(source, R.id.apsmKitingMoneyEd, "field 'apsmKitingMoneyEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apsmKitingALlKitingTv, "field 'apsmKitingALlKitingTv' and method 'onViewClicked'");
        target.apsmKitingALlKitingTv = Utils.castView(view, R.id.apsmKitingALlKitingTv, "field 'apsmKitingALlKitingTv'", TextView.class);
        apsmKitingALlKitingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apsmKitingApplyForKitingTv, "field 'apsmKitingApplyForKitingTv' and method 'onViewClicked'");
        target.apsmKitingApplyForKitingTv = Utils.castView(view, R.id.apsmKitingApplyForKitingTv, "field 'apsmKitingApplyForKitingTv'", TextView.class);
        apsmKitingApplyForKitingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apsmLookKitingRecordTv, "field 'apsmLookKitingRecordTv' and method 'onViewClicked'");
        target.apsmLookKitingRecordTv = Utils.castView(view, R.id.apsmLookKitingRecordTv, "field 'apsmLookKitingRecordTv'", TextView.class);
        apsmLookKitingRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmCanKitingMoneyTv = Utils.findRequiredViewAsType(source, R.id.apsmCanKitingMoneyTv, "field 'apsmCanKitingMoneyTv'", TextView.class);
        target.apsm_cankiting_money_express_price_text = Utils.findRequiredViewAsType(source, R.id.apsm_cankiting_money_express_price_text, "field 'apsm_cankiting_money_express_price_text'", TextView.class);
        target.apsmKitingPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmKitingPopupWindowRlBg, "field 'apsmKitingPopupWindowRlBg'", RelativeLayout.class);
        target.apsmKitingMainView = Utils.findRequiredViewAsType(source, R.id.apsmKitingMainView, "field 'apsmKitingMainView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmKitingActivity target = this.target;
        // Clearing target first makes a second unbind throw here, instead of reaching the
        // already-nulled listener fields below, where it would fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apsTitleBackLl = null;
        target.apsTitleTv = null;
        target.apsmKitingZfbEd = null;
        target.apsmKitingZfbNameEd = null;
        target.apsmKitingMoneyEd = null;
        target.apsmKitingALlKitingTv = null;
        target.apsmKitingApplyForKitingTv = null;
        target.apsmLookKitingRecordTv = null;
        target.apsmCanKitingMoneyTv = null;
        target.apsm_cankiting_money_express_price_text = null;
        target.apsmKitingPopupWindowRlBg = null;
        target.apsmKitingMainView = null;

        // Detaching the listeners drops each anonymous listener's hold on the activity, so a view
        // that outlives the activity does not keep it reachable.
        apsTitleBackLlView.setOnClickListener(null);
        apsTitleBackLlView = null;
        apsmKitingALlKitingView.setOnClickListener(null);
        apsmKitingALlKitingView = null;
        apsmKitingApplyForKitingView.setOnClickListener(null);
        apsmKitingApplyForKitingView = null;
        apsmLookKitingRecordView.setOnClickListener(null);
        apsmLookKitingRecordView = null;
    }
}
