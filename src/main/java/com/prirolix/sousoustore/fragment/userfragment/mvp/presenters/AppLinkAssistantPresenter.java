/*
 * Declares the link conversion request, which sends a keyword and expects the converted link data
 * back.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface AppLinkAssistantPresenter extends BasePresenter {

    /**
     * 链接转换
     *
     * */

    void  getLinkAssistantInfo(String key_word);

}
