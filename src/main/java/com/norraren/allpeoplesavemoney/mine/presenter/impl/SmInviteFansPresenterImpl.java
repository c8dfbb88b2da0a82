/*
 * Loads the invite information for one view. getInviteListInfo shows the view's dialog and posts a
 * request with no parameters set here, and the reply comes back through handleResult or
 * handleFailure. Both callbacks close the dialog first. Only a success with the matching code is
 * parsed by Gson into SmInviteFansModel and handed to the view.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmInviteFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmInviteFansPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmInviteFansView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

public class SmInviteFansPresenterImpl implements SmInviteFansPresenter{

    private SmInviteFansView mView;
    private Context mContext;

    public SmInviteFansPresenterImpl(Context context , SmInviteFansView view){
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void getInviteListInfo() {
        mView.showDialog();
        // Passing this makes the presenter the receiver of the reply, and the RequestCode given
        // here is what handleResult checks.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/User/get_invite_info",this, RequestCode.USER_GET_INVITE_INFO,mContext);
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        mView.cancleDialog();
        if (RequestCode.USER_GET_INVITE_INFO.equals(code)){
            SmInviteFansModel model = new Gson().fromJson(str, SmInviteFansModel.class);
            mView.getInviteListInfo(model);
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}
