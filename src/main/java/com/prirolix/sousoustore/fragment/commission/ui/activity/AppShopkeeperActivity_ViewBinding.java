/*
 * Links AppShopkeeperActivity's annotated fields to views found under a root view and sends
 * back-button clicks to onViewClicked, then clears all of this on unbind. The one-argument
 * constructor uses the window's decor view as that root. Only the first call to unbind works, and
 * any later call throws IllegalStateException.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;

public class AppShopkeeperActivity_ViewBinding implements Unbinder {
    private AppShopkeeperActivity target;

    /**
     * Holds the back-button view so unbind can remove its click listener.
     */
    private View view2131297128;

    @UiThread
    public AppShopkeeperActivity_ViewBinding(AppShopkeeperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppShopkeeperActivity_ViewBinding(final AppShopkeeperActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail, with this text naming the field and method in the
        // error.
        view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
        target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
        view2131297128 = view;
        // The debouncing listener drops a second click that follows closely, so onViewClicked does
        // not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
        target.appShopkeeperRecyclerView = Utils.findRequiredViewAsType(source, R.id.appShopkeeperRecyclerView, "field 'appShopkeeperRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppShopkeeperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing the views makes any repeated unbind hit the check
        // above.
        this.target = null;

        target.apsTitleBackLl = null;
        target.apsTitleTv = null;
        target.appShopkeeperRecyclerView = null;

        // Removing the listener stops it from keeping a reference to the activity after unbinding.
        view2131297128.setOnClickListener(null);
        view2131297128 = null;
    }
}
