/*
 * Wires the find-coupon activity's layout views into its fields and sends taps on six of them to
 * the activity's one onViewClicked method, then undoes both on unbind. The constructor looks up
 * each view by id under a root view and stores it on the target. For a clickable view it also
 * keeps the view in a private field, so that unbind can later remove its listener without a second
 * lookup. unbind may run only once. After it runs, the activity's bound fields are null.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;

public class SaveMoneyFindCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null here is how a second unbind call is
     * detected.
     */
    private SaveMoneyFindCouponActivity target;

    /**
     * Each of these six fields holds one view that was given a click listener. The constructor
     * sets all six, and unbind clears them.
     */
    private View view2131298652;
    private View view2131298657;
    private View view2131298669;
    private View view2131298668;
    private View view2131298650;
    private View view2131298656;

    @UiThread
    public SaveMoneyFindCouponActivity_ViewBinding(SaveMoneyFindCouponActivity target) {
        // The window's decor view is used as the lookup root, so this constructor must be called
        // after the activity's content view is set. Called earlier, the lookups find nothing and
        // the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaveMoneyFindCouponActivity_ViewBinding(final SaveMoneyFindCouponActivity target, View source) {
        // Every required lookup below throws if its id is not found under source, and the quoted
        // text names the field in the error message. Fields assigned before a failing lookup stay
        // assigned.
        this.target = target;

        View view;
        // The untyped view is kept for the listener, while the cast copy goes to the field.
        // castView throws if the view found is not an ImageView.
        view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_finish, "field 'fragment_apsm_find_coupon_finish' and method 'onViewClicked'");
        target.fragment_apsm_find_coupon_finish = Utils.castView(view, R.id.fragment_apsm_find_coupon_finish, "field 'fragment_apsm_find_coupon_finish'", ImageView.class);
        view2131298652 = view;
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so a quick double tap gives one onViewClicked call. The clicked view is
        // passed on, so the handler must tell the six sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one call. They get no private
        // field because unbind has no listener to remove from them.
        target.fragmentApsmFindCouponTitle = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_title, "field 'fragmentApsmFindCouponTitle'", TextView.class);
        target.fragmentApsmFindCouponTopeditText = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_topeditText, "field 'fragmentApsmFindCouponTopeditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_topclose, "field 'fragmentApsmFindCouponTopclose' and method 'onViewClicked'");
        target.fragmentApsmFindCouponTopclose = Utils.castView(view, R.id.fragment_apsm_find_coupon_topclose, "field 'fragmentApsmFindCouponTopclose'", ImageView.class);
        view2131298657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_topsearch, "field 'fragmentApsmFindCouponTopsearch' and method 'onViewClicked'");
        target.fragmentApsmFindCouponTopsearch = Utils.castView(view, R.id.fragment_apsm_find_coupon_topsearch, "field 'fragmentApsmFindCouponTopsearch'", TextView.class);
        view2131298669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fragmentApsmFindCouponTopsearchLl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_topsearch_ll, "field 'fragmentApsmFindCouponTopsearchLl'", LinearLayout.class);
        target.fragmentApsmFindCouponEditText = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_editText, "field 'fragmentApsmFindCouponEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_close, "field 'fragmentApsmFindCouponClose' and method 'onViewClicked'");
        target.fragmentApsmFindCouponClose = Utils.castView(view, R.id.fragment_apsm_find_coupon_close, "field 'fragmentApsmFindCouponClose'", ImageView.class);
        view2131298668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_apsm_find_coupon_search, "field 'fragmentApsmFindCouponSearch' and method 'onViewClicked'");
        target.fragmentApsmFindCouponSearch = Utils.castView(view, R.id.fragment_apsm_find_coupon_search, "field 'fragmentApsmFindCouponSearch'", TextView.class);
        view2131298656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fragmentApsmFindCouponSearchRl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_search_rl, "field 'fragmentApsmFindCouponSearchRl'", RelativeLayout.class);
        target.fragmentApsmFindCouponOnscrollview = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_onscrollview, "field 'fragmentApsmFindCouponOnscrollview'", MyScrollView.class);
        target.fragmentApsmFindCouponTitleLl = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_title_ll, "field 'fragmentApsmFindCouponTitleLl'", RelativeLayout.class);
        target.fragment_apsm_find_coupon_historical = Utils.findRequiredViewAsType(source, R.id.fragment_apsm_find_coupon_historical, "field 'fragment_apsm_find_coupon_historical'", RelativeLayout.class);
        target.fragment_faststore_rightdoods_flowlayout = Utils.findRequiredViewAsType(source, R.id.fragment_faststore_rightdoods_flowlayout, "field 'fragment_faststore_rightdoods_flowlayout'", ApsmTagFlowLayout.class);
        // The delete control is bound last. Its stored field view2131298650 is declared before
        // view2131298656 but assigned after it, which is harmless because unbind clears each one
        // by name.
        view = Utils.findRequiredView(source, R.id.fragment_faststore_rightdoods_delete, "field 'fragment_faststore_rightdoods_delete' and method 'onViewClicked'");
        target.fragment_faststore_rightdoods_delete = Utils.castView(view, R.id.fragment_faststore_rightdoods_delete, "field 'fragment_faststore_rightdoods_delete'", RelativeLayout.class);
        view2131298650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the steps below can
        // still reach the activity.
        SaveMoneyFindCouponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields drops the activity's references to the bound views. Activity code
        // that runs after unbind will find these fields null.
        target.fragment_apsm_find_coupon_finish = null;
        target.fragmentApsmFindCouponTitle = null;
        target.fragmentApsmFindCouponTopeditText = null;
        target.fragmentApsmFindCouponTopclose = null;
        target.fragmentApsmFindCouponTopsearch = null;
        target.fragmentApsmFindCouponTopsearchLl = null;
        target.fragmentApsmFindCouponEditText = null;
        target.fragmentApsmFindCouponClose = null;
        target.fragmentApsmFindCouponSearch = null;
        target.fragmentApsmFindCouponSearchRl = null;
        target.fragmentApsmFindCouponOnscrollview = null;
        target.fragmentApsmFindCouponTitleLl = null;
        target.fragment_apsm_find_coupon_historical = null;
        target.fragment_faststore_rightdoods_flowlayout = null;
        target.fragment_faststore_rightdoods_delete = null;

        // Removing each listener cuts the view's link back to the activity through the anonymous
        // listener, and then the stored view is dropped. None of these fields is null here,
        // because unbind returns early only when target is null.
        view2131298652.setOnClickListener(null);
        view2131298652 = null;
        view2131298657.setOnClickListener(null);
        view2131298657 = null;
        view2131298669.setOnClickListener(null);
        view2131298669 = null;
        view2131298668.setOnClickListener(null);
        view2131298668 = null;
        view2131298656.setOnClickListener(null);
        view2131298656 = null;
        view2131298650.setOnClickListener(null);
        view2131298650 = null;
    }
}
