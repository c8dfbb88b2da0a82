/*
 * Wires a SmWithdrawDepositActivity to its layout. The constructor looks up eleven views by
 * resource id and stores them in the activity's fields. Three of those views also get debounced
 * click listeners, and all three forward to the activity's single onViewClicked method. The three
 * clickable views are kept in this object as well, so unbind can detach their listeners later.
 * Binding runs on the UI thread after the activity's content view exists. unbind clears both the
 * activity's fields and the listeners, and after that the binding cannot be used again.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SmWithdrawDepositActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SmWithdrawDepositActivity target;

    /**
     * The clickable views are held here as well as on the activity, so unbind can still remove
     * their listeners after it nulls the activity's fields.
     */
    private View apsmTheSettlementQuestionTView;
    private View apsmMyRedBagWithDrawDepositTvView;
    private View apsmMyRedBagGoBackImageViewView;

    @UiThread
    public SmWithdrawDepositActivity_ViewBinding(SmWithdrawDepositActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window. The content view must already be set, or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmWithdrawDepositActivity_ViewBinding(final SmWithdrawDepositActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source does not contain the id or the view is not of the
        // given class. The quoted text names the field in that error message.
        target.apsmMyRedBagHeaderBgImageView = Utils.findRequiredViewAsType(source, R.id.apsmMyRedBagHeaderBgImageView, "field 'apsmMyRedBagHeaderBgImageView'", ImageView.class);
        target.apsmCanWithdrawHintTV = Utils.findRequiredViewAsType(source, R.id.apsmCanWithdrawHintTV, "field 'apsmCanWithdrawHintTV'", TextView.class);
        target.apsmCanWithdrawTv = Utils.findRequiredViewAsType(source, R.id.apsmCanWithdrawTv, "field 'apsmCanWithdrawTv'", TextView.class);
        target.apsmTotalMoneyTv = Utils.findRequiredViewAsType(source, R.id.apsmTotalMoneyTv, "field 'apsmTotalMoneyTv'", TextView.class);
        target.apsmTheSettlementTv = Utils.findRequiredViewAsType(source, R.id.apsmTheSettlementTv, "field 'apsmTheSettlementTv'", TextView.class);
        // Views that also take clicks are fetched untyped first. The same View is then cast into
        // the activity field, remembered here for unbind, and given a listener.
        view = Utils.findRequiredView(source, R.id.apsmTheSettlementQuestionT, "field 'apsmTheSettlementQuestionT' and method 'onViewClicked'");
        target.apsmTheSettlementQuestionT = Utils.castView(view, R.id.apsmTheSettlementQuestionT, "field 'apsmTheSettlementQuestionT'", TextView.class);
        apsmTheSettlementQuestionTView = view;
        // The debouncing listener filters rapid repeat taps before forwarding. All three clickable
        // views share onViewClicked and pass the clicked view through as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apsmMyRedBagWithDrawDepositTv, "field 'apsmMyRedBagWithDrawDepositTv' and method 'onViewClicked'");
        target.apsmMyRedBagWithDrawDepositTv = Utils.castView(view, R.id.apsmMyRedBagWithDrawDepositTv, "field 'apsmMyRedBagWithDrawDepositTv'", TextView.class);
        apsmMyRedBagWithDrawDepositTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmMyRedBagRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmMyRedBagRecyclerView, "field 'apsmMyRedBagRecyclerView'", RecyclerView.class);
        target.apsmNoMyRedBagLl = Utils.findRequiredViewAsType(source, R.id.apsmNoMyRedBagLl, "field 'apsmNoMyRedBagLl'", LinearLayout.class);
        target.apsmPopupWindowRlBg = Utils.findRequiredViewAsType(source, R.id.apsmPopupWindowRlBg, "field 'apsmPopupWindowRlBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.apsmMyRedBagGoBackImageView, "field 'apsmMyRedBagGoBackImageView' and method 'onViewClicked'");
        // The view with id apsmMyRedBagGoBackImageView is cast to LinearLayout. The activity field
        // must be of a compatible type for the cast to succeed.
        target.apsmMyRedBagGoBackImageView = Utils.castView(view, R.id.apsmMyRedBagGoBackImageView, "field 'apsmMyRedBagGoBackImageView'", LinearLayout.class);
        apsmMyRedBagGoBackImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmWithdrawDepositActivity target = this.target;
        // A second unbind call throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding holds no reference to the activity from
        // here on.
        this.target = null;

        target.apsmMyRedBagHeaderBgImageView = null;
        target.apsmCanWithdrawHintTV = null;
        target.apsmCanWithdrawTv = null;
        target.apsmTotalMoneyTv = null;
        target.apsmTheSettlementTv = null;
        target.apsmTheSettlementQuestionT = null;
        target.apsmMyRedBagWithDrawDepositTv = null;
        target.apsmMyRedBagRecyclerView = null;
        target.apsmNoMyRedBagLl = null;
        target.apsmPopupWindowRlBg = null;
        target.apsmMyRedBagGoBackImageView = null;

        // Listeners are detached so these views no longer call back into the activity once it is
        // unbound.
        apsmTheSettlementQuestionTView.setOnClickListener(null);
        apsmTheSettlementQuestionTView = null;
        apsmMyRedBagWithDrawDepositTvView.setOnClickListener(null);
        apsmMyRedBagWithDrawDepositTvView = null;
        apsmMyRedBagGoBackImageViewView.setOnClickListener(null);
        apsmMyRedBagGoBackImageViewView = null;
    }
}
