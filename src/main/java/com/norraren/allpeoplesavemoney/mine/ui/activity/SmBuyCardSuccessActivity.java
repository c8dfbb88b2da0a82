/*
 * Shows the page reached after paying for a shopping card. It sets the title, then lets the user
 * either close it or go on to the purchase order list.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

/**
 * 购物卡购买成功
 */

public class SmBuyCardSuccessActivity extends BaseSaveMoneyActivity {


    @Override
    protected int setLayoutResouceId() {
        // The layout must contain apsTitleBackLl, apsTitleTv and apsmBuyCardSuccessLookOrderTv,
        // because the binding treats each one as required.
        return R.layout.activity_bugcardsuccess;
    }

    @Override
    protected void initData() {
        // Relies on apsTitleTv being bound before initData runs.
        apsTitleTv.setText("支付成功");
    }


    @OnClick({R.id.apsTitleBackLl, R.id.apsmBuyCardSuccessLookOrderTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmBuyCardSuccessLookOrderTv:
                startActivity(new Intent(this, SmMyPurchaseOrderActivity.class));
                // Finishing after starting the order screen keeps this page from showing again
                // when the user backs out of the order list.
                finish();
                break;
        }
    }

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmBuyCardSuccessLookOrderTv)
    TextView apsmBuyCardSuccessLookOrderTv;

}
