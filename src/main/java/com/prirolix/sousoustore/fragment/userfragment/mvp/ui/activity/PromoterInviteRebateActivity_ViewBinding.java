/*
 * Connects the views of PromoterInviteRebateActivity's layout to the activity's fields and sends
 * clicks on six of them to the activity's onViewClicked. The constructor finds each required view
 * by id under a source view and casts it into the matching activity field. It also keeps each
 * clickable view in its own field, so unbind can remove that view's listener later. unbind clears
 * the activity's fields and listeners and may run only once per instance. The one-argument
 * constructor searches the window's decor view, so the activity's content view must already be
 * set, or the lookups throw.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class PromoterInviteRebateActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private PromoterInviteRebateActivity target;
    /**
     * Views that have a click listener are kept here so unbind can remove those listeners. Views
     * with no listener, such as titleTv and the two count TextViews, get no field.
     */
    private View viewBackLl;
    private View viewTvRight;
    private View viewSendInviteBtn;
    private View viewFaceToFaceInviteBtn;
    private View viewInviteToPersonBtn;
    private View viewInviteToSouDrillBtn;

    @UiThread
    public PromoterInviteRebateActivity_ViewBinding(PromoterInviteRebateActivity target) {
        // Searches the whole window, so every id below must exist in the layout the activity has
        // already inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PromoterInviteRebateActivity_ViewBinding(final PromoterInviteRebateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent. The description
        // string names the field and method so that error says which binding failed.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        viewBackLl = view;
        view = Utils.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = Utils.castView(view, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view = Utils.findRequiredView(source, R.id.promoterSendInviteImageBtn, "field 'promoterSendInviteImageBtn' and method 'onViewClicked'");
        target.promoterSendInviteImageBtn = Utils.castView(view, R.id.promoterSendInviteImageBtn, "field 'promoterSendInviteImageBtn'", ImageView.class);
        viewSendInviteBtn = view;
        view = Utils.findRequiredView(source, R.id.promoterToFaceToFaceInviteImageBtn, "field 'promoterToFaceToFaceInviteImageBtn' and method 'onViewClicked'");
        target.promoterToFaceToFaceInviteImageBtn = Utils.castView(view, R.id.promoterToFaceToFaceInviteImageBtn, "field 'promoterToFaceToFaceInviteImageBtn'", ImageView.class);
        viewFaceToFaceInviteBtn = view;
        // Lookup and cast happen in one call here, because this view gets no listener and needs no
        // kept reference.
        target.promoterInviteToPersonNumTv = Utils.findRequiredViewAsType(source, R.id.promoterInviteToPersonNumTv, "field 'promoterInviteToPersonNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.promoterInviteToPersonLlBtn, "field 'promoterInviteToPersonLlBtn' and method 'onViewClicked'");
        target.promoterInviteToPersonLlBtn = Utils.castView(view, R.id.promoterInviteToPersonLlBtn, "field 'promoterInviteToPersonLlBtn'", LinearLayout.class);
        viewInviteToPersonBtn = view;
        target.promoterInviteToSouDrillNumTv = Utils.findRequiredViewAsType(source, R.id.promoterInviteToSouDrillNumTv, "field 'promoterInviteToSouDrillNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.promoterInviteToSouDrillLlBtn, "field 'promoterInviteToSouDrillLlBtn' and method 'onViewClicked'");
        target.promoterInviteToSouDrillLlBtn = Utils.castView(view, R.id.promoterInviteToSouDrillLlBtn, "field 'promoterInviteToSouDrillLlBtn'", LinearLayout.class);
        viewInviteToSouDrillBtn = view;

        // route clicks of the bound views to onViewClicked
        viewBackLl.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        // Each DebouncingOnClickListener drops a click that arrives before the reset it posts to
        // the main thread has run, so a rapid double tap calls onViewClicked once. onViewClicked
        // gets the clicked view and tells the cases apart by its id.
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewSendInviteBtn.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewFaceToFaceInviteBtn.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewInviteToPersonBtn.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
        viewInviteToSouDrillBtn.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View v) { target.onViewClicked(v); } });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromoterInviteRebateActivity target = this.target;
        // A second call on the same binding fails here instead of calling setOnClickListener on
        // views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy lets the activity's fields be cleared after the binding itself drops its
        // reference.
        this.target = null;

        // After this the activity's view fields are null, so any later use of them inside the
        // activity throws NullPointerException.
        target.backLl = null;
        target.titleTv = null;
        target.tvRight = null;
        target.promoterSendInviteImageBtn = null;
        target.promoterToFaceToFaceInviteImageBtn = null;
        target.promoterInviteToPersonNumTv = null;
        target.promoterInviteToPersonLlBtn = null;
        target.promoterInviteToSouDrillNumTv = null;
        target.promoterInviteToSouDrillLlBtn = null;

        // Each anonymous listener holds the activity, so it is removed before the view reference
        // is dropped.
        viewBackLl.setOnClickListener(null);
        viewBackLl = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewSendInviteBtn.setOnClickListener(null);
        viewSendInviteBtn = null;
        viewFaceToFaceInviteBtn.setOnClickListener(null);
        viewFaceToFaceInviteBtn = null;
        viewInviteToPersonBtn.setOnClickListener(null);
        viewInviteToPersonBtn = null;
        viewInviteToSouDrillBtn.setOnClickListener(null);
        viewInviteToSouDrillBtn = null;
    }
}
