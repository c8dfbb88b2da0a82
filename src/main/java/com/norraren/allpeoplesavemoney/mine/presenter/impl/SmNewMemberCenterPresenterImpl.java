/*
 * Loads the member privilege index for one view. getDataInfo shows the dialog and posts a request
 * with no parameters set here. handleResult closes the dialog and parses a reply tagged
 * APSM_USERPRIVILEGE_INDEX into SmNewMemberCenterModel for getDataInfoSuccess, and handleFailure
 * just closes the dialog.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmNewMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmNewMemberCenterPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmNewMemberCenterView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

public class SmNewMemberCenterPresenterImpl implements SmNewMemberCenterPresenter{

    private SmNewMemberCenterView mView;
    private Context mContext;

    public SmNewMemberCenterPresenterImpl(Context context,SmNewMemberCenterView view){
        this.mContext = context;
        this.mView = view;
    }


    /**
     * 获取会员中心信息
     */
    @Override
    public void getDataInfo() {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/UserPrivilege/Index",this, RequestCode.APSM_USERPRIVILEGE_INDEX,mContext);
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        // The dialog is closed for every code before the check, so a reply reaching this method
        // always dismisses it.
        mView.cancleDialog();

        if (RequestCode.APSM_USERPRIVILEGE_INDEX.equals(code)){
            SmNewMemberCenterModel model = new Gson().fromJson(str, SmNewMemberCenterModel.class);
            mView.getDataInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}
