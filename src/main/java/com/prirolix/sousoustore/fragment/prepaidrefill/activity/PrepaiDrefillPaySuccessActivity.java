/*
 * Shows the details of a successful phone top-up. initData reads the number, amount, support phone
 * and a success message from the launching Intent. It shows the number split into 3-4-4 digit
 * groups and the message with its middle part coloured orange. Tapping the message opens the
 * dialer with the support number, and both the OK button and the title back area close the screen.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;

/**
 * PrepaiDrefillPaySuccessActivity
 *
 * @function __话费 - 充值成功详情页面
 */
public class PrepaiDrefillPaySuccessActivity extends BaseNewSuperActivity {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.activity_prepaidrefill_pay_mobile)
    TextView activityPrepaidrefillPayMobile;
    @BindView(R.id.activity_prepaidrefill_pay_price)
    TextView activityPrepaidrefillPayPrice;
    @BindView(R.id.activity_prepaidrefill_pay_ok)
    TextView activityPrepaidrefillPayOk;
    @BindView(R.id.activity_prepaidrefill_pay_textcontext)
    TextView activity_prepaidrefill_pay_textcontext;

    /**
     * Set in initData and read later by the click handler to build the dial URI.
     */
    private String kefuIphone;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_prepaidrefill_paysuccess_layout;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("充值详情");
        Intent mIntent = getIntent();
        String mobile    = mIntent.getStringExtra("mobile");
        String price    = mIntent.getStringExtra("price");
        kefuIphone    = mIntent.getStringExtra("kefuIphone");
        String success_desc    = mIntent.getStringExtra("success_desc");

        // Addblank needs at least 11 characters once spaces are removed; a null or shorter mobile
        // extra throws here.
        activityPrepaidrefillPayMobile.setText(Addblank(mobile));
        activityPrepaidrefillPayPrice.setText(price+"元");
        if(!TextUtils.isEmpty(success_desc)){
            // The message is split on literal asterisks, e.g. "Call *400* now" gives ["Call ",
            // "400", " now"] and the middle piece is coloured. split drops trailing empty pieces,
            // so "a*b*" gives only two parts and the text is left as it is.
            String[] list=success_desc.split("\\*");
            if(list.length>2){
                activity_prepaidrefill_pay_textcontext.setText(Html.fromHtml(list[0]+"<font color='#F66C00'>"+list[1]+"</font>"+list[2]));
            }
        }
    }

    private String Addblank(String mobileNmber){
        // Strips spaces, then keeps only the first 11 characters in 3-4-4 groups, e.g.
        // "13800138000" becomes "138 0013 8000".
        return    mobileNmber.replaceAll(" ","").substring(0, 3)+" "+mobileNmber.replaceAll(" ","").substring(3, 7)+" "+mobileNmber.replaceAll(" ","").substring(7, 11);
    }

    @OnClick({R.id.apsTitleBackLl,R.id.activity_prepaidrefill_pay_ok,R.id.activity_prepaidrefill_pay_textcontext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_prepaidrefill_pay_textcontext:
                 // ACTION_DIAL only fills in the dialer and does not place the call, so the call
                 // permission is not needed.
                 startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+kefuIphone)));
            break;
            case R.id.activity_prepaidrefill_pay_ok:
                finish();
                break;
            case R.id.apsTitleBackLl:
                finish();
                break;
        }
    }
}
