/*
 * Fetches the current user's profile, real-name verification status and whether new messages
 * exist, each through its own POST request that reports back to this presenter. Each request
 * carries a RequestCode, and handleResult uses that code to pick the model class Gson parses the
 * JSON into and the view callback that receives it. The three requests are independent and can be
 * made in any order. handleFailure does nothing, so a failed request produces no view callback.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentIsRealNameModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentMessageModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.SaveMoneyAndSouStoreUserFragmentPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SaveMoneyAndSouStoreUserFragmentView;
import com.prirolix.sousoustore.http.params.GetUserDataHttp;
import com.prirolix.sousoustore.http.params.HomeNewsHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 省钱搜搜用户界面数据获取
 */

public class SaveMoneyAndSouStoreUserFragmentPresenterImpl implements SaveMoneyAndSouStoreUserFragmentPresenter {

    /**
     * Handed to every HTTP helper this presenter builds; the presenter keeps no other state
     * besides the view.
     */
    private Context mContext;
    private SaveMoneyAndSouStoreUserFragmentView mView;

    public SaveMoneyAndSouStoreUserFragmentPresenterImpl(Context mContext, SaveMoneyAndSouStoreUserFragmentView mView){
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getUserInfo() {
        // The helper gets this presenter as its callback, so the response returns through
        // handleResult tagged with get_user_info.
        GetUserDataHttp getUserDataHttp = new GetUserDataHttp("https://www.shop-service.example/Frontserver/User/get_userinfo", this, RequestCode.get_user_info, mContext);
        getUserDataHttp.post();
    }

    @Override
    public void getIsRealName() {
        // Same pattern as getUserInfo, with IsRealNmae as the code that routes the reply to the
        // real-name branch.
        IsRealName isRealName = new IsRealName("https://www.shop-service.example/Frontserver/User/user_auth_status", this, RequestCode.IsRealNmae, mContext);
        isRealName.post();
    }

    @Override
    public void requestIsMessage() {
        HomeNewsHttp homeNewsHttp = new HomeNewsHttp("https://www.shop-service.example/Frontserver/Index/is_news", this, RequestCode.home_news, mContext);
        homeNewsHttp.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dispatch rests only on the code the request was built with; a code matching none of the
        // three branches is dropped without any view call, and a fresh Gson instance is made for
        // each response.
        if (RequestCode.get_user_info.equals(requestCode)){
            //获取数据
            SaveMoneyAndSouStoreUserFragmentInfoModel saveMoneyAndSouStoreUserFragmentInfoModel = new Gson().fromJson(result, SaveMoneyAndSouStoreUserFragmentInfoModel.class);
            mView.getUserInfoSuccess(saveMoneyAndSouStoreUserFragmentInfoModel);
        }else if (RequestCode.IsRealNmae.equals(requestCode)){
            //获取数据
            SaveMoneyAndSouStoreUserFragmentIsRealNameModel saveMoneyAndSouStoreUserFragmentIsRealNameModel = new Gson().fromJson(result, SaveMoneyAndSouStoreUserFragmentIsRealNameModel.class);
            // The view receives the parsed real-name status model exactly as Gson produced it; no
            // field is checked here.
            mView.getIsRealNameSuccess(saveMoneyAndSouStoreUserFragmentIsRealNameModel);
        }else if (RequestCode.home_news.equals(requestCode)){
            //是否有新消息 获取
            SaveMoneyAndSouStoreUserFragmentMessageModel saveMoneyAndSouStoreUserFragmentMessageModel = new Gson().fromJson(result, SaveMoneyAndSouStoreUserFragmentMessageModel.class);
            // The message flag model goes straight to the view; interpreting it is left to the
            // view.
            mView.requestIsMessageSuccess(saveMoneyAndSouStoreUserFragmentMessageModel);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
    }
}
