/*
 * Callbacks for the goods-detail screen: the loaded details arrive in getInfoSuccess, a failure
 * message in getInfoFailure, and sharing data in getShareInfoSuccess.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.view;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;

public interface SmSpellItSnappedUpDetialsView extends BaseView {
    void getInfoSuccess(SmSpellItSnappedUpDetialsModel smSpellItSnappedUpDetialsModel);

    void getInfoFailure(String msg);

    void getShareInfoSuccess(ApsmShareInfoMobel apsmShareInfoMobel);
}
