/*
 * Connects the views of PromoterServiceAgreementActivity's layout to the activity's fields and
 * sends clicks on the back row, both agreement images and the confirm text to onViewClicked. The
 * constructor finds and casts six required views. Only the four clickable ones are also kept in
 * this binding's fields, so unbind can remove their listeners. unbind clears the activity's fields
 * and listeners once; a second call throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class PromoterServiceAgreementActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PromoterServiceAgreementActivity target;
    /**
     * Only views that get a click listener are kept. The title and the WebView are bound without
     * one.
     */
    private View viewBackLl;
    private View viewAgreeImage;
    private View viewNoAgreeImage;
    private View viewConfirmTv;

    @UiThread
    public PromoterServiceAgreementActivity_ViewBinding(PromoterServiceAgreementActivity target) {
        // Uses the window's decor view as the search root, so the content view must be inflated
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoterServiceAgreementActivity_ViewBinding(final PromoterServiceAgreementActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the description string identifies the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        viewBackLl = view;
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The WebView gets no listener, so it is cast into the activity field but not kept here.
        view = Utils.findRequiredView(source, R.id.promoterServiceAgreementWebView, "field 'promoterServiceAgreementWebView'");
        target.promoterServiceAgreementWebView = Utils.castView(view, R.id.promoterServiceAgreementWebView, "field 'promoterServiceAgreementWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.agreePromoterServiceAgreementImage, "field 'agreePromoterServiceAgreementImage' and method 'onViewClicked'");
        target.agreePromoterServiceAgreementImage = Utils.castView(view, R.id.agreePromoterServiceAgreementImage, "field 'agreePromoterServiceAgreementImage'", ImageView.class);
        viewAgreeImage = view;
        view = Utils.findRequiredView(source, R.id.noAgreePromoterServiceAgreementImage, "field 'noAgreePromoterServiceAgreementImage' and method 'onViewClicked'");
        target.noAgreePromoterServiceAgreementImage = Utils.castView(view, R.id.noAgreePromoterServiceAgreementImage, "field 'noAgreePromoterServiceAgreementImage'", ImageView.class);
        viewNoAgreeImage = view;
        view = Utils.findRequiredView(source, R.id.promoterServiceAgreementCofinTv, "field 'promoterServiceAgreementCofinTv' and method 'onViewClicked'");
        target.promoterServiceAgreementCofinTv = Utils.castView(view, R.id.promoterServiceAgreementCofinTv, "field 'promoterServiceAgreementCofinTv'", TextView.class);
        viewConfirmTv = view;

        // route clicks of the bound views to onViewClicked
        viewBackLl.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        // Clicks on either agreement image reach the same onViewClicked, which tells them apart by
        // view id. The debouncing listener drops a second click that arrives before its posted
        // reset runs.
        viewAgreeImage.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewNoAgreeImage.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewConfirmTv.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoterServiceAgreementActivity target = this.target;
        // Guards against a second call, which would otherwise reach the listener fields already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        // The activity's WebView field becomes null, so activity code that runs after unbind
        // cannot use it.
        target.promoterServiceAgreementWebView = null;
        target.agreePromoterServiceAgreementImage = null;
        target.noAgreePromoterServiceAgreementImage = null;
        target.promoterServiceAgreementCofinTv = null;

        // Removing each listener drops its reference to the activity along with the view
        // reference.
        viewBackLl.setOnClickListener(null);
        viewBackLl = null;
        viewAgreeImage.setOnClickListener(null);
        viewAgreeImage = null;
        viewNoAgreeImage.setOnClickListener(null);
        viewNoAgreeImage = null;
        viewConfirmTv.setOnClickListener(null);
        viewConfirmTv = null;
    }
}
