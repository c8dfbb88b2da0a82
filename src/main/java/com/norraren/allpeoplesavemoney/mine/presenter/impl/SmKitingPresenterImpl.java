/*
 * Drives the withdrawal screen with three requests: sending a message to a mobile number, loading
 * withdrawal info for a consume_type, and submitting a withdrawal. Each request shows the view's
 * dialog and posts through PublicFastStoreSuperParams with this presenter as receiver and its own
 * RequestCode. handleResult closes the dialog and uses that code to choose which view callback
 * runs.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingInfoModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmKitingPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmKitingView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmKitingPresenterImpl implements SmKitingPresenter{

    private Context mContext;
    private SmKitingView mView;

    public SmKitingPresenterImpl(Context context , SmKitingView view){
        this.mContext = context;
        this.mView = view;
    }




    /**
     * 提现获取验证码
     */
    @Override
    public void getCode(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Login/send_message",this,RequestCode.LOGIN_SEND_MESSAGE,mContext);
        // Only the "mobile" entry of the map is read, and type is always sent as "1".
        params.setOneParams("type","1");
        params.setTwoParams("mobile",map.get("mobile"));
        params.post();
    }

    /**
     * 提现信息获取
     */
    @Override
    public void getKitingInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Withdraw/withdraw_index",this,RequestCode.WITHDRAW_WITHDRAW_INDEX,mContext);
        // Only consume_type is read from the map; handleResult parses the reply into
        // SmKitingInfoModel.
        params.setOneParams("consume_type",map.get("consume_type"));
        params.post();
    }

    /**
     * 发起提现信息
     */
    @Override
    public void getKiting(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Withdraw/withdraw_submit",this,RequestCode.WITHDRAW_WITHDRAW_SUBMIT,mContext);
        // Five entries are copied from the map by key: money, code, consume_type, account and
        // name. A missing key gives null from Map.get. withdraw_type does not come from the caller
        // and is always "2".
        params.setOneParams("money",map.get("money"));
        params.setTwoParams("code",map.get("code"));
        params.setThreeParams("consume_type",map.get("consume_type"));
        params.setFourParams("account",map.get("account"));
        params.setFiveParams("name",map.get("name"));
        params.setSixParams("withdraw_type","2");
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        mView.cancleDialog();
        // The submit and message replies pass no parsed body to the view; only the matching
        // success callback runs. Any other code just closes the dialog.
        if (RequestCode.WITHDRAW_WITHDRAW_INDEX.equals(code)){
            SmKitingInfoModel model = new Gson().fromJson(str, SmKitingInfoModel.class);
            mView.getKitingInfoSuccess(model);
        }else if (RequestCode.WITHDRAW_WITHDRAW_SUBMIT.equals(code)){
            mView.getKitingSuccess();
        }else if (RequestCode.LOGIN_SEND_MESSAGE.equals(code)){
            mView.getCodeSuccess();
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        // On failure the dialog is closed and nothing else is reported to the view, whatever the
        // code.
        mView.cancleDialog();
    }
}
