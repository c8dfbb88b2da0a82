/*
 * Connects ApsmLifepaySuccessActivity's annotated fields to its layout views and forwards clicks
 * on the back area and the main button to onViewClicked. The constructor sets every field, and a
 * single unbind call clears them along with both listeners.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmLifepaySuccessActivity_ViewBinding implements Unbinder {
    private ApsmLifepaySuccessActivity target;
    /**
     * Held so unbind can detach the click listeners.
     */
    private View saveMoneyBackRlView;
    private View apsmLifePaySuccessBtnView;

    @UiThread
    public ApsmLifepaySuccessActivity_ViewBinding(ApsmLifepaySuccessActivity target) {
        // Without an explicit root, the window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmLifepaySuccessActivity_ViewBinding(final ApsmLifepaySuccessActivity target, View source) {
        this.target = target;

        // Throws with this description if the layout lacks the id.
        View view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
        target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        saveMoneyBackRlView = view;
        // Debounced: further clicks are dropped until this one is handled, so a double tap
        // finishes the page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.life_pay_success_title = Utils.findRequiredViewAsType(source, R.id.life_pay_success_title, "field 'life_pay_success_title'", RelativeLayout.class);
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.apsmLifePaySuccessTips = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_success_tips, "field 'apsmLifePaySuccessTips'", TextView.class);
        target.apsm_life_pay_success_tips_two = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_success_tips_two, "field 'apsm_life_pay_success_tips_two'", TextView.class);
        // The main button is bound the same way and also routed to onViewClicked, which tells it
        // apart by id.
        view = Utils.findRequiredView(source, R.id.apsm_life_pay_success_btn, "field 'apsmLifePaySuccessBtn' and method 'onViewClicked'");
        target.apsmLifePaySuccessBtn = Utils.castView(view, R.id.apsm_life_pay_success_btn, "field 'apsmLifePaySuccessBtn'", TextView.class);
        apsmLifePaySuccessBtnView = view;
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
        ApsmLifepaySuccessActivity target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveMoneyBackRl = null;
        target.life_pay_success_title = null;
        target.saveMoneyTitleTxt = null;
        target.apsmLifePaySuccessTips = null;
        target.apsm_life_pay_success_tips_two = null;
        target.apsmLifePaySuccessBtn = null;

        // Detaching the listeners stops the views from calling into the activity once bindings are
        // cleared.
        saveMoneyBackRlView.setOnClickListener(null);
        saveMoneyBackRlView = null;
        apsmLifePaySuccessBtnView.setOnClickListener(null);
        apsmLifePaySuccessBtnView = null;
    }
}
