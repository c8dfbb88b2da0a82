/*
 * Loads the invite income screen's data: a summary, pages of a list, and the real-name
 * authentication status. Each request method posts with this presenter as callback and its own
 * request code. handleResult dismisses the dialog, parses the reply into the model for that code
 * and passes it to the matching view method. The status request goes through
 * PublicFastStoreSuperParams, while the other two use PublicEmotionSuperParams.
 */
package com.prirolix.sousoustore.fragment.commission.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.commission.model.AppIsRealNameModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeListModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeTopModel;
import com.prirolix.sousoustore.fragment.commission.presenter.MyInviteIncomePresenter;
import com.prirolix.sousoustore.fragment.commission.view.MyInviteIncomeView;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class MyInviteIncomePresenterImpl implements MyInviteIncomePresenter {

    private Context mContext;
    private MyInviteIncomeView mView;

    public MyInviteIncomePresenterImpl(Context mContext, MyInviteIncomeView view) {
        this.mContext = mContext;
        this.mView = view;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Runs before the code check, so every reply closes the dialog. This includes the summary
        // reply, whose request never showed a dialog, and replies with an unmatched code.
        mView.cancleDialog();
        if (RequestCode.USER_USER_COMMISSION_DETAIL.equals(code)) {//获取顶部数据
            MyInviteIncomeTopModel model = new Gson().fromJson(result, MyInviteIncomeTopModel.class);
            mView.getDetailInfoSuccess(model);
        } else if (RequestCode.ORDER_GET_ORDER_LIST.equals(code)) {//获取列表数据
            MyInviteIncomeListModel model = new Gson().fromJson(result, MyInviteIncomeListModel.class);
            mView.getListInfoSuccess(model);
        } else if (RequestCode.USER_AUTH_STATUS.equals(code)) {//获取实名认证状态
            AppIsRealNameModel model = new Gson().fromJson(result, AppIsRealNameModel.class);
            mView.getIsRealNameSuccess(model);
        }
    }

    /**
     * 请求失败回调
     *
     * @param result
     * @param code
     */
    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure only closes the dialog; the view gets no failure callback.
        mView.cancleDialog();
    }

    /**
     * 获取顶部数据
     */
    @Override
    public void getDetailInfo() {
        PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://www.shop-api.example/Soucomsion/User/user_commission_detail", this, RequestCode.USER_USER_COMMISSION_DETAIL, mContext);
        params.post();
    }

    /**
     * 获取列表数据
     *
     * @param pager
     */
    @Override
    public void getListInfo(String pager) {
        mView.showDialog();
        PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://www.shop-api.example/Soucomsion/Order/get_order_list", this, RequestCode.ORDER_GET_ORDER_LIST, mContext);
        // The page text is sent as is under the "page" key.
        params.setOneParams("page", pager);
        params.post();
    }

    /**
     * 获取实名认证
     *
     */
    @Override
    public void getIsRealName() {
        // Shown here and closed in handleResult or handleFailure, whichever one the reply reaches.
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-api.example/Frontserver/User/user_auth_status", this, RequestCode.USER_AUTH_STATUS, mContext);
        params.post();
    }
}
