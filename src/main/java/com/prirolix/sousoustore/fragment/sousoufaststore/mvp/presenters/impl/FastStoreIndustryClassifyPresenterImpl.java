/*
 * Presenter for the industry category screen that loads nearby stores for a recommendation id.
 * getData shows a dialog and posts location, page and recom_id, and handleResult parses the reply
 * with Gson and chooses between the data and the no-data view. The empty-list check uses the page
 * field set through setPage, not the page value sent in the params, so the caller must keep the
 * two in step.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreIndustryClassifyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreIndustryClassifyPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreIndustryClassifyView;
import com.prirolix.sousoustore.http.params.FastStoreIndustryClassifyHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class FastStoreIndustryClassifyPresenterImpl implements FastStoreIndustryClassifyPresenter{


    private FastStoreIndustryClassifyView mFastStoreIndustryClassifyView;
    private Context mContext;
    /**
     * Page the caller says is loading, set through setPage; starts at 1 and is used only to decide
     * how an empty list is shown.
     */
    private int page = 1;

    public FastStoreIndustryClassifyPresenterImpl(Context context , FastStoreIndustryClassifyView fastStoreIndustryClassifyView){
        mContext = context;
        mFastStoreIndustryClassifyView = fastStoreIndustryClassifyView;
    }

    /**
     * Call before getData so handleResult knows whether an empty reply belongs to the first page.
     */
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void getData(Map<String, String> params) {
        mFastStoreIndustryClassifyView.showDialog();
        // The page sent comes from the params map and is independent of the page field.
        FastStoreIndustryClassifyHttp fastStoreIndustryClassifyHttp = new FastStoreIndustryClassifyHttp("https://www.store-platform.example/Soustore/UserNewIndex/get_class_store"
                ,this, RequestCode.USERNEWINDEX_GET_CLASS_STORE,mContext);

        fastStoreIndustryClassifyHttp.setLongitude(params.get("longitude"));
        fastStoreIndustryClassifyHttp.setLatitude(params.get("latitude"));
        fastStoreIndustryClassifyHttp.setPage(params.get("page"));
        fastStoreIndustryClassifyHttp.setRecom_id(params.get("recom_id"));
        fastStoreIndustryClassifyHttp.post();
    }

    @Override
    public void handleFailure(String content, RequestCode type) {
        // Closes the dialog on any failure; a failed store request also shows the no-data view,
        // whatever page it was for.
        mFastStoreIndustryClassifyView.cancleDialog();
        if (RequestCode.USERNEWINDEX_GET_CLASS_STORE.equals(type)){
            mFastStoreIndustryClassifyView.showNoData();
        }
    }

    @Override
    public void handleResult(String content, RequestCode type) {
        mFastStoreIndustryClassifyView.cancleDialog();
        if (RequestCode.USERNEWINDEX_GET_CLASS_STORE.equals(type)){
            Gson gson = new Gson();
            FastStoreIndustryClassifyModel fastStoreIndustryClassifyModel = gson.fromJson(content, FastStoreIndustryClassifyModel.class);
            // A non-empty store list is always shown as data.
            if (fastStoreIndustryClassifyModel.getData().getStore_list().size()>0){
                mFastStoreIndustryClassifyView.showHaveData(fastStoreIndustryClassifyModel);
            }else {
                // An empty list on page 1 means no stores at all; on later pages the empty model
                // still goes to showHaveData, so the existing list stays on screen.
                if (page == 1){
                    mFastStoreIndustryClassifyView.showNoData();
                }else {
                    mFastStoreIndustryClassifyView.showHaveData(fastStoreIndustryClassifyModel);
                }
            }

        }
    }
}
