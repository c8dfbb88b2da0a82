/*
 * Loads paged records for two lists, an invite detail list and a points detail list, through two
 * different request classes. Each getter stores the requested page in mPage before it posts, and
 * handleResult reads mPage back to decide how to present the invite list. The points list reply
 * goes to the view with a flag of 0 when it has entries and 1 when it is empty.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InvitedToRecordModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WhooshDrillModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.InvitedToRecordPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.InvitedToRecordView;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.http.params.InvitedTiRecordHttp;
import com.norraren.httpmodule.code.RequestCode;

public class InvitedToRecordPresenterImpl implements InvitedToRecordPresenter {
    private InvitedToRecordView mInvitedToRecordView;
    private Context mContext;
    /**
     * Last requested page, starting at 1. Both getters write it, so an invite reply is judged
     * against whichever page was requested last.
     */
    private int mPage =1;
    public InvitedToRecordPresenterImpl(InvitedToRecordView invitedToRecordView, Context context) {
        mInvitedToRecordView = invitedToRecordView;
        mContext = context;
    }

    @Override
    public void getInvitedToRecordData(int mPage) {
        // The parameter shadows the field, so this. is needed to store it.
        this.mPage =mPage;
        InvitedTiRecordHttp invitedTiRecordHttp = new InvitedTiRecordHttp("https://api.shop-service.example/Frontserver/User/get_invite_detail",this, RequestCode.USER_GET_INVITE_DETAIL,mContext);
        invitedTiRecordHttp.setPage(mPage + "");
        invitedTiRecordHttp.post();
    }

    @Override
    public void getWhooshDrillRecordData(int mPage) {
        this.mPage =mPage;
        GoodsOrderListHttp goodsOrderListHttp = new GoodsOrderListHttp("https://api.shop-service.example/Soustore/UserCenter/get_integral_detail", this, RequestCode.WALLT_BALANCE_RECORDE, mContext);
        goodsOrderListHttp.setPageNumber(mPage + "");
        // The type is sent as the fixed string "3" together with the page.
        goodsOrderListHttp.setType("3");
        goodsOrderListHttp.post();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        if (RequestCode.USER_GET_INVITE_DETAIL.equals(requestCode)){
            InvitedToRecordModel model = new Gson().fromJson(requestUrl, InvitedToRecordModel.class);
            // On page 1 an empty list switches the view to its empty state, e.g. zero entries
            // calls showNoInvitedToRecordList. On later pages even an empty list goes to
            // showInvitedToRecordList.
            if (mPage==1){
                if (model.getData().getList().size()>0){
                    mInvitedToRecordView.showInvitedToRecordList(model);
                }else {
                    mInvitedToRecordView.showNoInvitedToRecordList();
                }
            }else {//上拉加载更多
                mInvitedToRecordView.showInvitedToRecordList(model);
            }
        }else if (RequestCode.WALLT_BALANCE_RECORDE.equals(requestCode)){
            WhooshDrillModel model = new Gson().fromJson(requestUrl, WhooshDrillModel.class);
            // A non-empty data list passes 0 and an empty one passes 1; the model is passed in
            // both cases.
            if (model.getData().size()>0){
                mInvitedToRecordView.showWhooshDrill(model,0);
            }else {
                mInvitedToRecordView.showWhooshDrill(model,1);
            }
        }

    }

    /**
     * Failures are ignored for both requests.
     */
    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {

    }
}
