/*
 * Fetches the list of cancel reasons and submits the chosen reason for an order, each through a
 * CancelReasonHttp request that is given this presenter. handleResult tells the two replies apart
 * by request code. The reason list is parsed with Gson into CancelReasonModel for the view, while
 * a submit reply only triggers submitSuccess.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CancelReasonModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.CancelReasonPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.CancelReasonView;
import com.prirolix.sousoustore.http.params.CancelReasonHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import static com.norraren.httpmodule.code.RequestCode.USERNEWINDEX_GET_REASON_LIST;
import static com.norraren.httpmodule.code.RequestCode.USERNEWINDEX_SUBMIT_REASON;

public class CancelReasonPresenterImpl implements CancelReasonPresenter {
    private CancelReasonView mCancelReasonView;
    private Context mContext;

    public CancelReasonPresenterImpl(CancelReasonView mCancelReasonView, Context mContext) {
        this.mCancelReasonView = mCancelReasonView;
        this.mContext = mContext;
    }

    @Override
    public void getInfo() {
        // getInfo sets no fields on the request before posting it and shows no dialog.
        String url = "https://api.shop.example/Soustore/UserNewIndex/get_reason_list";
        CancelReasonHttp cancelReasonHttp = new CancelReasonHttp(url, this, USERNEWINDEX_GET_REASON_LIST, mContext);
        cancelReasonHttp.post();
    }

    @Override
    public void submit(Map<String, String> map) {
        String url = "https://api.shop.example/Soustore/UserOrderInfo/submit_reason";
        CancelReasonHttp cancelReasonHttp = new CancelReasonHttp(url, this, USERNEWINDEX_SUBMIT_REASON, mContext);
        // The submit request always sends type "1". order_id and reason_id are copied from the
        // map, so a key the caller left out is passed on as null.
        cancelReasonHttp.setType("1");
        cancelReasonHttp.setOrder_id(map.get("order_id"));
        cancelReasonHttp.setReason_id(map.get("reason_id"));
        cancelReasonHttp.post();
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        if (USERNEWINDEX_GET_REASON_LIST.equals(mRequestCode)) {
            CancelReasonModel cancelReasonModel = new Gson().fromJson(result, CancelReasonModel.class);
            mCancelReasonView.getInfoSuccess(cancelReasonModel);
        } else if (USERNEWINDEX_SUBMIT_REASON.equals(mRequestCode)) {
            mCancelReasonView.submitSuccess();
        }
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {

    }
}
