/*
 * Presenter for the contribution detail list: it POSTs a paged request for one store user's mobile
 * and passes the parsed SmContributionDetailsModel to the view. The dialog shown before the
 * request is hidden by either callback. Only the CONTRIBUTION_CONTRIBUTION_LIST code leads to a
 * view update.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmContributionDetailsPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmContributionDetailsView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 贡献明细
 */
public class SmContributionDetailsPresenterImpl implements SmContributionDetailsPresenter {

    private SmContributionDetailsView mView;
    private Context mContext;

    public SmContributionDetailsPresenterImpl(SmContributionDetailsView contributionDetailsView, Context mContext) {
        this.mView = contributionDetailsView;
        this.mContext = mContext;
    }

    //获取 贡献明细接口
    @Override
    public void getContributionDetailsInfo(Map<String, String> params) {
        mView.showDialog();
        String url = "https://api.shop.example/Sougroup/Contribution/contribution_list";
        PublicFastStoreSuperParams request = new PublicFastStoreSuperParams(url, this, RequestCode.CONTRIBUTION_CONTRIBUTION_LIST, mContext);
        // The page number arrives from the caller as a string under the key page, alongside
        // store_user_mobile; both are read with get, so a missing key sends null.
        request.setOneParams("store_user_mobile", params.get("store_user_mobile"));
        request.setTwoParams("page",params.get("page"));
        request.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Failure hides the dialog and triggers no other view call.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.CONTRIBUTION_CONTRIBUTION_LIST.equals(requestCode)) {
            SmContributionDetailsModel smContributionDetailsModel = new Gson().fromJson(result, SmContributionDetailsModel.class);
            mView.getContributionDetailsInfoSuccess(smContributionDetailsModel);
        }
    }
}
