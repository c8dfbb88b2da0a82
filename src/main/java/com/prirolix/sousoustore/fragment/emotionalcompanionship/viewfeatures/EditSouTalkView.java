/*
 * Callbacks for a view: toggle a loading indicator and receive info, token, edit and error results
 * as plain strings.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.viewfeatures;

public interface EditSouTalkView {

    void showLoading();
    void hideLoading();
    void setSouTalkInfoResult(String souTalkInfoModel);
    void setTokenSuccessResult(String tokenResult);
    void setEditSuccessResult(String SuccessResult);
    void setErrorResult(String ErrorResult);
}
