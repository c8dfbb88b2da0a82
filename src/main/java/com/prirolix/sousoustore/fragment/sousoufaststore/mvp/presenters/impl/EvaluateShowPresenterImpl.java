/*
 * Requests a page of store comments and hands the parsed EvaluateShowModel to the view.
 * getEvaluateShowInfo fills an EvaluateShowHttp request from a string map and posts it with this
 * presenter and the comment-list request code. handleResult parses only replies that carry that
 * code.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.EvaluateShowPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.EvaluateShowView;
import com.prirolix.sousoustore.http.params.EvaluateShowHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import static com.norraren.httpmodule.code.RequestCode.USERCOMMENT_COMMENT_LIST;

public class EvaluateShowPresenterImpl implements EvaluateShowPresenter {
    private Context mContext;
    private EvaluateShowView mEvaluateShowView;

    public EvaluateShowPresenterImpl(Context mContext, EvaluateShowView mEvaluateShowView) {
        this.mContext = mContext;
        this.mEvaluateShowView = mEvaluateShowView;
    }

    @Override
    public void getEvaluateShowInfo(Map<String, String> map) {
        String url="https://api.shop.example/Soustore/UserComment/comment_list";
        EvaluateShowHttp evaluateShowHttp=new EvaluateShowHttp(url,this, USERCOMMENT_COMMENT_LIST,mContext);
        // page, store_id and comment_type are read by key as strings, and a missing key passes
        // null. The page number is neither checked nor advanced here, so the caller tracks paging.
        evaluateShowHttp.setPage(map.get("page"));
        evaluateShowHttp.setStore_id(map.get("store_id"));
        evaluateShowHttp.setComment_type(map.get("comment_type"));
        evaluateShowHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {
        // A view that takes request results itself hears of the failure, so it can page again.
        if (mEvaluateShowView instanceof IResult) {
            ((IResult) mEvaluateShowView).handleFailure(result, mRequestCode);
        }
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        // Replies with any other request code are ignored.
        if (USERCOMMENT_COMMENT_LIST.equals(mRequestCode)){
            EvaluateShowModel evaluateShowModel=new Gson().fromJson(result,EvaluateShowModel.class);
            mEvaluateShowView.getInfoSuccess(evaluateShowModel);
        }
    }
}
