/*
 * Connects NewFastStoreOrderActivity to its views with ButterKnife. The constructor finds the back
 * container, the title text and the RecyclerView in the source view and stores them in the
 * activity's fields, and unbind clears them again. Taps on the back container go through a
 * DebouncingOnClickListener to the activity's no-argument onClick(). Both binding and unbinding
 * are marked for the UI thread, and unbind may run only once.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewFastStoreOrderActivity_ViewBinding implements Unbinder {
    private NewFastStoreOrderActivity target;

    private View view7f090d79;

    @UiThread
    public NewFastStoreOrderActivity_ViewBinding(NewFastStoreOrderActivity target) {
        // With no source view given, every lookup searches the window's decor view, which holds
        // the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewFastStoreOrderActivity_ViewBinding(final NewFastStoreOrderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fragment_savemoney_allordertype_back, "field 'fragmentSavemoneyAllordertypeBack' and method 'onClick'");
        target.fragmentSavemoneyAllordertypeBack = Utils.castView(view, R.id.fragment_savemoney_allordertype_back, "field 'fragmentSavemoneyAllordertypeBack'", LinearLayout.class);
        // The view is kept so that unbind can remove the click listener from this same view.
        view7f090d79 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.fragmentSavemoneyAllordertypeTitle = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_title, "field 'fragmentSavemoneyAllordertypeTitle'", TextView.class);
        target.newfastStoreAllordertypeWorktypeRv = Utils.findRequiredViewAsType(source, R.id.newfast_store_allordertype_worktype_rv, "field 'newfastStoreAllordertypeWorktypeRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFastStoreOrderActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentSavemoneyAllordertypeBack = null;
        target.fragmentSavemoneyAllordertypeTitle = null;
        target.newfastStoreAllordertypeWorktypeRv = null;

        view7f090d79.setOnClickListener(null);
        view7f090d79 = null;
    }
}
