/*
 * Connects SmLogisticsActivity's RecyclerView and close-button ImageView fields to views found by
 * id, using the window's decor view as the default search root. The constructor must run after the
 * content view is set, because a missing or mistyped view makes it fail. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmLogisticsActivity_ViewBinding implements Unbinder {
    private SmLogisticsActivity target;

    @UiThread
    public SmLogisticsActivity_ViewBinding(SmLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmLogisticsActivity_ViewBinding(SmLogisticsActivity target, View source) {
        this.target = target;

        target.apsmLogisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.apsmLogisticsRecyclerView, "field 'apsmLogisticsRecyclerView'", RecyclerView.class);
        target.apsmLogisticsCloseImageView = Utils.findRequiredViewAsType(source, R.id.apsmLogisticsCloseImageView, "field 'apsmLogisticsCloseImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmLogisticsActivity target = this.target;
        // Clearing target first makes any later call to unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.apsmLogisticsRecyclerView = null;
        target.apsmLogisticsCloseImageView = null;
    }
}
