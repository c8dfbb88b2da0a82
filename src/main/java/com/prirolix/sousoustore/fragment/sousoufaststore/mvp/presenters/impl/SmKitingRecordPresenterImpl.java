/*
 * Requests the withdrawal record list page by page and hands the Gson-parsed model to the view. A
 * dialog is shown only for the first page, but it is dismissed on every result and failure,
 * including later pages where it was never shown.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingRecordModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmKitingRecordPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmKitingRecordView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

/**
 * 提现记录
 */

public class SmKitingRecordPresenterImpl implements SmKitingRecordPresenter {

    private Context mContext;
    private SmKitingRecordView mView;

    public SmKitingRecordPresenterImpl(Context context, SmKitingRecordView smKitingRecordView){
        this.mContext = context;
        this.mView = smKitingRecordView;
    }

    @Override
    public void getKitingRecordInfo(Map<String, String> params) {
        // TextUtils.equals accepts null, so a missing page key just skips the dialog; page "2"
        // also loads without one.
        if (TextUtils.equals(params.get("page"), "1")) {
            mView.showDialog();
        }

        PublicFastStoreSuperParams publicFastStoreSuperParams =  new PublicFastStoreSuperParams("https://www.shop-service.example/Sougroup/UserWithdrawal/get_withdrawals_record",this, RequestCode.WITHDRAW_WITHDRAW_LIST, mContext);
        // type and page are sent as the helper's first and second parameter pairs.
        publicFastStoreSuperParams.setOneParams("type", params.get("type"));
        publicFastStoreSuperParams.setTwoParams("page", params.get("page"));
        publicFastStoreSuperParams.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        // Only the withdrawal list code is handled; other codes still dismiss the dialog but reach
        // no view callback.
        if (RequestCode.WITHDRAW_WITHDRAW_LIST.equals(requestCode)){
            SmKitingRecordModel smKitingRecordModel = new Gson().fromJson(result, SmKitingRecordModel.class);
            mView.getKitingRecordInfoSuccess(smKitingRecordModel);
        }
    }
}
