/*
 * Runs the order review screen through three network steps: loading the review form for an order,
 * uploading a review image, and submitting the review. Each request method shows the loading
 * indicator, builds its HTTP object from map entries and posts it with this presenter as callback.
 * The reply callbacks hide the indicator and route by RequestCode. Info and upload replies reach
 * the view as raw strings, while a submit reply closes the activity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.app.Activity;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.OrderEvaluatePresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.OrderEvaluateView;
import com.prirolix.sousoustore.http.params.EvaluateSubmitHttp;
import com.prirolix.sousoustore.http.params.OrderEvaluateInfoHttp;
import com.prirolix.sousoustore.http.params.UploadEvaluateImgHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

public class OrderEvaluatePresenterImpl implements OrderEvaluatePresenter {

    private Activity mContext;
    private OrderEvaluateView orderEvaluateView;
    /**
     * Each field keeps the most recent request of its kind, and every call replaces it with a new
     * object rather than reusing the old one.
     */
    private OrderEvaluateInfoHttp mOrderEvaluateInfoHttp;
    private UploadEvaluateImgHttp mUploadEvaluateImgHttp;
    private EvaluateSubmitHttp mEvaluateSubmitHttp;

    public OrderEvaluatePresenterImpl(Activity context, OrderEvaluateView view) {
        mContext = context;
        orderEvaluateView = view;
    }

    @Override
    public void requestEvaluateInfo(HashMap<String, String> map) {
        orderEvaluateView.showLoading();
        mOrderEvaluateInfoHttp = new OrderEvaluateInfoHttp("https://www.store-api.example/Soustore/UserComment/comment_submit_index", this, RequestCode.ORDER_EVALUATE_INFO_CODE, mContext);
        mOrderEvaluateInfoHttp.setOrder_id(map.get("order_id"));
        mOrderEvaluateInfoHttp.post();
    }

    @Override
    public void requestUploadImg(HashMap<String, String> map) {
        orderEvaluateView.showLoading();
        mUploadEvaluateImgHttp = new UploadEvaluateImgHttp("https://www.store-api.example/Soustore/UserComment/upload_comment_img", this, RequestCode.UPLOAD_EVALUATE_IMAGE_CODE, mContext);
        // Only the comment_img entry is read from the map; any other entries are ignored.
        mUploadEvaluateImgHttp.setComment_img(map.get("comment_img"));
        mUploadEvaluateImgHttp.post();
    }

    @Override
    public void requestSubmitComment(HashMap<String, String> map) {
        orderEvaluateView.showLoading();
        mEvaluateSubmitHttp = new EvaluateSubmitHttp("https://www.store-api.example/Soustore/UserComment/comment_submit", this, RequestCode.SUBMIT_EVALUATE_COMMENT_CODE, mContext);
        // Eight map entries are copied one to one into the submit request, and any absent key is
        // set as null.
        mEvaluateSubmitHttp.setOrder_id(map.get("order_id"));
        mEvaluateSubmitHttp.setStore_id(map.get("store_id"));
        mEvaluateSubmitHttp.setComment_type(map.get("comment_type"));
        mEvaluateSubmitHttp.setComment_tag_str(map.get("comment_tag_str"));
        mEvaluateSubmitHttp.setIs_anonymous(map.get("is_anonymous"));
        mEvaluateSubmitHttp.setLevel(map.get("level"));
        mEvaluateSubmitHttp.setMessage(map.get("message"));
        mEvaluateSubmitHttp.setImg_list_json(map.get("img_list_json"));
        mEvaluateSubmitHttp.post();
    }


    @Override
    public void handleFailure(String error, RequestCode code) {
        // A failure only hides the indicator, and the view gets no error callback to show.
        orderEvaluateView.hideLoading();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        orderEvaluateView.hideLoading();
        if (code == RequestCode.ORDER_EVALUATE_INFO_CODE) {
            orderEvaluateView.showEvaluateInfo(result);
        } else if (code == RequestCode.UPLOAD_EVALUATE_IMAGE_CODE) {
            orderEvaluateView.updateGridView(result);
        } else if (code == RequestCode.SUBMIT_EVALUATE_COMMENT_CODE) {
            // The submit reply closes the screen without its result string being read.
            orderEvaluateView.finishActivity();
        }
    }

}
