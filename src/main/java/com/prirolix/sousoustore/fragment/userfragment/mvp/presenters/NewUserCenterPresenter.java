/*
 * Declares one request that loads the personal center user information.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface NewUserCenterPresenter extends BasePresenter {

    /**
     * 个人中心
     * */

    void getUserInfo();

}
