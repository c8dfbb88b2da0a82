/*
 * Loads a paged list of submitted card applications and runs a card search by key. Both requests
 * are posted with this presenter and a RequestCode so handleResult can tell the replies apart.
 * Each reply is mapped with Gson onto its own model and handed to the matching view callback.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedSearchModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.ApsmNewSubmittedPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApsmNewSubmittedView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class ApsmNewSubmittedPresenterImpl implements ApsmNewSubmittedPresenter {
    private ApsmNewSubmittedView mView;
    private Context mContext;

    public ApsmNewSubmittedPresenterImpl(ApsmNewSubmittedView apsmNewSubmittedView, Context context) {
        mView = apsmNewSubmittedView;
        mContext = context;
    }

    @Override
    public void getApplyRecord(int page) {
        // Unlike getCardSearch, this request opens no dialog, yet handleResult still calls
        // cancleDialog when its reply arrives.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Buycard/get_apply_record",this,RequestCode.BUYCARD_GET_APPLY_RECORD,mContext);
        // The page number is sent as text, e.g. 2 becomes "2".
        params.setOneParams("page",page+"");
        params.post();
    }

    @Override
    public void getCardSearch(String key) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Buycard/card_search",this,RequestCode.BUYCARD_CARD_SEARCH,mContext);
        params.setOneParams("search_key",key);
        params.post();
    }

    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {
        // A failure of either request only closes the dialog, and the view gets no error callback.
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        mView.cancleDialog();
        if (RequestCode.BUYCARD_GET_APPLY_RECORD.equals(requestCode)){
            ApsmNewSubmittedModel model = new Gson().fromJson(requestUrl, ApsmNewSubmittedModel.class);
            mView.getApplyRecordSuccess(model);
        }else if (RequestCode.BUYCARD_CARD_SEARCH.equals(requestCode)){
            ApsmNewSubmittedSearchModel model = new Gson().fromJson(requestUrl, ApsmNewSubmittedSearchModel.class);
            mView.getCardSearchSuccess(model);
        }
    }
}
