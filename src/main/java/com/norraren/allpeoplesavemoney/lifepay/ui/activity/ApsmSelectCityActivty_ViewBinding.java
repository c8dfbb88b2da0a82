/*
 * Binds the activity's view fields to the layout by id and forwards clicks from four of those
 * views to onViewClicked, then undoes both in unbind. The one-argument constructor binds against
 * the window's decor view; the two-argument form binds against any given root. Views that have a
 * click handler are kept in the view fields so unbind can detach their listeners. Each lookup
 * takes a description naming the field and method, which the lookup puts into its error when the
 * id is missing from the layout.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class ApsmSelectCityActivty_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind nulls it, and a null here marks the bindings as already cleared.
     */
    private ApsmSelectCityActivty target;

    /**
     * The four clickable views, kept only so unbind can remove their listeners.
     */
    private View view2131493096;
    private View view2131492891;
    private View view2131492889;
    private View view2131493719;

    @UiThread
    public ApsmSelectCityActivty_ViewBinding(ApsmSelectCityActivty target) {
        // The decor view is the window's root view, so any id in the activity's layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmSelectCityActivty_ViewBinding(final ApsmSelectCityActivty target, View source) {
        this.target = target;

        View view;
        // This lookup and castView are split because the view is needed both for the field and for
        // the listener.
        view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
        target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
        view2131493096 = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.apsmSelectCityTopLl = Utils.findRequiredViewAsType(source, R.id.apsmSelectCityTopLl, "field 'apsmSelectCityTopLl'", LinearLayout.class);
        target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
        target.ApsmSelectICityEd = Utils.findRequiredViewAsType(source, R.id.ApsmSelectICityEd, "field 'ApsmSelectICityEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apsmTheCurrentLocationCityTv, "field 'apsmTheCurrentLocationCityTv' and method 'onViewClicked'");
        target.apsmTheCurrentLocationCityTv = Utils.castView(view, R.id.apsmTheCurrentLocationCityTv, "field 'apsmTheCurrentLocationCityTv'", TextView.class);
        view2131493719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsmTheCurrentLocationCityBtnTv = Utils.findRequiredViewAsType(source, R.id.apsmTheCurrentLocationCityBtnTv, "field 'apsmTheCurrentLocationCityBtnTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerViewLetter = Utils.findRequiredViewAsType(source, R.id.recyclerViewLetter, "field 'recyclerViewLetter'", RecyclerView.class);
        target.ApsmSelectICityLl = Utils.findRequiredViewAsType(source, R.id.ApsmSelectICityLl, "field 'ApsmSelectICityLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ApsmSelectICityEdDeleteImageView, "field 'ApsmSelectICityEdDeleteImageView' and method 'onViewClicked'");
        target.ApsmSelectICityEdDeleteImageView = Utils.castView(view, R.id.ApsmSelectICityEdDeleteImageView, "field 'ApsmSelectICityEdDeleteImageView'", ImageView.class);
        view2131492891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ApsmSelectICityCancelTv, "field 'ApsmSelectICityCancelTv' and method 'onViewClicked'");
        target.ApsmSelectICityCancelTv = Utils.castView(view, R.id.ApsmSelectICityCancelTv, "field 'ApsmSelectICityCancelTv'", TextView.class);
        view2131492889 = view;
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
        ApsmSelectCityActivty target = this.target;
        // A second unbind throws rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds its views.
        target.apsTitleBackLl = null;
        target.apsmSelectCityTopLl = null;
        target.apsTitleTv = null;
        target.ApsmSelectICityEd = null;
        target.apsmTheCurrentLocationCityTv = null;
        target.apsmTheCurrentLocationCityBtnTv = null;
        target.recyclerView = null;
        target.recyclerView2 = null;
        target.recyclerViewLetter = null;
        target.ApsmSelectICityLl = null;
        target.ApsmSelectICityEdDeleteImageView = null;
        target.ApsmSelectICityCancelTv = null;

        // Each listener is removed before its field is nulled, because the listener holds the
        // target and would keep it reachable through the view.
        view2131493096.setOnClickListener(null);
        view2131493096 = null;
        view2131492891.setOnClickListener(null);
        view2131492891 = null;
        view2131492889.setOnClickListener(null);
        view2131492889 = null;
        view2131493719.setOnClickListener(null);
        view2131493719 = null;
    }
}
