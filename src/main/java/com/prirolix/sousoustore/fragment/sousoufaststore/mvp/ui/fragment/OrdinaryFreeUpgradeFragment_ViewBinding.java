/*
 * Connects OrdinaryFreeUpgradeFragment's annotated fields to views found under a given root view
 * and routes clicks on the invite, save and copy buttons to onViewClicked. The constructor fills
 * every field and attaches the listeners. unbind reverses this by clearing the fields and
 * detaching the listeners, and it may run only once per binding.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyScrollView;

public class OrdinaryFreeUpgradeFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private OrdinaryFreeUpgradeFragment target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners.
     */
    private View view2131302123;
    private View view2131304184;
    private View view2131299723;

    @UiThread
    public OrdinaryFreeUpgradeFragment_ViewBinding(final OrdinaryFreeUpgradeFragment target, View source) {
        this.target = target;

        View view;
        target.ordinaryFreeUpgradeTipsIv = Utils.findRequiredViewAsType(source, R.id.ordinary_free_upgrade_tips_iv, "field 'ordinaryFreeUpgradeTipsIv'", ImageView.class);
        target.ordinaryFreeInviteRv = Utils.findRequiredViewAsType(source, R.id.ordinary_free_invite_rv, "field 'ordinaryFreeInviteRv'", RecyclerView.class);
        // Each clickable view is found as a plain View and then cast, so the same instance fills
        // the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.ordinary_free_invite_btn, "field 'ordinaryFreeInviteBtn' and method 'onViewClicked'");
        target.ordinaryFreeInviteBtn = Utils.castView(view, R.id.ordinary_free_invite_btn, "field 'ordinaryFreeInviteBtn'", TextView.class);
        view2131302123 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding to
        // onViewClicked, so a double tap does not start two saves or shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upgradeGroupQrcodeIv = Utils.findRequiredViewAsType(source, R.id.upgrade_group_qrcode_iv, "field 'upgradeGroupQrcodeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.upgrade_group_qrcode_save_btn, "field 'upgradeGroupQrcodeSaveBtn' and method 'onViewClicked'");
        target.upgradeGroupQrcodeSaveBtn = Utils.castView(view, R.id.upgrade_group_qrcode_save_btn, "field 'upgradeGroupQrcodeSaveBtn'", ImageView.class);
        view2131304184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.freeUpgradeCopyCodeTv = Utils.findRequiredViewAsType(source, R.id.free_upgrade_copy_code_tv, "field 'freeUpgradeCopyCodeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.free_upgrade_copy_code_btn, "field 'freeUpgradeCopyCodeBtn' and method 'onViewClicked'");
        target.freeUpgradeCopyCodeBtn = Utils.castView(view, R.id.free_upgrade_copy_code_btn, "field 'freeUpgradeCopyCodeBtn'", TextView.class);
        view2131299723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.upgradeGroupQrcodeTipsTv = Utils.findRequiredViewAsType(source, R.id.upgrade_group_qrcode_tips_tv, "field 'upgradeGroupQrcodeTipsTv'", TextView.class);
        target.ordinary_free_upgrade_one_tv = Utils.findRequiredViewAsType(source, R.id.ordinary_free_upgrade_one_tv, "field 'ordinary_free_upgrade_one_tv'", TextView.class);
        target.ordinary_free_upgrade_one_tv_bottom = Utils.findRequiredViewAsType(source, R.id.ordinary_free_upgrade_one_tv_bottom, "field 'ordinary_free_upgrade_one_tv_bottom'", TextView.class);
        target.ordinary_free_upgrade_two_tv = Utils.findRequiredViewAsType(source, R.id.ordinary_free_upgrade_two_tv, "field 'ordinary_free_upgrade_two_tv'", TextView.class);
        target.ordinary_free_my_scroll_v = Utils.findRequiredViewAsType(source, R.id.ordinary_free_my_scroll_v, "field 'ordinary_free_my_scroll_v'", MyScrollView.class);
        // These two are bound as plain View, since the fragment only sets their alpha and
        // visibility or reads their height.
        target.ordinary_free_upgrade_view = Utils.findRequiredView(source, R.id.ordinary_free_upgrade_view, "field 'ordinary_free_upgrade_view'");
        target.CenterHeaderImageViewBgOne = Utils.findRequiredView(source, R.id.CenterHeaderImageViewBgOne, "field 'CenterHeaderImageViewBgOne'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdinaryFreeUpgradeFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null releases the fragment's references to the old view hierarchy.
        target.ordinaryFreeUpgradeTipsIv = null;
        target.ordinaryFreeInviteRv = null;
        target.ordinaryFreeInviteBtn = null;
        target.upgradeGroupQrcodeIv = null;
        target.upgradeGroupQrcodeSaveBtn = null;
        target.freeUpgradeCopyCodeTv = null;
        target.freeUpgradeCopyCodeBtn = null;
        target.upgradeGroupQrcodeTipsTv = null;
        target.ordinary_free_upgrade_one_tv = null;
        target.ordinary_free_upgrade_one_tv_bottom = null;
        target.ordinary_free_upgrade_two_tv = null;
        target.ordinary_free_my_scroll_v = null;
        target.ordinary_free_upgrade_view = null;
        target.CenterHeaderImageViewBgOne = null;

        // Removing the listeners stops the old views from calling onViewClicked on the fragment
        // after unbinding.
        view2131302123.setOnClickListener(null);
        view2131302123 = null;
        view2131304184.setOnClickListener(null);
        view2131304184 = null;
        view2131299723.setOnClickListener(null);
        view2131299723 = null;
    }
}
