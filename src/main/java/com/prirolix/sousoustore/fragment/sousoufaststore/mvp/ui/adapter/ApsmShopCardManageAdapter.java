/*
 * Binds shop-card box rows that show the main code, the remaining count and an alert message, with
 * alternating row backgrounds. Status "1" rows get black text and a selected or unselected icon.
 * Other rows are greyed with a tips icon and show the alert text only while is_select is true.
 * Taps on the row background are forwarded as child clicks.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmShopCardManageBean;

public class ApsmShopCardManageAdapter extends BaseQuickAdapter<ApsmShopCardManageBean.DataBean.BoxListBean, BaseViewHolder> {


    public ApsmShopCardManageAdapter() {
        super(R.layout.item_apsm_shop_card_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmShopCardManageBean.DataBean.BoxListBean item) {
        helper.setText(R.id.item_apsm_shop_card_name, item.getMain_code())
                .setText(R.id.item_apsm_shop_card_num, item.getRemain_num())
                .setText(R.id.item_apsm_shop_card_tips_tv, item.getAlert_message())
                .addOnClickListener(R.id.item_apsm_shop_card_bg);
        // Even layout positions get grey #F5F5F5 and odd ones white, which stripes rows 0, 2 and
        // 4. Both branches run, so a recycled holder's old colour is overwritten.
        if(helper.getLayoutPosition() %2 == 0){
            helper.getView(R.id.item_apsm_shop_card_bg).setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else{
            helper.getView(R.id.item_apsm_shop_card_bg).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // getStatus() must not be null, because equals is called on it. Any value other than "1"
        // takes the greyed branch.
        if(item.getStatus().equals("1")){
            ((TextView)helper.getView(R.id.item_apsm_shop_card_name)).setTextColor(Color.parseColor("#000000"));
            ((TextView)helper.getView(R.id.item_apsm_shop_card_num)).setTextColor(Color.parseColor("#000000"));
            if(item.isIs_select()){
                ((ImageView)helper.getView(R.id.item_apsm_shop_card_icon)).setBackgroundResource(R.drawable.item_shop_card_selected_icon);
            }else{
                ((ImageView)helper.getView(R.id.item_apsm_shop_card_icon)).setBackgroundResource(R.drawable.item_shop_card_select_no_icon);
            }
            // Hiding the tip and clearing its background with resource 0 undoes the tip that a
            // holder recycled from a selected non-"1" row may still carry.
            helper.getView(R.id.item_apsm_shop_card_tips_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_apsm_shop_card_tips_tv).setBackgroundResource(0);
        }else{
            ((ImageView)helper.getView(R.id.item_apsm_shop_card_icon)).setBackgroundResource(R.drawable.item_shop_card_tips_icon);
            ((TextView)helper.getView(R.id.item_apsm_shop_card_name)).setTextColor(Color.parseColor("#919191"));
            ((TextView)helper.getView(R.id.item_apsm_shop_card_num)).setTextColor(Color.parseColor("#919191"));
            // In the greyed state, only a selected row reveals the alert text, on its bubble
            // background.
            if(item.isIs_select()){
                helper.getView(R.id.item_apsm_shop_card_tips_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_apsm_shop_card_tips_tv).setBackgroundResource(R.drawable.apsm_shop_card_tips_bg_icon);
            }else{
                helper.getView(R.id.item_apsm_shop_card_tips_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_apsm_shop_card_tips_tv).setBackgroundResource(0);
            }
        }


    }
}
