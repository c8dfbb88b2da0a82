/*
 * Presenter for the membership privilege and payment screen: it requests privilege data for a
 * member rank and starts a member purchase with a payment key. Both calls show the view's dialog
 * and POST with this object as the callback. handleResult hides the dialog, then uses the
 * RequestCode to parse either SmForMembershipPrivilegesModel or SmForMembershipPrivilegesPayModel
 * with Gson and hand it to the view. The purchase request matches the one in
 * SaveMoneyMineParenterImpl: same URL, request code and payment_key parameter.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmForMembershipPrivilegesPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmForMembershipPrivilegesView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

/**
 * 会员购云开发——》 支付
 */
public class SmForMembershipPrivilegesPresenterImpl implements SmForMembershipPrivilegesPresenter {
    private Context mContext;
    private SmForMembershipPrivilegesView mView;

    public SmForMembershipPrivilegesPresenterImpl(Context mContext, SmForMembershipPrivilegesView smForMembershipPrivilegesView) {

        this.mContext = mContext;
        this.mView = smForMembershipPrivilegesView;
    }

    @Override
    public void getSmForMembershipPrivilegesInfo(Map<String, String> data) {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/User/member_privilege";
        PublicFastStoreSuperParams request = new PublicFastStoreSuperParams(url, this, RequestCode.USER_MEMBER_PRIVILEGE, mContext);
        // Only member_rank is read from the map; a missing key is passed on as null.
        request.setOneParams("member_rank", data.get("member_rank"));
        request.post();

    }

    @Override
    public void getPayInfo(Map<String, String> data) {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/User/member_purchase";
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams(url, this,
                RequestCode.USER_MEMBER_PURCHASE, mContext);
        params.setOneParams("payment_key", data.get("payment_key"));
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Failure hides the dialog and makes no other view call.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The dialog is hidden before the code is checked, so it closes for every reply, matched
        // or not.
        mView.cancleDialog();
        if (RequestCode.USER_MEMBER_PRIVILEGE.equals(requestCode)) {
            SmForMembershipPrivilegesModel smForMembershipPrivilegesModel = new Gson().
                    fromJson(result, SmForMembershipPrivilegesModel.class);
            if (mView != null) {
                mView.getSmForMembershipPrivilegesInfoSuccess(smForMembershipPrivilegesModel);
            }
        } else if (RequestCode.USER_MEMBER_PURCHASE.equals(requestCode)) {
            SmForMembershipPrivilegesPayModel model = new Gson().fromJson(result, SmForMembershipPrivilegesPayModel.class);
            mView.getPayInfoSuccess(model);
        }
    }
}
