/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup uses Butter Knife's findRequiredViewAsType, which
 * throws an exception naming the field when the view is absent or has a different type, so every
 * id listed here must exist in the layout with the matching class.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyGridView;

public class DistributionNewApplyFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already cleared.
     */
    private DistributionNewApplyFragment target;

    @UiThread
    public DistributionNewApplyFragment_ViewBinding(DistributionNewApplyFragment target, View source) {
        this.target = target;

        // The quoted field description appears only in the error message when a lookup fails.
        target.newApsmApplySelectTypeTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_select_type_tv, "field 'newApsmApplySelectTypeTv'", TextView.class);
        target.newApsmApplySelectTypeRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_select_type_rl, "field 'newApsmApplySelectTypeRl'", RelativeLayout.class);
        target.newApsmApplyGroupNameEv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_group_name_ev, "field 'newApsmApplyGroupNameEv'", EditText.class);
        target.newApsmApplyManNameEv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_man_name_ev, "field 'newApsmApplyManNameEv'", EditText.class);
        target.newApsmApplyMobileEv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_mobile_ev, "field 'newApsmApplyMobileEv'", EditText.class);
        target.newApsmApplyPriceEv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_price_ev, "field 'newApsmApplyPriceEv'", EditText.class);
        target.newApsmApplyPriceRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_price_rl, "field 'newApsmApplyPriceRl'", RelativeLayout.class);
        // Both grids are bound as MyGridView, so the layout must declare that class for these two
        // ids.
        target.new_apsm_apply_contract_gv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_contract_gv, "field 'new_apsm_apply_contract_gv'", MyGridView.class);
        target.new_apsm_apply_pay_vou_gv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_pay_vou_gv, "field 'new_apsm_apply_pay_vou_gv'", MyGridView.class);
        target.newApsmApplyCardUpIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_card_up_iv, "field 'newApsmApplyCardUpIv'", ImageView.class);
        target.newApsmApplyCardUpDelIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_card_up_del_iv, "field 'newApsmApplyCardUpDelIv'", ImageView.class);
        target.apsmApplyCardUpLl = Utils.findRequiredViewAsType(source, R.id.apsm_apply_card_up_ll, "field 'apsmApplyCardUpLl'", LinearLayout.class);
        target.newApsmApplyCardDownIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_card_down_iv, "field 'newApsmApplyCardDownIv'", ImageView.class);
        target.newApsmApplyCardDownDelIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_card_down_del_iv, "field 'newApsmApplyCardDownDelIv'", ImageView.class);
        target.apsmApplyCardDownLl = Utils.findRequiredViewAsType(source, R.id.apsm_apply_card_down_ll, "field 'apsmApplyCardDownLl'", LinearLayout.class);
        target.newApsmApplySubmitTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_apply_submit_tv, "field 'newApsmApplySubmitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DistributionNewApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference before the fields makes a second unbind call throw on the
        // check above instead of running twice.
        this.target = null;

        // Every bound view field is reset to null, so the fragment keeps no references to the
        // views once its layout is gone.
        target.newApsmApplySelectTypeTv = null;
        target.newApsmApplySelectTypeRl = null;
        target.newApsmApplyGroupNameEv = null;
        target.newApsmApplyManNameEv = null;
        target.newApsmApplyMobileEv = null;
        target.newApsmApplyPriceEv = null;
        target.newApsmApplyPriceRl = null;
        target.new_apsm_apply_contract_gv = null;
        target.new_apsm_apply_pay_vou_gv = null;
        target.newApsmApplyCardUpIv = null;
        target.newApsmApplyCardUpDelIv = null;
        target.apsmApplyCardUpLl = null;
        target.newApsmApplyCardDownIv = null;
        target.newApsmApplyCardDownDelIv = null;
        target.apsmApplyCardDownLl = null;
        target.newApsmApplySubmitTv = null;
    }
}
