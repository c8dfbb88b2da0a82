/*
 * Extends BaseView with three success callbacks for a user page, each delivering its own model:
 * message notice state, user info and real-name status.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentIsRealNameModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SaveMoneyAndSouStoreUserFragmentMessageModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface SaveMoneyAndSouStoreUserFragmentView extends BaseView {
    void requestIsMessageSuccess(SaveMoneyAndSouStoreUserFragmentMessageModel gFragmentMessageModel);//获取消息通知成功

    void getUserInfoSuccess(SaveMoneyAndSouStoreUserFragmentInfoModel gFragmentInfoModel);//获取用户信息成功

    /**
     * Real-name status arrives as its own model type, separate from the general user info, under a
     * parameter named user_auth.
     */
    void getIsRealNameSuccess(SaveMoneyAndSouStoreUserFragmentIsRealNameModel user_auth);
}
