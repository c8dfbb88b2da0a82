/*
 * Serves a withdrawal screen by requesting the user's withdrawal details and a paged order list.
 * Both request methods show the view's dialog and post a request tagged with this presenter and a
 * RequestCode. handleResult closes the dialog and parses with Gson, mapping
 * USER_USER_WITHDRAW_DETAIL to SmWithdrawDepositModel and APSM_GET_ORDER_LIST to SmMyOrderModel.
 * handleFailure only closes the dialog.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.model.SmWithdrawDepositModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmWithdrawDepositPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmWithdrawDepositView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmWithdrawDepositPresenterImpl implements SmWithdrawDepositPresenter {

    private Context mContext;
    private SmWithdrawDepositView mView;

    public SmWithdrawDepositPresenterImpl(Context context, SmWithdrawDepositView view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getInfo(Map<String, String> map) {
        mView.showDialog();
        // No parameters are set before this request is posted.
        PublicFastStoreSuperParams withdrawParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/User/user_withdraw_detail", this, RequestCode.USER_USER_WITHDRAW_DETAIL, mContext);
        withdrawParams.post();
    }

    @Override
    public void getListInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams listParams = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Order/get_order_List", this, RequestCode.APSM_GET_ORDER_LIST, mContext);
        // page and show_type go into the second and fourth parameter slots; the first and third
        // slots are not set for this request.
        listParams.setTwoParams("page", map.get("page"));
        listParams.setFourParams("show_type", map.get("show_type"));
        listParams.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        // Each branch builds its own Gson for the response; a code matching neither branch leaves
        // the view with only the dialog closed.
        if (RequestCode.USER_USER_WITHDRAW_DETAIL.equals(requestCode)) {
            SmWithdrawDepositModel mSmWithdrawDepositModel = new Gson().fromJson(result, SmWithdrawDepositModel.class);
            mView.getInfoSuccess(mSmWithdrawDepositModel);
        } else if (RequestCode.APSM_GET_ORDER_LIST.equals(requestCode)) {
            SmMyOrderModel mSmMyOrderModel = new Gson().fromJson(result, SmMyOrderModel.class);
            mView.getListInfoSuccess(mSmMyOrderModel);
        }
    }

    @Override
    public void handleFailure(String filure, RequestCode requestCode) {
        mView.cancleDialog();
    }
}
