/*
 * Finds the activity's views by resource id under a root view, casts each to its expected type and
 * assigns it to the matching activity field. Three of those views (back row, submit text, help
 * row) also get a debouncing click listener that forwards to the activity's single onViewClicked
 * handler. The binding keeps its own references to those three views so that unbind can detach
 * their listeners. Unbind clears every field it set and works once per binding.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.view.CircleImageView;

public class NewApsmLifePayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; set to null by unbind, so null marks a binding that has
     * already been cleared.
     */
    private NewApsmLifePayActivity target;

    /**
     * Held only so unbind can remove the click listener; the three fields are the back row, the
     * submit text and the help row, in that order.
     */
    private View view7f0c06de;
    private View view7f0c067a;
    private View view7f0c0672;

    @UiThread
    public NewApsmLifePayActivity_ViewBinding(NewApsmLifePayActivity target) {
        // Uses the window's decor view as root, so any view in the activity's content can be
        // found; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewApsmLifePayActivity_ViewBinding(final NewApsmLifePayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
        target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        view7f0c06de = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap on back reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views call the same handler, which must tell them apart by
                // the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in a single step.
        target.new_apsm_life_pay_title = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_title, "field 'new_apsm_life_pay_title'", RelativeLayout.class);
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.newApsmLifePayTipsTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_tips_tv, "field 'newApsmLifePayTipsTv'", TextView.class);
        target.newApsmLifePayTipsRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_tips_rl, "field 'newApsmLifePayTipsRl'", RelativeLayout.class);
        target.newApsmLifePayHeader = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_header, "field 'newApsmLifePayHeader'", CircleImageView.class);
        target.newApsmLifePayName = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_name, "field 'newApsmLifePayName'", TextView.class);
        target.newApsmLifePayOneLl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_one_ll, "field 'newApsmLifePayOneLl'", LinearLayout.class);
        target.newApsmLifePayInputEv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_input_ev, "field 'newApsmLifePayInputEv'", EditText.class);
        target.newApsmLifePayMoneyTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_money_tv, "field 'newApsmLifePayMoneyTv'", TextView.class);
        target.newApsmLifePayMoneyRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_money_rl, "field 'newApsmLifePayMoneyRl'", RelativeLayout.class);
        target.newApsmLifeMoneyTipsTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_money_tips_tv, "field 'newApsmLifeMoneyTipsTv'", TextView.class);
        target.newApsmLifeMoneyTipsRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_money_tips_rl, "field 'newApsmLifeMoneyTipsRl'", LinearLayout.class);
        target.newApsmLifePayTwoLl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_two_ll, "field 'newApsmLifePayTwoLl'", LinearLayout.class);
        target.newApsmLifePayInfoRv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_info_rv, "field 'newApsmLifePayInfoRv'", RecyclerView.class);
        target.newApsmLifePayAllLl = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_all_ll, "field 'newApsmLifePayAllLl'", LinearLayout.class);
        target.newApsmLifePaySelectRv = Utils.findRequiredViewAsType(source, R.id.new_apsm_life_pay_select_rv, "field 'newApsmLifePaySelectRv'", RecyclerView.class);
        // Same lookup, cast, keep-reference and listener sequence as the back row, for the submit
        // text.
        view = Utils.findRequiredView(source, R.id.new_apsm_life_pay_submit_tv, "field 'newApsmLifePaySubmitTv' and method 'onViewClicked'");
        target.newApsmLifePaySubmitTv = Utils.castView(view, R.id.new_apsm_life_pay_submit_tv, "field 'newApsmLifePaySubmitTv'", TextView.class);
        view7f0c067a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Help row, wired the same way as the other two clickable views.
        view = Utils.findRequiredView(source, R.id.new_apsm_life_pay_help_ll, "field 'newApsmLifePayHelpLl' and method 'onViewClicked'");
        target.newApsmLifePayHelpLl = Utils.castView(view, R.id.new_apsm_life_pay_help_ll, "field 'newApsmLifePayHelpLl'", LinearLayout.class);
        view7f0c0672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsm_life_pay_help_bg = Utils.findRequiredViewAsType(source, R.id.apsm_life_pay_help_bg, "field 'apsm_life_pay_help_bg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first, so the null check below can reject a second call before
        // anything is cleared.
        NewApsmLifePayActivity target = this.target;
        // A second unbind on the same binding throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveMoneyBackRl = null;
        target.new_apsm_life_pay_title = null;
        target.saveMoneyTitleTxt = null;
        target.newApsmLifePayTipsTv = null;
        target.newApsmLifePayTipsRl = null;
        target.newApsmLifePayHeader = null;
        target.newApsmLifePayName = null;
        target.newApsmLifePayOneLl = null;
        target.newApsmLifePayInputEv = null;
        target.newApsmLifePayMoneyTv = null;
        target.newApsmLifePayMoneyRl = null;
        target.newApsmLifeMoneyTipsTv = null;
        target.newApsmLifeMoneyTipsRl = null;
        target.newApsmLifePayTwoLl = null;
        target.newApsmLifePayInfoRv = null;
        target.newApsmLifePayAllLl = null;
        target.newApsmLifePaySelectRv = null;
        target.newApsmLifePaySubmitTv = null;
        target.newApsmLifePayHelpLl = null;
        target.apsm_life_pay_help_bg = null;

        // Detaching the listeners drops the references to the activity that each listener holds,
        // so the views no longer keep the activity alive.
        view7f0c06de.setOnClickListener(null);
        view7f0c06de = null;
        view7f0c067a.setOnClickListener(null);
        view7f0c067a = null;
        view7f0c0672.setOnClickListener(null);
        view7f0c0672 = null;
    }
}
