/*
 * Page that asks the server on every resume whether the account follows the public account, and
 * closes itself once the reply says it does. The request runs in onResume, so coming back from
 * another app re-checks the state. Failures are ignored, and the back button simply finishes.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.SharedBeforeHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定微信
 */
public class  BindWXActivity extends BaseNewSuperActivity{

    /**
     * 返回键
     */
    public ImageView back_img;

    private TextView title_tv;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.bind_wx_ativity;
    }

    @Override
    protected void initData() {
        title_tv.setText("绑定微信");
    }
    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
    }

    @Override
    protected void processLogic() {

    }


    /**
     * Checking on every resume, not once in initData, picks up a subscription made while the user
     * was in another app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfo();

    }

    private void getInfo() {
        // The reply is handled by handleResult under ADVER_CHECK_SUBSCRIBE.
        SharedBeforeHttp sh= new SharedBeforeHttp("https://api.shop.example/Frontserver/Advert/check_subscribe", BindWXActivity.this, RequestCode.ADVER_CHECK_SUBSCRIBE, BindWXActivity.this);
        sh.post();
    }

    @Override
    public void handleResult(String jsonString, RequestCode requestCode) {
        if (RequestCode.ADVER_CHECK_SUBSCRIBE.equals(requestCode)) {
            getInfoResult(jsonString);
        }
    }

    /**
     * A failed check leaves the page open and is not retried until the next resume.
     */
    @Override
    public void handleFailure(String errMsg, RequestCode requestCode) {

    }

    private void getInfoResult(String jsonString) {

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                // optJSONObject returns null when "data" is missing or not an object; obj.length()
                // then throws, and the generic Exception catch absorbs it, leaving the page open.
                JSONObject obj = jsonObject.optJSONObject("data");
                if (obj.length() > 0) {
                    // Any value other than the string "1", including a missing key (optString
                    // gives ""), keeps the page open.
                    String issubscribe = obj.optString("is_subscribe");
                    // 已关注公众号时关闭页面
                    if ("1".equals(issubscribe)) {
                        finish();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
        }
    }
}
