/*
 * Callbacks for distribution details: one delivers the loaded model, the other a message once a
 * repeal succeeds.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.DistributionDetailsModel;

public interface DistributionDetailsView extends BaseView {

    void getUserInfoSuccess(DistributionDetailsModel model);

    void repealUserInfoSuccess(String msg);
}
