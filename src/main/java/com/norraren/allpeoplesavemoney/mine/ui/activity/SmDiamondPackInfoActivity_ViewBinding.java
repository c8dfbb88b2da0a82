/*
 * Butter Knife view binding for SmDiamondPackInfoActivity: the constructor looks up each bound
 * view by id in the source view and assigns it to the matching activity field, and unbind clears
 * those fields again. A lookup throws when a view is missing or of the wrong type.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmDiamondPackInfoActivity_ViewBinding implements Unbinder {
    private SmDiamondPackInfoActivity target;

    @UiThread
    public SmDiamondPackInfoActivity_ViewBinding(SmDiamondPackInfoActivity target) {
        // With no source given, the activity's whole decor view is searched, so the ids must be in
        // the layout set as content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SmDiamondPackInfoActivity_ViewBinding(SmDiamondPackInfoActivity target, View source) {
        this.target = target;

        // Each lookup names the field in its error message, for example "field 'saveMoneyBackRl'",
        // when the id is absent or the cast fails.
        target.saveMoneyBackRl = Utils.findRequiredViewAsType(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
        target.apsm_diamond_info_title = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_info_title, "field 'apsm_diamond_info_title'", RelativeLayout.class);
        target.apsm_diamond_pack_info_bg = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_pack_info_bg, "field 'apsm_diamond_pack_info_bg'", RelativeLayout.class);
        target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
        target.apsm_diamond_pack_info_btn = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_pack_info_btn, "field 'apsm_diamond_pack_info_btn'", TextView.class);
        target.apsmDiamondPackInfoRv = Utils.findRequiredViewAsType(source, R.id.apsm_diamond_pack_info_rv, "field 'apsmDiamondPackInfoRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmDiamondPackInfoActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the six bound fields are cleared; the header views the activity found itself are
        // left as they are.
        target.saveMoneyBackRl = null;
        target.apsm_diamond_info_title = null;
        target.apsm_diamond_pack_info_bg = null;
        target.saveMoneyTitleTxt = null;
        target.apsm_diamond_pack_info_btn = null;
        target.apsmDiamondPackInfoRv = null;
    }
}
