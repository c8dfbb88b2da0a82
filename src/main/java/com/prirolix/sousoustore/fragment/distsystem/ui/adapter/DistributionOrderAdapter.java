/*
 * Binds one application record per row. It shows the enterprise name, status, account type,
 * entrepreneur name, mobile number and submit time. The status badge is styled from a status code,
 * and the audit and cancel time lines appear only when those times are present. Taps on the row's
 * main container go out as child clicks rather than being handled here.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.distsystem.model.DistributionSystemBodel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class DistributionOrderAdapter extends BaseSaveMoneyAdapter<DistributionSystemBodel.DataBean,BaseViewHolder> {

    public DistributionOrderAdapter() {
        super(R.layout.item_distribiton_orderlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributionSystemBodel.DataBean item) {
        helper.setText(R.id.item_distribiton_orderlist_name,item.getEnterprise_name())
                .setText(R.id.item_distribiton_orderlist_status,item.getStatus_name())
                .setText(R.id.item_distribiton_orderlist_type,"账号类型："+item.getType_name())
                .setText(R.id.item_distribiton_orderlist_myname,"企业家姓名："+item.getEnterpriseer_name())
                .setText(R.id.item_distribiton_orderlist_mobile,"手机号："+item.getEnterpriseer_mobile())
                .setText(R.id.item_distribiton_orderlist_submit_time,"提交时间："+item.getAdd_time())
                .addOnClickListener(R.id.item_distribiton_orderlist_main);
        // Each of the codes "0" to "3" selects its own bordered background and matching text
        // colour for the status badge. Any other code sets neither, so the recycled view keeps the
        // styling it last had.
        if (TextUtils.equals(item.getStatus(),"0")){
            helper.setBackgroundRes(R.id.item_distribiton_orderlist_status,R.drawable.spam_solid_wh_corners_1_stroke_f66c00)
                    .setTextColor(R.id.item_distribiton_orderlist_status, ContextCompat.getColor(mContext,R.color.apsm_F66C00));
        }else if (TextUtils.equals(item.getStatus(),"1")){
            helper.setBackgroundRes(R.id.item_distribiton_orderlist_status,R.drawable.spam_solid_wh_corners_1_stroke_51a4e6)
                    .setTextColor(R.id.item_distribiton_orderlist_status, ContextCompat.getColor(mContext,R.color.apsm_51A4E6));
        }else if (TextUtils.equals(item.getStatus(),"2")){
            helper.setBackgroundRes(R.id.item_distribiton_orderlist_status,R.drawable.spam_solid_wh_corners_1_stroke_f06b66)
                    .setTextColor(R.id.item_distribiton_orderlist_status, ContextCompat.getColor(mContext,R.color.apsm_F06B66));
        }else if (TextUtils.equals(item.getStatus(),"3")){
            helper.setBackgroundRes(R.id.item_distribiton_orderlist_status,R.drawable.spam_solid_wh_corners_1_stroke_aaaaaa)
                    .setTextColor(R.id.item_distribiton_orderlist_status, ContextCompat.getColor(mContext,R.color.apsm_AAAAAA));
        }

        // Both branches are needed because holders are reused: a row without a check time must
        // hide a line shown for an earlier item.
        if (!TextUtils.isEmpty(item.getCheck_time())){
            helper.setText(R.id.item_distribiton_orderlist_audit_time,"审核时间："+item.getCheck_time())
                    .setVisible(R.id.item_distribiton_orderlist_audit_time,true);
        }else {
            helper.setVisible(R.id.item_distribiton_orderlist_audit_time,false);
        }


        // Same show-or-hide rule as the audit time, using the cancel time.
        if (!TextUtils.isEmpty(item.getCannel_time())){
            helper.setText(R.id.item_distribiton_orderlist_undo_time,"撤销时间："+item.getCannel_time())
                    .setVisible(R.id.item_distribiton_orderlist_undo_time,true);
        }else {
            helper.setVisible(R.id.item_distribiton_orderlist_undo_time,false);
        }
    }
}
