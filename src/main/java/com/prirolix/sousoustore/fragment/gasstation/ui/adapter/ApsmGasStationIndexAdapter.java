/*
 * Binds each gas station entry to a row. The row loads the small logo with Glide, strikes through
 * the official price, shows or hides an earnings strip, and fills the name, prices, oil grade,
 * address and distance texts. Clicks on the main area and on the navigation view are registered on
 * the row, so the adapter's item-child click listener receives them. A host can call setmPosition
 * to force every visible row to rebind.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasstationHomePlatgasIndexModle;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class ApsmGasStationIndexAdapter extends BaseSaveMoneyAdapter<GasstationHomePlatgasIndexModle.DataBean.GasListBean, BaseViewHolder> {
    private int mPosition = 0;

    public ApsmGasStationIndexAdapter() {
        super(R.layout.adapter_gasstation_home_index);
    }

    /**
     * Stores the index, then calls notifyDataSetChanged, which makes the list rebind every visible
     * row through convert.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GasstationHomePlatgasIndexModle.DataBean.GasListBean item) {
        //加载logo
        Glide.with(mContext).load(item.getGaslogosmall()).into((ImageView) helper.getView(R.id.adapter_apsm_gasstation_homeindex_image));
        //在TextView中间添加横线
        TextView textView = helper.getView(R.id.adapter_apsm_gasstation_homeindex_internationalprice_tv);
        // This runs on every bind because rows are recycled. setFlags replaces the paint's whole
        // flag set with the strike-through flag alone.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //底部收益
        if (TextUtils.isEmpty(item.getIncome_amount())) {
            // An empty or null income string hides the strip; false here means gone. Both branches
            // set visibility so a recycled row never keeps the previous item's state.
            helper.setGone(R.id.adapter_apsm_gasstation_homeindex_bottom_earnings, false);
        } else {
            helper.setGone(R.id.adapter_apsm_gasstation_homeindex_bottom_earnings, true);
            //按"#"拆分, 中间部分加粗显示
            String[] ss = item.getIncome_amount().split("#");
            // Example: "Save #5# yuan" splits into "Save ", "5" and " yuan", giving "Save
            // <strong>5</strong> yuan". "a#b" renders with no tail. Any part after the third is
            // dropped. "a#" splits to one part, so it falls to the plain branch.
            if (ss.length > 1) {
                helper.setText(R.id.adapter_apsm_gasstation_homeindex_earnings_tv, Html.fromHtml(ss[0] + "<strong>" + ss[1] + "</strong>" + (ss.length > 2 ? ss[2] : "")));
            } else {
                helper.setText(R.id.adapter_apsm_gasstation_homeindex_earnings_tv, item.getIncome_amount());
            }
        }
        // The two clickable views are registered here so taps reach the item-child click listener.
        // The remaining fields are copied verbatim from the item.
        helper.addOnClickListener(R.id.adapter_apsm_gasstation_homeindex_main)
                .addOnClickListener(R.id.adapter_apsm_gasstation_homeindex_navigation)
                .setText(R.id.adapter_apsm_gasstation_homeindex_name, item.getGasname())//油站名称
                .setText(R.id.adapter_apsm_gasstation_homeindex_unitprice_tv, item.getCard_amount())//油站单位油价
                .setText(R.id.adapter_apsm_gasstation_homeindex_internationalprice_tv, item.getPriceofficial())//官方单位油价
                .setText(R.id.adapter_apsm_gasstation_homeindex_sousoulprice_tv, item.getPriceyfq())//优惠单位油价
                .setText(R.id.adapter_apsm_gasstation_homeindex_oilname_tv, item.getOilname())//油号
                .setText(R.id.adapter_apsm_gasstation_homeindex_distance_tv, item.getGasaddress())//地址
                .setText(R.id.adapter_apsm_gasstation_homeindex_accordingtoyou_tv, item.getDistance());//距离
    }

}
