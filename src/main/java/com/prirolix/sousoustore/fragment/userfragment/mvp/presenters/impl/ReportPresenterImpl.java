/*
 * Drives the report screen's two network calls, an image upload and a report submission, and hands
 * the parsed results back to a ReportView. Each call shows one shared dialog, builds an HTTP
 * parameter object with this presenter as its callback, and posts it. The HTTP layer later calls
 * handleResult or handleFailure with the RequestCode the call was made with. Those handlers close
 * the dialog and use the code to pick the Gson model type and the view method.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.app.Dialog;
import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.RePortInfoModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ReportModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.ReportPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ReportView;
import com.prirolix.sousoustore.http.params.SubmitReportHttp;
import com.prirolix.sousoustore.http.params.UploadHttp;
import com.prirolix.sousoustore.util.DialogUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class ReportPresenterImpl implements ReportPresenter {

    private ReportView mReportView;
    private Context mContext;
    /**
     * Created once in the constructor and reused for both requests; each callback cancels it, so
     * one show pairs with one result or failure.
     */
    public Dialog mDialog;

    public ReportPresenterImpl(ReportView fragmentView, Context context) {
        mReportView = fragmentView;
        mContext = context;
        // With setCancelable(false) the back key cannot close the dialog while a request runs;
        // only the callbacks close it.
        mDialog = DialogUtil.createDialog(mContext, "");
        mDialog.setCancelable(false);
    }

    @Override
    public void submitImage(Map<String, String> map) {
        if (mDialog != null) {
            mDialog.show();
        }
        UploadHttp http = new UploadHttp("https://www.shop.example/Soustore/StoreInvite/upload_report_image", this, RequestCode.SROREINVITE_UPLOAD_REPORT_IMAGE, mContext);
        // Only the "url" entry of the map is read, and it is passed as the name of the file to
        // upload.
        http.setName(map.get("url"));
        http.post();
    }

    @Override
    public void getInfo(Map<String, String> map) {
        mDialog.show();
        SubmitReportHttp http = new SubmitReportHttp("https://www.shop.example/Soustore/StoreInvite/action_report", this, RequestCode.SROREINVITE_ACTION_REPORT, mContext);
        // Each report field is copied under its own map key; a missing key gives null from
        // Map.get, and null is what gets set.
        http.setStore_id(map.get("store_id"));
        http.setBusiness_img_id(map.get("business_img_id"));
        http.setBusiness_use_img_id(map.get("business_use_img_id"));
        http.setCashier_img_id(map.get("cashier_img_id"));
        http.setCashier_use_img_id(map.get("cashier_use_img_id"));
        http.setDoorhead_img_id(map.get("doorhead_img_id"));
        http.setDoorhead_use_img_id(map.get("doorhead_use_img_id"));
        http.setLicence_img_id(map.get("licence_img_id"));
        http.setLicence_use_img_id(map.get("licence_use_img_id"));
        http.setMethod(map.get("method"));
        http.setInv_user_id(map.get("inv_user_id"));
        http.setShop_type(map.get("shop_type"));
        http.post();
    }

    @Override
    public void handleFailure(String errorMessage, RequestCode requestCode) {
        mDialog.cancel();
        // Only a failed image upload reaches the view; a failed report submission just closes the
        // dialog.
        if (RequestCode.SROREINVITE_UPLOAD_REPORT_IMAGE.equals(requestCode)) {
            mReportView.submitFail();
        }
    }

    @Override
    public void handleResult(String returnResult, RequestCode requestCode) {
        mDialog.cancel();
        if (RequestCode.SROREINVITE_UPLOAD_REPORT_IMAGE.equals(requestCode)) {
            // Gson throws JsonSyntaxException if the body is not valid JSON for the model, and by
            // then the dialog is already cancelled.
            ReportModel model = new Gson().fromJson(returnResult, ReportModel.class);
            mReportView.submitSucess(model);
        } else if (RequestCode.SROREINVITE_ACTION_REPORT.equals(requestCode)) {
            RePortInfoModel model = new Gson().fromJson(returnResult, RePortInfoModel.class);
            mReportView.getInfoSucess(model);
        }
    }
}
