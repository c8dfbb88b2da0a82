/*
 * Fetches one page of card orders and hands the parsed SmMyPurchaseOrderModel to the view. No
 * dialog is shown, and handleFailure does nothing, so only successful replies tagged
 * APSM_USERPRIVILEGE_CARD_ORDER_LIST reach the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyPurchaseOrderModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMyPurchaseOrderPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyPurchaseOrderView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

public class SmMyPurchaseOrderPresenterImpl implements SmMyPurchaseOrderPresenter {

    private SmMyPurchaseOrderView mView;
    private Context mContext;

    /**
     * Takes the view first, then the context.
     */
    public SmMyPurchaseOrderPresenterImpl(SmMyPurchaseOrderView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }


    @Override
    public void getOrderListInfo(int page) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/UserPrivilege/card_order_list", this, RequestCode.APSM_USERPRIVILEGE_CARD_ORDER_LIST, mContext);
        // The int page is turned into text by concatenation, so page 3 is sent as "3".
        params.setOneParams("page", page + "");
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        // Replies with any other code are ignored.
        if (RequestCode.APSM_USERPRIVILEGE_CARD_ORDER_LIST.equals(code)) {
            SmMyPurchaseOrderModel model = new Gson().fromJson(str, SmMyPurchaseOrderModel.class);
            mView.getOrderListInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {

    }
}
