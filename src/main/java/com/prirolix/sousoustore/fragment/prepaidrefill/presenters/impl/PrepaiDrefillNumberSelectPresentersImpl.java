/*
 * Sends the number-picker's requests for history, history clearing and number lookup, and passes
 * the parsed replies to the view. A lookup stores its view holder in a field so the reply, which
 * arrives later through handleResult or handleFailure, is delivered with that row. Only clearing
 * shows the dialog, but every reply calls cancleDialog.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.presenters.impl;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHistoryBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.presenters.PrepaiDrefillNumberSelectPresenters;
import com.prirolix.sousoustore.fragment.prepaidrefill.views.PrepaiDrefillNumberSelectView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class PrepaiDrefillNumberSelectPresentersImpl implements PrepaiDrefillNumberSelectPresenters {
    private Context mContext;
    private PrepaiDrefillNumberSelectView mPrepaiDrefillNumberSelectView;
    /**
     * Set by each lookup and read when a lookup reply arrives; it holds only the most recent
     * lookup's holder.
     */
    private BaseViewHolder helper;

    public PrepaiDrefillNumberSelectPresentersImpl(Context mContext, PrepaiDrefillNumberSelectView mPrepaiDrefillNumberSelectView) {

        this.mContext = mContext;
        this.mPrepaiDrefillNumberSelectView = mPrepaiDrefillNumberSelectView;
    }

    @Override
    public void handleFailure(String s, RequestCode requestCode) {
        mPrepaiDrefillNumberSelectView.cancleDialog();
        if (RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(requestCode)) {

            // A failed lookup is passed on as a null bean with the stored holder, so the view
            // receives null here.
            mPrepaiDrefillNumberSelectView.GetPrepaiDrefillPhoneAddress(null, helper);

        }
    }

    @Override
    public void handleResult(String s, RequestCode requestCode) {
        mPrepaiDrefillNumberSelectView.cancleDialog();
        Gson gson = new Gson();
        if (RequestCode.USER_RECHRGE_GETHISTORY_LIST.equals(requestCode)) {
            PrepaiDrefillHistoryBean prepaiDrefillHistoryBean = gson.fromJson(s, PrepaiDrefillHistoryBean.class);

            mPrepaiDrefillNumberSelectView.GetPrepaiDrefillHistoryData(prepaiDrefillHistoryBean);
        } else if (RequestCode.USER_RECHRGE_CLEARHISTORY_LIST.equals(requestCode)) {
            // The clear reply's body is not parsed; the view is only told the request succeeded.
            mPrepaiDrefillNumberSelectView.GetPrepaiDrefillClearHistoryList();
        } else if (RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(requestCode)) {
            PrepaiDrefillMobileAddressBean prepaiDrefillMobileAddressBean = new Gson().fromJson(s, PrepaiDrefillMobileAddressBean.class);

            mPrepaiDrefillNumberSelectView.GetPrepaiDrefillPhoneAddress(prepaiDrefillMobileAddressBean, helper);
        }
    }

    /**
     * 历史记录
     */
    @Override
    public void PrepaiDrefillHistoryHttp() {
        // No dialog is shown here, yet the reply still calls cancleDialog.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/get_history_list", this, RequestCode.USER_RECHRGE_GETHISTORY_LIST, mContext);
        publicFastStoreSuperParams.post();
    }

    /**
     * 号码归属地
     *
     * @param phoneNumber
     */
    @Override
    public void PrepaiDrefillPhoneAddressHttp(String phoneNumber, BaseViewHolder helper) {
        // Stored before posting so the reply callback can hand it back to the view.
        this.helper = helper;
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/get_phone_address", this, RequestCode.USER_RECHRGE_GETPHONE_ADDRESS, mContext);
        publicFastStoreSuperParams.setOneParams("is_check_address", "1");
        // Spaces are removed, e.g. "123 456" becomes "123456"; a null number throws here before
        // any request is sent.
        publicFastStoreSuperParams.setOneParams("mobile", phoneNumber.replaceAll(" ",""));
        publicFastStoreSuperParams.post();

    }

    @Override
    public void PrepaiDrefillClearHistoryListHttp() {
        mPrepaiDrefillNumberSelectView.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/clear_history_list", this, RequestCode.USER_RECHRGE_CLEARHISTORY_LIST, mContext);
        publicFastStoreSuperParams.post();
    }
}
