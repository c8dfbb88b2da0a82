/*
 * Presenter for editing a companion profile. Each public method builds a request object for one
 * server endpoint, fills in its parameters and posts it, registering this presenter as the IResult
 * callback under its own RequestCode. handleResult dispatches on that code to the matching
 * EditSouTalkView callback, while handleFailure treats every request alike. Each call replaces the
 * stored request field for its kind. The loading indicator is shown only by getUploadFileToken and
 * hidden only when an avatar upload result or any failure arrives, so it stays visible across the
 * token-then-upload sequence.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.fragment.emotionalcompanionship.viewfeatures.EditSouTalkView;
import com.prirolix.sousoustore.http.params.DelSouTalkAvatarHttp;
import com.prirolix.sousoustore.http.params.EditSouTalkComplteHttp;
import com.prirolix.sousoustore.http.params.EditSouTalkHttp;
import com.prirolix.sousoustore.http.params.GetSouTalkInfoHttp;
import com.prirolix.sousoustore.http.params.GetUploadFileTokenHttp;
import com.prirolix.sousoustore.http.params.UploadSouTalkAvatarHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

/**
 * 交友信息的网络请求事件
 */

public class EditSouTalkPresenter implements IResult {

    private Context mContext;
    private EditSouTalkView view;
    private GetSouTalkInfoHttp mGetSouTalkInfoHttp;
    private EditSouTalkHttp mEditSouTalkHttp;
    private DelSouTalkAvatarHttp mDelSouTalkAvatarHttp;
    private UploadSouTalkAvatarHttp mUploadSouTalkAvatarHttp;
    private GetUploadFileTokenHttp mGetUploadFileTokenHttp;
    private EditSouTalkComplteHttp mEditSouTalkComplteHttp;


    public EditSouTalkPresenter(Context mContext, EditSouTalkView view) {
        this.mContext = mContext;
        this.view = view;
    }

    /**
     * Fetches the profile data for the given live id; the reply comes back under
     * SOUTALK_USERINFO_CODE and goes to setSouTalkInfoResult.
     */
    public void getRequestSoutalkInfo(String liveId){
        mGetSouTalkInfoHttp = new GetSouTalkInfoHttp(
                "https://www.api.example/Soulive/LiveUser/get_user_info",
                this,
                RequestCode.SOUTALK_USERINFO_CODE,
                mContext);
        mGetSouTalkInfoHttp.setLive_id(liveId);
        mGetSouTalkInfoHttp.post();
    }

    /**
     * paramMap must hold editType and inputValue. Type "1" sends inputValue as the nickname, "2"
     * as the price and "3" as the sex; any other type sets no value before posting.
     */
    public void getSubmitSoutalkInfo(HashMap<String,String> paramMap){

        mEditSouTalkHttp = new EditSouTalkHttp(
                "https://www.api.example/Soulive/LiveUser/set_user_info",
                this,
                RequestCode.SUBMIT_EDIT_SOULK_USERINFO,
                mContext);
        String type =paramMap.get("editType");
        mEditSouTalkHttp.setParm_type(type);
        if(TextUtils.equals(type,"1")) {
            mEditSouTalkHttp.setNickname(paramMap.get("inputValue"));
        }else if(TextUtils.equals(type,"2")) {
            mEditSouTalkHttp.setPrice(paramMap.get("inputValue"));
        }else if(TextUtils.equals(type,"3")) {
            mEditSouTalkHttp.setSex(paramMap.get("inputValue"));
        }
        mEditSouTalkHttp.post();
    }

    /**
     * Deletes one stored file, identified by its type and id; success is reported through
     * setEditSuccessResult, like the other edits.
     */
    public void getDelTalkAvatar(String fileType, String fileId){
        mDelSouTalkAvatarHttp = new DelSouTalkAvatarHttp(
                "https://www.api.example/Soulive/LiveUser/del_user_file",
                this,
                RequestCode.DEL_SOUTALK_AVATAR_CODE,
                mContext);
        mDelSouTalkAvatarHttp.setFile_type(fileType);
        mDelSouTalkAvatarHttp.setFile_id(fileId);
        mDelSouTalkAvatarHttp.post();
    }

    /**
     * Posts the file name with its sort id. Its result is the point where the loading indicator
     * shown by getUploadFileToken is hidden.
     */
    public void getUploadAvatar(String sort, String name){
        mUploadSouTalkAvatarHttp = new UploadSouTalkAvatarHttp(
                "https://www.api.example/Soulive/LiveUser/upload_user_image",
                this,
                RequestCode.UPLOAD_SOUTALK_AVATAR_CODE,
                mContext);
        mUploadSouTalkAvatarHttp.setSort_id(sort);
        mUploadSouTalkAvatarHttp.setFile_url(name);
        mUploadSouTalkAvatarHttp.post();
    }

    /**
     * Loading is shown before the post. The token goes to setTokenSuccessResult, and the indicator
     * stays up until an upload result or a failure arrives.
     */
    public void getUploadFileToken(String fileType){
        view.showLoading();
        mGetUploadFileTokenHttp = new GetUploadFileTokenHttp(
                "https://www.api.example/Soulive/LiveUser/get_oss_upload_token",
                this,
                RequestCode.GET_UPLOAD_FILE_TOKEN_CODE,
                mContext);
        mGetUploadFileTokenHttp.setFileType(fileType);
        mGetUploadFileTokenHttp.post();
    }

    /**
     * imgList is forwarded as a single string, so the caller has to encode it.
     */
    public void getEditComplete(String imgList){
        mEditSouTalkComplteHttp = new EditSouTalkComplteHttp(
                "https://www.api.example/Soulive/LiveUser/set_user_image_sort",
                this,
                RequestCode.EDIT_SOUTALK_AVATAR_CODE,
                mContext);
        mEditSouTalkComplteHttp.setImg_list(imgList);
        mEditSouTalkComplteHttp.post();
    }

    @Override
    public void handleFailure(String errorMsg, RequestCode requestCode) {
        // Every request code fails the same way, so the view cannot tell which request failed.
        view.hideLoading();
        view.setErrorResult(errorMsg);

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Codes not listed here are ignored. Four of the six codes share setEditSuccessResult, so
        // the view cannot tell those replies apart by the callback alone.
        if(requestCode==RequestCode.SOUTALK_USERINFO_CODE){
            view.setSouTalkInfoResult(result);
        }else if(requestCode==RequestCode.SUBMIT_EDIT_SOULK_USERINFO){
            view.setEditSuccessResult(result);
        }else if(requestCode==RequestCode.DEL_SOUTALK_AVATAR_CODE){
            view.setEditSuccessResult(result);
        }else if(requestCode==RequestCode.UPLOAD_SOUTALK_AVATAR_CODE){
            view.hideLoading();
            view.setEditSuccessResult(result);
        }else if(requestCode==RequestCode.GET_UPLOAD_FILE_TOKEN_CODE){
            view.setTokenSuccessResult(result);
        }else if(requestCode==RequestCode.EDIT_SOUTALK_AVATAR_CODE){
            view.setEditSuccessResult(result);
        }
    }
}
