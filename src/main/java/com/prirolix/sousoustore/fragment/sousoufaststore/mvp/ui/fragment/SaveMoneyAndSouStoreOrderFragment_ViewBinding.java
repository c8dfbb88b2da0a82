/*
 * Connects the fragment's annotated view fields to views found in the inflated layout, and clears
 * them again on unbind. The constructor looks up each field's view by id, and unbind is called
 * once, after the views are no longer used.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SaveMoneyAndSouStoreOrderFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null once unbind has run, which marks the
     * bindings as cleared.
     */
    private SaveMoneyAndSouStoreOrderFragment target;

    @UiThread
    public SaveMoneyAndSouStoreOrderFragment_ViewBinding(SaveMoneyAndSouStoreOrderFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist in source with the given type. A missing id or a
        // wrong class throws, with the quoted field name in the message.
        target.fragment_savemoney_allordertype_refreshlayout = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_refreshlayout, "field 'fragment_savemoney_allordertype_refreshlayout'", SwipeRefreshLayout.class);
        target.fragment_savemoney_allorderlist_rv = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allorderlist_rv, "field 'fragment_savemoney_allorderlist_rv'", RecyclerView.class);
        target.fragment_savemoney_allordertype_nonull = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_nonull, "field 'fragment_savemoney_allordertype_nonull'", RelativeLayout.class);
        target.fragment_savemoney_allordertype_popupwindowbg = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_popupwindowbg, "field 'fragment_savemoney_allordertype_popupwindowbg'", RelativeLayout.class);
        target.fragment_savemoney_allordertype_hint = Utils.findRequiredViewAsType(source, R.id.fragment_savemoney_allordertype_hint, "field 'fragment_savemoney_allordertype_hint'", ConstraintLayout.class);
        target.actvity_apsm_gasstation_details_importantnote_tv = Utils.findRequiredViewAsType(source, R.id.actvity_apsm_gasstation_details_importantnote_tv, "field 'actvity_apsm_gasstation_details_importantnote_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveMoneyAndSouStoreOrderFragment target = this.target;
        // A second unbind call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor so the fragment stops holding the old views.
        target.fragment_savemoney_allordertype_refreshlayout = null;
        target.fragment_savemoney_allorderlist_rv = null;
        target.fragment_savemoney_allordertype_nonull = null;
        target.fragment_savemoney_allordertype_popupwindowbg = null;
        target.fragment_savemoney_allordertype_hint = null;
        target.actvity_apsm_gasstation_details_importantnote_tv = null;
    }
}
