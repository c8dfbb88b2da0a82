/*
 * Shows the payment-success screen for a commission order and keeps the order_id passed in by the
 * checkout screen. The back control only finishes it. The other button opens the order detail for
 * that id, finishes the confirmation and checkout screens through their static mActivity
 * references when set, and then finishes itself.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

public class GoodCommissionOrderPaySuccessActivity extends BaseSaveMoneyActivity {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.appCommissionPaySuccessTv)
    TextView appCommissionPaySuccessTv;
    private String order_id = "";

    @Override
    protected void initData() {
        // Stays null if the extra is absent, and is then passed on as a null extra.
        order_id = getIntent().getStringExtra("order_id");
        apsTitleTv.setText("支付成功");
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_pay_success_commission;
    }


    @OnClick({R.id.apsTitleBackLl, R.id.appCommissionPaySuccessTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.appCommissionPaySuccessTv:
                // The detail screen is started before the others close, so it is on top once they
                // finish; the null checks skip screens that hold no reference.
                startActivity(new Intent(this, SmCommissionSpellOrderDetailActivity.class).putExtra("order_id", order_id));
                if (SmCommissionSpellItSnappedUpAffirmActivity.mActivity != null)
                    SmCommissionSpellItSnappedUpAffirmActivity.mActivity.finish();
                if (GoodCommissionOrderPayActivity.mActivity != null)
                    GoodCommissionOrderPayActivity.mActivity.finish();
                finish();
                break;
        }
    }
}
