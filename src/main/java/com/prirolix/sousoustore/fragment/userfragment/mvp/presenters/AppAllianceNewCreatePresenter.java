package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * Declares the alliance creation requests: a quota lookup, a region lookup, a shop photo upload by
 * file path, and the form submission.
 */
public interface AppAllianceNewCreatePresenter extends BasePresenter {
    void getQuotaInfo();
    void getRegionalInfo();
    void allianceSubmit(Map<String,String> map);
    void submitPhoto(String path);
}
