/*
 * Loads discount details and submits a discount purchase as PublicFastStoreSuperParams POST
 * requests. Each request method shows the view's dialog, then tags its request with this presenter
 * and a RequestCode. handleResult and handleFailure both close the dialog. On success,
 * handleResult branches on that code, parses the JSON body with Gson into the matching model and
 * hands it to the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmNotSufficientFundsPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmNotSufficientFundsView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmNotSufficientFundsPresenterImpl implements SmNotSufficientFundsPresenter {

    private Context mContext;
    private SmNotSufficientFundsView mView;

    public SmNotSufficientFundsPresenterImpl(Context context,SmNotSufficientFundsView view){
        this.mContext=context;
        this.mView=view;
    }

    @Override
    public void getInfo(String type) {
        // The dialog is shown before posting, and handleResult or handleFailure is where it gets
        // cancelled, so both callbacks must keep calling cancleDialog.
        mView.showDialog();
        PublicFastStoreSuperParams userParams= new PublicFastStoreSuperParams("https://shop.example/Sougroup/User/user_discount_detail_v2",this,RequestCode.USER_DISCOUNT_DETIAL,mContext);
        userParams.setOneParams("type",type);
        userParams.post();
    }

    @Override
    public void getPayInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams userParams= new PublicFastStoreSuperParams("https://shop.example/Sougroup/User/discount_purchase",this,RequestCode.USER_DISCOUNT_PURCHASE,mContext);
        // Only the payment_key and num entries of the map are sent, in the first and second
        // parameter slots; a missing key gives null from Map.get, which is passed on as is.
        userParams.setOneParams("payment_key",map.get("payment_key"));
        userParams.setTwoParams("num",map.get("num"));
        userParams.post();
    }

    @Override
    public void handleFailure(String filure, RequestCode requestCode) {
        // A failure only closes the dialog; the view gets no error callback, so the screen keeps
        // whatever it last showed.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        // A code other than the two sent by this presenter falls through both branches, so only
        // the dialog is closed.
        if (RequestCode.USER_DISCOUNT_DETIAL.equals(requestCode)){
            Log.e("x3","result"+result);
            SmNotSufficientFundsModel mSmNotSufficientFundsModel=new Gson().fromJson(result,SmNotSufficientFundsModel.class);
            mView.getInfoSuccess(mSmNotSufficientFundsModel);
        }else if (RequestCode.USER_DISCOUNT_PURCHASE.equals(requestCode)){
            SmNotSufficientFundsPayModel mSmNotSufficientFundsPayModel=new Gson().fromJson(result,SmNotSufficientFundsPayModel.class);
            mView.getPayInfoSuccess(mSmNotSufficientFundsPayModel);
        }
    }
}
