/*
 * Presenter for the personal center screen that sends two POST requests, one for user info and one
 * for member purchase, and routes the replies back to SaveMoneyMineView. Each request is built
 * with this object as its callback and its own RequestCode. handleResult compares that code to
 * decide which model Gson parses and which view method gets it. Every reply, success or failure,
 * first calls cancleDialog on the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SaveMoneyMineFragmentModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SaveMoneyMineParenter;
import com.norraren.allpeoplesavemoney.mine.view.SaveMoneyMineView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

/**
 * 省美 ————》 个人中心（云开发首页）
 */
public class SaveMoneyMineParenterImpl implements SaveMoneyMineParenter {
    private static final String TAG = "SaveMoneyMineParenterIm";
    private Context mContext;                   //上下文 用于数据的发送
    private SaveMoneyMineView mSaveMoneyMineView;   //省省美云开发个人中心需要的一系列控件

    /**
     * The view is kept for the presenter's lifetime and every callback uses it without a null
     * check.
     */
    public SaveMoneyMineParenterImpl(Context mContext, SaveMoneyMineView minFragment) {
        this.mContext = mContext;
        this.mSaveMoneyMineView = minFragment;
    }

    @Override
    public void getUserCenterInfo() {
        // No dialog is shown before this request, unlike getPayInfo.
        String url = "https://api.shop.example/Sougroup/User/get_user_info";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this, RequestCode.USER_GET_USER_INFO, mContext);
        params.post();
    }

    @Override
    public void getPayInfo(Map<String, String> data) {
        mSaveMoneyMineView.showDialog();
        String url = "https://api.shop.example/Sougroup/User/member_purchase";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this,
                RequestCode.USER_MEMBER_PURCHASE, mContext);
        // Only payment_key is read from the map and other entries are ignored; a missing key is
        // passed on as null.
        params.setOneParams("payment_key", data.get("payment_key"));
        params.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mSaveMoneyMineView.cancleDialog();
        // Codes are compared with equals, so any other code does nothing beyond the dialog being
        // cancelled.
        if (RequestCode.USER_GET_USER_INFO.equals(requestCode)) {
            SaveMoneyMineFragmentModel model = new Gson().fromJson(result, SaveMoneyMineFragmentModel.class);
            mSaveMoneyMineView.getUserCenterInfoSuccess(model);
        } else if (RequestCode.USER_MEMBER_PURCHASE.equals(requestCode)) {
            SmForMembershipPrivilegesPayModel model = new Gson().fromJson(result, SmForMembershipPrivilegesPayModel.class);
            mSaveMoneyMineView.getPayInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mSaveMoneyMineView.cancleDialog();
    }
}
