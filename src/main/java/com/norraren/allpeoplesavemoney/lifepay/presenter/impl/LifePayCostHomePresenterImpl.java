/*
 * Drives the life-payment home screen by sending three kinds of POST request and turning the
 * replies into view calls. Each request method shows the view's dialog, builds a
 * PublicFastStoreSuperParams with an endpoint, this presenter and a RequestCode, fills in named
 * parameters and posts. Replies come back through handleResult or handleFailure, and both dismiss
 * the dialog. handleResult then picks the view callback by matching the RequestCode the request
 * was sent with.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;
import com.norraren.allpeoplesavemoney.lifepay.presenter.LifePayCostHomePresenter;
import com.norraren.allpeoplesavemoney.lifepay.view.LifePayCostHomeView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LifePayCostHomePresenterImpl implements LifePayCostHomePresenter{

    /**
     * The screen that receives every callback; it is set once in the constructor and never cleared
     * here.
     */
    private LifePayCostHomeView mLifePayCostHomeView;
    /**
     * Only handed on to each request object.
     */
    private Context mContext;

    public LifePayCostHomePresenterImpl(LifePayCostHomeView lifePayCostHomeView, Context context) {
        mLifePayCostHomeView = lifePayCostHomeView;
        mContext = context;
    }

    @Override
    public void handleFailure(String result, RequestCode requestFlag) {
        // A failed request only closes the progress dialog; the view gets no error callback.
        mLifePayCostHomeView.cancleDialog();
    }

    @Override
    public void handleResult(String result,RequestCode requestFlag) {
        // The dialog is closed before dispatch, so it also closes for a request code that none of
        // the branches match.
        mLifePayCostHomeView.cancleDialog();
        Gson gson = new Gson();
        if (RequestCode.LIFE_PAY_MENT_INDEX_HOME.equals(requestFlag)) {//生活缴费首页初始化请求结果
            // Gson maps the whole reply onto the model, and the model goes to the view as it is.
            LifePayCostHomeModle lifePayCostHomeModle = gson.fromJson(result, LifePayCostHomeModle.class);
            mLifePayCostHomeView.getLifePayCostHomeData(lifePayCostHomeModle);
        }else if (RequestCode.LIFE_PAY_MENT_ACCOUNT_DELETE.equals(requestFlag)) {//删除户号
            // The reply body is not read here: every delete reply that reaches this branch is
            // passed on as an empty string.
            mLifePayCostHomeView.deleteLifePayCostAccountData("");
        }else if (RequestCode.LIFE_PAY_MENT_CEB_ACCOUNT_GET.equals(requestFlag)) {//获取户号信息
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject data = jsonObject.getJSONObject("data");
                // optString returns an empty string when the key is absent, so the view is still
                // called; the full raw reply is passed alongside.
                String show_no_arrears = data.optString("show_no_arrears");
                mLifePayCostHomeView.addAcountSuccess(show_no_arrears, result);
            } catch (JSONException e) {
                // Malformed JSON or a reply without a data object is only logged, and
                // addAcountSuccess is not called.
                e.printStackTrace();
            }
        }
    }

    /**
     * 生活缴费首页初始化请求
     * @param map
     */
    @Override
    public void getLifePayCostHomePresenter(Map<String, String> map) {
        mLifePayCostHomeView.showDialog();
        // Tagged with LIFE_PAY_MENT_INDEX_HOME so that handleResult routes the reply to
        // getLifePayCostHomeData.
        PublicFastStoreSuperParams publicSuperParams = new PublicFastStoreSuperParams(
                "https://api.shop.example/group/LifePaymentMerge/index",
                this,
                RequestCode.LIFE_PAY_MENT_INDEX_HOME,
                mContext);
        // A key missing from the map gives a null value here.
        publicSuperParams.setOneParams("longitude",map.get("longitude"));
        publicSuperParams.setTwoParams("latitude",map.get("latitude"));
        publicSuperParams.setThreeParams("city",map.get("city"));
        publicSuperParams.setFiveParams("region_id",map.get("region_id"));
        publicSuperParams.post();
    }


    /**
     * 删除户号
     * @param account_id
     */
    @Override
    public void deleteLifePayCostHomePresenter(String account_id) {
        mLifePayCostHomeView.showDialog();
        PublicFastStoreSuperParams publicSuperParams = new PublicFastStoreSuperParams(
                "https://api.shop.example/group/LifePaymentMerge/account_del",
                this,
                RequestCode.LIFE_PAY_MENT_ACCOUNT_DELETE,
                mContext);
        // The reply ends in deleteLifePayCostAccountData through the LIFE_PAY_MENT_ACCOUNT_DELETE
        // branch.
        publicSuperParams.setOneParams("account_id",account_id);
        publicSuperParams.post();
    }

    /**
     * 获取缴费账户信息
     * @param map
     */
    @Override
    public void getAccountInfo(Map<String, String> map) {
        mLifePayCostHomeView.showDialog();
        PublicFastStoreSuperParams publicSuperParams = new PublicFastStoreSuperParams(
                "https://api.shop.example/group/LifePaymentMerge/account_get",
                this,
                RequestCode.LIFE_PAY_MENT_CEB_ACCOUNT_GET,
                mContext);
        // The caller must put account_id and request_times in the map; a missing key yields null.
        publicSuperParams.setOneParams("account_id",map.get("account_id"));
        publicSuperParams.setTwoParams("request_times",map.get("request_times"));
        publicSuperParams.post();
    }
}
