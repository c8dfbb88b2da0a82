/*
 * Presenter for the confirm order screen that fetches the card purchase page data and submits a
 * purchase order. Both calls show the view's dialog and POST through PublicFastStoreSuperParams
 * with this object as the callback. handleResult tells them apart by their RequestCode. The page
 * reply is parsed into SmConfirmAnOrderModel and the submit reply into
 * SmConfirmAnOrderWeChatModel, and each goes to its own view method.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderModel;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderWeChatModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmConfirmAnOrderPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmConfirmAnOrderView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

//确认订单
public class SmConfirmAnOrderPresenterImpl implements SmConfirmAnOrderPresenter {
    private SmConfirmAnOrderView mView;
    private Context mContext;

    public SmConfirmAnOrderPresenterImpl(SmConfirmAnOrderView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getDataInfo(String activity_buy_card_type) {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/UserPrivilege/buy_card_index";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this, RequestCode.BUY_CARD_INDEX_INDEX, mContext);
        params.setOneParams("activity_buy_card_type", activity_buy_card_type);
        params.post();
    }

    @Override
    public void getSubmit(Map<String, String> map) {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/UserPrivilege/buy_card_submit";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this, RequestCode.APSM_USERPRIVILEGE_BUY_CARD_SUBMIT, mContext);
        // Four map entries fill the four parameter slots in this order: address_id, buy_num,
        // pay_type, activity_buy_card_type; keys missing from the map give null.
        params.setOneParams("address_id", map.get("address_id"));
        params.setTwoParams("buy_num", map.get("buy_num"));
        params.setThreeParams("pay_type", map.get("pay_type"));
        params.setFourParams("activity_buy_card_type", map.get("activity_buy_card_type"));
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // A failure only hides the dialog; the view gets no error callback.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.BUY_CARD_INDEX_INDEX.equals(requestCode)) {
            // Pretty printing affects only Gson output, so parsing here behaves as a plain Gson
            // instance would.
            SmConfirmAnOrderModel model = new GsonBuilder().setPrettyPrinting().create().
                    fromJson(result, SmConfirmAnOrderModel.class);
            mView.getDataInfoSuccess(model);
        } else if (RequestCode.APSM_USERPRIVILEGE_BUY_CARD_SUBMIT.equals(requestCode)) {
            SmConfirmAnOrderWeChatModel weChatModel = new GsonBuilder().setPrettyPrinting().create().
                    fromJson(result, SmConfirmAnOrderWeChatModel.class);
            mView.getSubmitWeChatSuccess(weChatModel);
        }
    }
}
