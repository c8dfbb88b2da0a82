/*
 * Screen shown after a payment, offering a back button and a button that leads to the address
 * form. initData reads order_id and use_type from the launching intent and keeps them in fields. A
 * click on the address button passes both values on to SmCompleteAnAddressActivity and closes this
 * screen.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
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

public class SmPaySuccessActivity extends BaseSaveMoneyActivity {

    @BindView(R.id.apsmRedTitleGoBackLl)
    RelativeLayout apsmRedTitleGoBackLl;
    @BindView(R.id.apsmRedTitleTv)
    TextView apsmRedTitleTv;
    @BindView(R.id.apsmPaySuccessGoAddressTv)
    TextView apsmPaySuccessGoAddressTv;
    @BindView(R.id.apsmPaySuccessTitle)
    RelativeLayout apsmPaySuccessTitle;
    /**
     * Copied from the intent in initData; it is null if the launcher omitted the extra, and that
     * null is then forwarded as is.
     */
    private String order_id;
    private String use_type;

    @Override
    protected void initData() {
        //设置沉浸式状态栏
        setBarPadding(apsmPaySuccessTitle, this);

        apsmRedTitleTv.setText("填写收卡地址");

        order_id = getIntent().getStringExtra("order_id");

        use_type = getIntent().getStringExtra("use_type");
    }

    @Override
    protected int setLayoutResouceId() {
        // Status-bar color and the layout flags are applied only on API 23 and above; older
        // devices keep the default bar.
        if (Build.VERSION.SDK_INT>=23) {
            View decorView = getWindow().getDecorView();
            // The layout-fullscreen flag makes the content draw under the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_pay_success;
    }

    /**
     * One handler serves both views and chooses its branch by view id.
     */
    @OnClick({R.id.apsmRedTitleGoBackLl,R.id.apsmPaySuccessGoAddressTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsmRedTitleGoBackLl) {
            finish();
        } else if (id == R.id.apsmPaySuccessGoAddressTv) {
            Intent intent = new Intent(this,SmCompleteAnAddressActivity.class);
            intent.putExtra("use_type",use_type);
            intent.putExtra("order_id",order_id);
            startActivity(intent);
            // Finishing after startActivity removes this screen from the back stack, so Back from
            // the address form skips it.
            finish();
        }
    }
}
