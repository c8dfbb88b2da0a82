/*
 * Shows a customer-service contact screen with a fixed title and a number taken from the launching
 * intent's "service_wechat" extra. Tapping that number opens the phone dialer with the same value,
 * and tapping the back row closes the screen. The view fields are filled in by the binding class
 * before initData runs.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;

public class SmContactTheCustomerServiceActivity extends BaseSaveMoneyActivity {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmContactTheCustomerServiceTv)
    TextView apsmContactTheCustomerServiceTv;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_contact_the_customer_service;
    }

    @Override
    protected void initData() {
        // The title is set in code rather than in the layout, because the title views belong to a
        // shared title bar.
        apsTitleTv.setText("联系客服");
        apsmContactTheCustomerServiceTv.setText(getIntent().getStringExtra("service_wechat"));
        apsmContactTheCustomerServiceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed. The extra is read again here, so the dialer
                // gets the same value that is displayed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getIntent().getStringExtra("service_wechat")));
                startActivity(intent);
            }
        });
    }


    /**
     * This is bound in the binding class as a no-argument handler for the back row.
     */
    @OnClick({R.id.apsTitleBackLl})
    public void onViewClicked() {
        finish();
    }
}
