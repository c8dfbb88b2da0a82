/*
 * Connects StoreBusinessDetailsActivity's annotated fields and click handler to its layout. The
 * constructor finds each view in source, casts it to the field's type and stores it on the
 * activity. For the six clickable views, it also installs a debouncing listener that forwards to
 * onViewClicked and keeps a reference for later cleanup. unbind clears the target, every view
 * field and all six listeners. A second unbind throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class StoreBusinessDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private StoreBusinessDetailsActivity target;

    /**
     * Each of these six holds one clickable view. They are kept only so unbind can remove that
     * view's listener.
     */
    private View view2131298373;
    private View view2131298545;
    private View view2131298541;
    private View view2131298549;
    private View view2131298547;
    private View view2131298543;

    @UiThread
    public StoreBusinessDetailsActivity_ViewBinding(StoreBusinessDetailsActivity target) {
        // Looks up views in the activity's decor view, so the content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreBusinessDetailsActivity_ViewBinding(final StoreBusinessDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception raised when the id is absent from source
        // or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131298373 = view;
        // DebouncingOnClickListener ignores clicks that come before an earlier click has finished
        // being handled. Rapid double taps therefore reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views are display-only: they are found and cast in one step and get no listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.businessDetailsHeaderImage = Utils.findRequiredViewAsType(source, R.id.businessDetailsHeaderImage, "field 'businessDetailsHeaderImage'", ImageView.class);
        target.businessDetailsNameTv = Utils.findRequiredViewAsType(source, R.id.businessDetailsNameTv, "field 'businessDetailsNameTv'", TextView.class);
        target.merchantsAnnouncementTv = Utils.findRequiredViewAsType(source, R.id.merchantsAnnouncementTv, "field 'merchantsAnnouncementTv'", TextView.class);
        target.businessDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.businessDetailsAddressTv, "field 'businessDetailsAddressTv'", TextView.class);
        target.businessDetailsClassifyTv = Utils.findRequiredViewAsType(source, R.id.businessDetailsClassifyTv, "field 'businessDetailsClassifyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.businessDetailsMobileTv, "field 'businessDetailsMobileTv' and method 'onViewClicked'");
        target.businessDetailsMobileTv = Utils.castView(view, R.id.businessDetailsMobileTv, "field 'businessDetailsMobileTv'", TextView.class);
        view2131298545 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessDetailsFirstImage, "field 'businessDetailsFirstImage' and method 'onViewClicked'");
        target.businessDetailsFirstImage = Utils.castView(view, R.id.businessDetailsFirstImage, "field 'businessDetailsFirstImage'", ImageView.class);
        view2131298541 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.businessDetailsSecondImage, "field 'businessDetailsSecondImage' and method 'onViewClicked'");
        target.businessDetailsSecondImage = Utils.castView(view, R.id.businessDetailsSecondImage, "field 'businessDetailsSecondImage'", ImageView.class);
        view2131298549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.businessDetailsRl = Utils.findRequiredViewAsType(source, R.id.businessDetailsRl, "field 'businessDetailsRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.businessDetailsOnlineConsultantTv, "field 'businessDetailsOnlineConsultantTv' and method 'onViewClicked'");
        target.businessDetailsOnlineConsultantTv = Utils.castView(view, R.id.businessDetailsOnlineConsultantTv, "field 'businessDetailsOnlineConsultantTv'", TextView.class);
        view2131298547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The phone icon has no field. It is looked up only to attach the same handler as the
        // number text, and onViewClicked dials for both ids.
        view = Utils.findRequiredView(source, R.id.businessDetailsMobileImage, "method 'onViewClicked'");
        view2131298543 = view;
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
        StoreBusinessDetailsActivity target = this.target;
        // Fails fast on a second call instead of hitting null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding views after unbinding.
        target.backLl = null;
        target.titleTv = null;
        target.businessDetailsHeaderImage = null;
        target.businessDetailsNameTv = null;
        target.merchantsAnnouncementTv = null;
        target.businessDetailsAddressTv = null;
        target.businessDetailsClassifyTv = null;
        target.businessDetailsMobileTv = null;
        target.businessDetailsFirstImage = null;
        target.businessDetailsSecondImage = null;
        target.businessDetailsRl = null;
        target.businessDetailsOnlineConsultantTv = null;

        // The anonymous listeners capture target, so detaching them drops the views' references
        // back to the activity.
        view2131298373.setOnClickListener(null);
        view2131298373 = null;
        view2131298545.setOnClickListener(null);
        view2131298545 = null;
        view2131298541.setOnClickListener(null);
        view2131298541 = null;
        view2131298549.setOnClickListener(null);
        view2131298549 = null;
        view2131298547.setOnClickListener(null);
        view2131298547 = null;
        view2131298543.setOnClickListener(null);
        view2131298543 = null;
    }
}
