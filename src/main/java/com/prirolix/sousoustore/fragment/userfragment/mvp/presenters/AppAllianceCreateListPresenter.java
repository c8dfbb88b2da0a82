/*
 * Declares the request for the alliance list; the caller passes a map from which the
 * implementation reads the page value.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface AppAllianceCreateListPresenter extends BasePresenter {

    /**
     * 联盟列表
     *
     * */

    void AllianceCreateLisHttp(Map<String, String> map);
}
