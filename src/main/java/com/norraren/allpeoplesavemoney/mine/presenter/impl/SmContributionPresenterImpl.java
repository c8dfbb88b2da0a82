/*
 * Presenter for contribution card usage: it loads the overview for a store user's mobile and
 * submits an exchange of contribution value. Neither request shows or hides a dialog. Replies
 * reach handleResult by RequestCode. The overview is parsed with Gson into SmContributionModel.
 * The exchange reply is read by hand with org.json to pull out the rt field and data.message and
 * pass both strings to the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmContributionPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmContributionView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员购云开发——》 我的——》 贡献卡使用详情
 */
public class SmContributionPresenterImpl implements SmContributionPresenter {
    private Context mContext;
    private SmContributionView mView;
    public SmContributionPresenterImpl(Context mContext, SmContributionView mView) {
        this.mContext=mContext;
        this.mView=mView;
    }
    //获取 贡献卡使用详情（首页）
    @Override
    public void getContributionInfo(String store_user_mobile) {
        String url= "https://api.shop.example/Sougroup/Contribution/index";
        PublicFastStoreSuperParams request=new PublicFastStoreSuperParams(url,this,RequestCode.CONTRIBUTION_INDEX,mContext);
        request.setOneParams("store_user_mobile",store_user_mobile);
        request.post();
    }

    /**
     * Sends store_user_mobile and contribution_value as the first two parameters; the reply is
     * handled in the CONTRIBUTION_EXCHANGE branch of handleResult.
     */
    @Override
    public void submitContribution(String store_user_mobile, String contribution_value) {
        String url= "https://api.shop.example/Sougroup/Contribution/exchange";
        PublicFastStoreSuperParams request=new PublicFastStoreSuperParams(url,this,RequestCode.CONTRIBUTION_EXCHANGE,mContext);
        request.setOneParams("store_user_mobile",store_user_mobile);
        request.setTwoParams("contribution_value",contribution_value);
        Log.e("x3","store_user_mobile"+store_user_mobile+"..."+contribution_value);
        request.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.CONTRIBUTION_INDEX.equals(requestCode)){
            SmContributionModel smContributionModel=new Gson().fromJson(result,SmContributionModel.class);
            mView.getContributionInfoSuccess(smContributionModel);
        }else if (RequestCode.CONTRIBUTION_EXCHANGE.equals(requestCode)){
            try {
                JSONObject jsonObject=new JSONObject(result);
                // optString returns an empty string when rt is absent instead of throwing, so only
                // a body that is not valid JSON raises the JSONException caught below.
                String rt=jsonObject.optString("rt");
                JSONObject jsonObject1=jsonObject.optJSONObject("data");
                String message=jsonObject1.optString("message");
                mView.submitContributionSuccess(message,rt);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Failures are ignored: no view method is called.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }
}
