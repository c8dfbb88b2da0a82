/*
 * Connects ApsmLifeSuppInfoActivity's annotated fields to the views of its layout and routes
 * clicks on the back area and the submit button to onViewClicked. The constructor fills each field
 * from the given root view. unbind clears those fields and both listeners, and it may run only
 * once.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.view.CircleImageView;

public class ApsmLifeSuppInfoActivity_ViewBinding implements Unbinder {
    private ApsmLifeSuppInfoActivity target;
    /**
     * Kept only so unbind can detach the listeners.
     */
    private View saveMoneyBackRlView;
    private View lifePaySuppInfoBtnView;

    @UiThread
    public ApsmLifeSuppInfoActivity_ViewBinding(ApsmLifeSuppInfoActivity target) {
        // With no root given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmLifeSuppInfoActivity_ViewBinding(final ApsmLifeSuppInfoActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent; the text names the field and method for
        // that error message.
        View view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl' and method 'onViewClicked'");
        target.saveMoneyBackRl = Utils.castView(view, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        saveMoneyBackRlView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.life_pay_supp_info_title = Utils.findRequiredViewAsType(source, R.id.life_pay_supp_info_title, "field 'life_pay_supp_info_title'", RelativeLayout.class);
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.lifePaySuppInfoHeader = Utils.findRequiredViewAsType(source, R.id.life_pay_supp_info_header, "field 'lifePaySuppInfoHeader'", CircleImageView.class);
        target.lifePaySuppInfoName = Utils.findRequiredViewAsType(source, R.id.life_pay_supp_info_name, "field 'lifePaySuppInfoName'", TextView.class);
        // The submit button is bound the same way as the back area and shares the same handler,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.life_pay_supp_info_btn, "field 'life_pay_supp_info_btn' and method 'onViewClicked'");
        target.life_pay_supp_info_btn = Utils.castView(view, R.id.life_pay_supp_info_btn, "field 'life_pay_supp_info_btn'", TextView.class);
        lifePaySuppInfoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lifePaySuppInfoRv = Utils.findRequiredViewAsType(source, R.id.life_pay_supp_info_rv, "field 'lifePaySuppInfoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApsmLifeSuppInfoActivity target = this.target;
        // A second unbind throws, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveMoneyBackRl = null;
        target.life_pay_supp_info_title = null;
        target.saveMoneyTitleTxt = null;
        target.lifePaySuppInfoHeader = null;
        target.lifePaySuppInfoName = null;
        target.life_pay_supp_info_btn = null;
        target.lifePaySuppInfoRv = null;

        // Removing the listeners stops the views from calling into the activity after unbinding.
        saveMoneyBackRlView.setOnClickListener(null);
        saveMoneyBackRlView = null;
        lifePaySuppInfoBtnView.setOnClickListener(null);
        lifePaySuppInfoBtnView = null;
    }
}
