/*
 * Declares fetching and revoking an ordinary card record, both addressed by record id.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface DistributionDetailsPresenter extends BasePresenter {

    /**
     * 普通卡撤销记录
     *
     * */

    void getUserInfo(String record_id);
    void repealUserInfo(String record_id);
}
