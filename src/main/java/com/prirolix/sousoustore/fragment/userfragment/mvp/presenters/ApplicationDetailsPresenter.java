/*
 * Declares two calls on one record id: fetch the physical card record details, or revoke that
 * record.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface ApplicationDetailsPresenter extends BasePresenter {

    /**
     * 实体卡撤销记录
     *
     * */

    void getDetailsInfo(String record_id);
    void repealDetailsInfo(String record_id);
}
