/*
 * Connects SmBuyCardSuccessActivity to its views. It looks up three required views by id, stores
 * them in the activity's fields, and sends clicks on two of them to onViewClicked through
 * DebouncingOnClickListener. Each constructor binds exactly once. unbind undoes the binding
 * exactly once: it nulls the activity's fields and detaches both listeners. The two view fields
 * keep their own references to the clickable views, so their listeners can still be removed after
 * the activity's fields are cleared.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmBuyCardSuccessActivity_ViewBinding implements Unbinder {
    private SmBuyCardSuccessActivity target;

    /**
     * These hold the two clickable views so unbind can detach their listeners; the number in each
     * name is used only as an identifier.
     */
    private View view2131493096;
    private View view2131493150;

    @UiThread
    public SmBuyCardSuccessActivity_ViewBinding(SmBuyCardSuccessActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmBuyCardSuccessActivity_ViewBinding(final SmBuyCardSuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The message names both the field and the
        // click method, so the error points at what needed the view.
        view = Utils.findRequiredView(source, R.id.apsTitleBackLl, "field 'apsTitleBackLl' and method 'onViewClicked'");
        target.apsTitleBackLl = Utils.castView(view, R.id.apsTitleBackLl, "field 'apsTitleBackLl'", LinearLayout.class);
        view2131493096 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.apsTitleTv = Utils.findRequiredViewAsType(source, R.id.apsTitleTv, "field 'apsTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apsmBuyCardSuccessLookOrderTv, "field 'apsmBuyCardSuccessLookOrderTv' and method 'onViewClicked'");
        target.apsmBuyCardSuccessLookOrderTv = Utils.castView(view, R.id.apsmBuyCardSuccessLookOrderTv, "field 'apsmBuyCardSuccessLookOrderTv'", TextView.class);
        view2131493150 = view;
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
        SmBuyCardSuccessActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.apsTitleBackLl = null;
        target.apsTitleTv = null;
        target.apsmBuyCardSuccessLookOrderTv = null;

        // Removing the listeners means the views no longer reach the activity through their click
        // handlers.
        view2131493096.setOnClickListener(null);
        view2131493096 = null;
        view2131493150.setOnClickListener(null);
        view2131493150 = null;
    }
}
