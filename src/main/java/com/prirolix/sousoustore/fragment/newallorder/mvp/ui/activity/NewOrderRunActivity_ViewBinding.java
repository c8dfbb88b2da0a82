/*
 * Binds NewOrderRunActivity's back container and title text with ButterKnife. Taps on the back
 * container go through a DebouncingOnClickListener to the activity's no-argument onClick(), which
 * finishes the activity. unbind sets both fields to null, removes the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class NewOrderRunActivity_ViewBinding implements Unbinder {
    private NewOrderRunActivity target;

    private View view7f090845;

    @UiThread
    public NewOrderRunActivity_ViewBinding(NewOrderRunActivity target) {
        // With no source view given, every lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewOrderRunActivity_ViewBinding(final NewOrderRunActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onClick'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        // The view is kept only so that unbind can remove this click listener.
        view7f090845 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewOrderRunActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.title_tv = null;

        view7f090845.setOnClickListener(null);
        view7f090845 = null;
    }
}
