/*
 * Declares a card search by a partial text match and a paged fetch of submitted application
 * records.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface ApsmNewSubmittedPresenter extends BasePresenter {

    /**
     * get_card_search接口
     * */

    void getCardSearch(String search_like);


    /**
     * get_apply_record接口
     * */

    void getApplyRecord(int page);


}
