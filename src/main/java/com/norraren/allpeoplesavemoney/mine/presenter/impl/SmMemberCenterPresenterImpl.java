/*
 * Backs the member center. One request loads member info, and two others post a payment_key to buy
 * either a membership or a promotion card. Each request shows the view's dialog and carries its
 * own RequestCode. handleResult closes the dialog, then picks the model and view callback by that
 * code, while handleFailure only closes it.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMemberCenterPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMemberCenterView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmMemberCenterPresenterImpl implements SmMemberCenterPresenter{


    private SmMemberCenterView mView;
    private Context mContext;

    public SmMemberCenterPresenterImpl(Context context,SmMemberCenterView view){
        this.mContext = context;
        this.mView = view;
    }




    /**
     * 获取会员中心信息
     */
    @Override
    public void getMemberInfo() {
        mView.showDialog();
        // No parameters are set here before posting.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/member_center",this, RequestCode.USER_MEMBER_CENTER,mContext);
        params.post();
    }

    /**
     * 获取支付信息
     */
    @Override
    public void getPayInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/member_purchase",this,RequestCode.USER_MEMBER_PURCHASE,mContext);
        // Only the payment_key entry of the map is sent; getPayCardInfo sends the same key to a
        // different endpoint.
        params.setOneParams("payment_key",map.get("payment_key"));
        params.post();
    }

    /**
     * 获取推广卡支付信息
     */
    @Override
    public void getPayCardInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/purchase_promotion_card",this,RequestCode.USER_PURCHASE_PROMOTION_CARD,mContext);
        params.setOneParams("payment_key",map.get("payment_key"));
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        // The dialog is closed before dispatch, so it goes away even when the code matches none of
        // the branches below.
        mView.cancleDialog();

        if (RequestCode.USER_MEMBER_CENTER.equals(code)){
            SmMemberCenterModel model = new Gson().fromJson(str, SmMemberCenterModel.class);
            mView.getMemberInfoSuccess(model);
        }else if (RequestCode.USER_MEMBER_PURCHASE.equals(code)){
            // Both purchase replies use SmForMembershipPrivilegesPayModel. Only the code decides
            // whether getPayInfoSuccess or getPayCardInfoSuccess receives it, so swapping the
            // codes would send a card payment down the membership path.
            SmForMembershipPrivilegesPayModel model = new Gson().fromJson(str, SmForMembershipPrivilegesPayModel.class);
            mView.getPayInfoSuccess(model);
        }else if (RequestCode.USER_PURCHASE_PROMOTION_CARD.equals(code)){
            SmForMembershipPrivilegesPayModel model = new Gson().fromJson(str, SmForMembershipPrivilegesPayModel.class);
            mView.getPayCardInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}
