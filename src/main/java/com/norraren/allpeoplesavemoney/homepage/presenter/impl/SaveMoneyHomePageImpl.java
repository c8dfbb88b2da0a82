/*
 * Signs a user in through WeChat by chaining three requests. First an authorization code is
 * exchanged for an access token and openid. Those fetch the user profile, and then nickname,
 * avatar URL and unionid are posted with the stored mobile to the app's register endpoint. Each
 * request is built with this presenter and its own RequestCode. handleResult dispatches on that
 * code to start the next step, so the chain moves forward only through responses. The view's
 * dialog is shown at the first step and dismissed on any failure or when the register response
 * reaches the view.
 */
package com.norraren.allpeoplesavemoney.homepage.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.homepage.model.SaveMoneyGetWeChatInfo;
import com.norraren.allpeoplesavemoney.homepage.model.SaveMoneyUnionidAndOpenBean;
import com.norraren.allpeoplesavemoney.homepage.model.SaveMoneyWChatAndUserTokenBean;
import com.norraren.allpeoplesavemoney.homepage.presenter.SaveMoneyHomePagePrenter;
import com.norraren.allpeoplesavemoney.homepage.view.SaveMoneyHomePageView;
import com.norraren.allpeoplesavemoney.resources.Constants;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.HashMap;
import java.util.Map;

public class SaveMoneyHomePageImpl implements SaveMoneyHomePagePrenter {

    /**
     * Loaded once in the constructor; only its user mobile is read, when the register request is
     * built.
     */
    public ModulInfoEntity mModulInfoEntity;

    private Context mContext;

    private SaveMoneyHomePageView mSaveMoneyHomePageView;

    public SaveMoneyHomePageImpl(Context context, SaveMoneyHomePageView saveMoneyHomePageView) {
        this.mContext = context;
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);

        mSaveMoneyHomePageView = saveMoneyHomePageView;
    }

    @Override
    public void getUnionidAndOpenIdHttp(Map<String, String> map) {

        // The only place the dialog is shown; it stays up through all three requests until the
        // register result or a failure dismisses it.
        mSaveMoneyHomePageView.showDialog();

        PublicFastStoreSuperParams get = new PublicFastStoreSuperParams("https://api.weixin.qq.com/sns/oauth2/access_token", this, RequestCode.APSM_WX_GETOPENID, mContext);
        // The caller must put the code under the exact key mWeChatcode; a missing key yields null
        // here.
        get.setOneNoCodeParam("code", map.get("mWeChatcode"));
        get.setTwoNoCodeParam("appid", Constants.APSM_WECHAT_APP_ID);
        get.setThreeNoCodeParam("secret", Constants.APSM_WECHAT_APPSECRET);
        get.setFourNoCodeParam("grant_type", "authorization_code");
        get.get();
    }

    @Override
    public void getWeChatInfoHttp(Map<String, String> map) {
        PublicFastStoreSuperParams get = new PublicFastStoreSuperParams("https://api.weixin.qq.com/sns/userinfo", this, RequestCode.APSM_WX_USERINFO, mContext);
        get.setOneNoCodeParam("access_token", map.get("access_token"));
        get.setTwoNoCodeParam("openid", map.get("openid"));
        get.setThreeNoCodeParam("lang", "zh-CN");
        get.get();
    }

    @Override
    public void getRegisterHttp(Map<String, String> map) {

        // Unlike the first two steps, the mobile comes from mModulInfoEntity rather than the map,
        // so the value sent is whatever that entity holds when this runs.
        PublicFastStoreSuperParams post = new PublicFastStoreSuperParams("https://api.example/Sougroup/Login/app_wx_register", this, RequestCode.APSM_LOGIN_APPWXREGISTER, mContext);
        post.setOneParams("mobile", mModulInfoEntity.getUserMobile());
        post.setTwoParams("nickname", map.get("nickname"));
        post.setThreeParams("headimgurl", map.get("headimgurl"));
        post.setFourParams("unionid", map.get("unionid"));
        post.post();
    }


    @Override
    public void handleFailure(String result, RequestCode code) {
        // Failure at any step only dismisses the dialog; no later request starts and the view
        // never receives a bean.
        mSaveMoneyHomePageView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode code) {

        // Responses are matched by the RequestCode given when the request was built; a code
        // matching no branch is ignored.
        if (RequestCode.APSM_WX_GETOPENID.equals(code)) {
            Gson gson = new Gson();
            // JSON keys absent from the response leave bean fields null, and those nulls go into
            // the map for the next request.
            SaveMoneyUnionidAndOpenBean saveMoneyUnionidAndOpenBean = gson.fromJson(result, SaveMoneyUnionidAndOpenBean.class);

            Map<String, String> map = new HashMap<>();
            map.put("access_token", saveMoneyUnionidAndOpenBean.getAccess_token());
            map.put("openid", saveMoneyUnionidAndOpenBean.getOpenid());

            getWeChatInfoHttp(map);

        } else if (RequestCode.APSM_WX_USERINFO.equals(code)) {
            Gson gson = new Gson();
            SaveMoneyGetWeChatInfo saveMoneyGetWeChatInfo = gson.fromJson(result, SaveMoneyGetWeChatInfo.class);

            Map<String, String> map = new HashMap<>();
            map.put("nickname", saveMoneyGetWeChatInfo.getNickname());
            map.put("headimgurl", saveMoneyGetWeChatInfo.getHeadimgurl());
            map.put("unionid", saveMoneyGetWeChatInfo.getUnionid());

            getRegisterHttp(map);

        } else if (RequestCode.APSM_LOGIN_APPWXREGISTER.equals(code)) {

            Gson gson = new Gson();
            // Dismissed before parsing, so the dialog closes even if the register body fails to
            // parse.
            mSaveMoneyHomePageView.cancleDialog();
            SaveMoneyWChatAndUserTokenBean weChatAndUserTokenBean = gson.fromJson(result,SaveMoneyWChatAndUserTokenBean.class);
            mSaveMoneyHomePageView.getWeChatInfoAndUserToken(weChatAndUserTokenBean);
        }

    }
}
