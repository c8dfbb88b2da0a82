/*
 * Connects the activity's annotated view fields and click handlers to a view hierarchy, and clears
 * them again. The constructor looks up each required view by id, casts it to the field's type, and
 * gives the back and search views debouncing listeners that forward to onViewClicked. unbind nulls
 * the fields and detaches those two listeners, and it may run only once.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.view.MediumBoldTextView;

public class ApsmAmoyShopSelectionActivity_ViewBinding implements Unbinder {
    private ApsmAmoyShopSelectionActivity target;

    private View goBackRlView;
    private View titleSearchLlView;

    @UiThread
    public ApsmAmoyShopSelectionActivity_ViewBinding(ApsmAmoyShopSelectionActivity target) {
        // The one-argument form binds against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApsmAmoyShopSelectionActivity_ViewBinding(final ApsmAmoyShopSelectionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ApsmAmoyShopSelectionGoBackRl, "field 'ApsmAmoyShopSelectionGoBackRl' and method 'onViewClicked'");
        target.ApsmAmoyShopSelectionGoBackRl = Utils.castView(view, R.id.ApsmAmoyShopSelectionGoBackRl, "field 'ApsmAmoyShopSelectionGoBackRl'", RelativeLayout.class);
        // Kept so that unbind can remove this listener later.
        goBackRlView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.ApsmAmoyShopSelectionTitleMediumBoldTextView = Utils.findRequiredViewAsType(source, R.id.ApsmAmoyShopSelectionTitleMediumBoldTextView, "field 'ApsmAmoyShopSelectionTitleMediumBoldTextView'", MediumBoldTextView.class);
        target.ApsmAmoyShopSelectionTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.ApsmAmoyShopSelectionTypeRecyclerView, "field 'ApsmAmoyShopSelectionTypeRecyclerView'", RecyclerView.class);
        target.ApsmAmoyShopSelectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.ApsmAmoyShopSelectionRecyclerView, "field 'ApsmAmoyShopSelectionRecyclerView'", PullLoadMoreRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ApsmAmoyShopSelectionTitleSearchLl, "field 'ApsmAmoyShopSelectionTitleSearchLl' and method 'onViewClicked'");
        target.ApsmAmoyShopSelectionTitleSearchLl = Utils.castView(view, R.id.ApsmAmoyShopSelectionTitleSearchLl, "field 'ApsmAmoyShopSelectionTitleSearchLl'", LinearLayout.class);
        titleSearchLlView = view;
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
        ApsmAmoyShopSelectionActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ApsmAmoyShopSelectionGoBackRl = null;
        target.ApsmAmoyShopSelectionTitleMediumBoldTextView = null;
        target.ApsmAmoyShopSelectionTypeRecyclerView = null;
        target.ApsmAmoyShopSelectionRecyclerView = null;
        target.ApsmAmoyShopSelectionTitleSearchLl = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        goBackRlView.setOnClickListener(null);
        goBackRlView = null;
        titleSearchLlView.setOnClickListener(null);
        titleSearchLlView = null;
    }
}
