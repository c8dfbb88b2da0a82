/*
 * Callbacks for the new-alliance screen. They deliver quota data, regional city data, a submit
 * result made of a record id and a second string, and the string returned after a photo upload.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateFragmentModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateCityModel;

public interface AppAllianceNewCreateView extends BaseView {

    void getQuotaInfoSuccess(AppAllianceNewCreateFragmentModel mModel);

    void getRegionalInfo(AppAllianceNewCreateCityModel mModel);

    void allianceSubmit(String recordId, String mModel);

    void allianceSubmitPhotoSuccess(String shopAvator);
}
