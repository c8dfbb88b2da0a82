/*
 * Shows a payment result page with a message passed as the "tips" extra and a second message shown
 * only for one VIP level; both controls close the page.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.baseutils.utils.CommonUtil;

public class ApsmLifepaySuccessActivity extends BaseSaveMoneyActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.life_pay_success_title)
    RelativeLayout life_pay_success_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_life_pay_success_tips)
    TextView apsmLifePaySuccessTips;
    @BindView(R.id.apsm_life_pay_success_tips_two)
    TextView apsm_life_pay_success_tips_two;
    @BindView(R.id.apsm_life_pay_success_btn)
    TextView apsmLifePaySuccessBtn;


    @Override
    protected int setLayoutResouceId() {
        // Same transparent status bar setup as the other pages on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            getWindow().setStatusBarColor(Color.TRANSPARENT);

            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_life_pay_success;
    }

    @Override
    protected void initView() {
        setBarPadding(life_pay_success_title, this);
        // A missing "tips" extra gives null, which TextView shows as empty text.
        apsmLifePaySuccessTips.setText(getIntent().getStringExtra("tips"));

        // The second message is visible only when the level string equals "3"; getVipLevel must
        // not return null here, or equals throws.
        if (mModulInfoEntity.getVipLevel().equals("3")) {
            apsm_life_pay_success_tips_two.setVisibility(View.VISIBLE);
        } else {
            apsm_life_pay_success_tips_two.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.apsm_life_pay_success_btn})
    public void onViewClicked(View view) {
        // The back area and the main button both just finish the page.
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
            case R.id.apsm_life_pay_success_btn:
                finish();
                break;
        }
    }
}
