/*
 * Butter Knife binding that assigns and later clears the one view field of SearchGoodActivity. The
 * one-argument constructor searches the window's decor view, and findRequiredView fails if the id
 * is absent. unbind nulls the field and the target.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class SearchGoodActivity_ViewBinding implements Unbinder {
    private SearchGoodActivity target;

    @UiThread
    public SearchGoodActivity_ViewBinding(SearchGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchGoodActivity_ViewBinding(SearchGoodActivity target, View source) {
        this.target = target;

        target.faststoreSearchgoodsdetailsBackview = Utils.findRequiredView(source, R.id.faststore_searchgoodsdetails_backview, "field 'faststoreSearchgoodsdetailsBackview'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchGoodActivity target = this.target;
        // The null target marks an already unbound binding, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.faststoreSearchgoodsdetailsBackview = null;
    }
}
