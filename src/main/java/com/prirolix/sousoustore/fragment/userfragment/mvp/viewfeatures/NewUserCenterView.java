/*
 * The presenter delivers the user-center model through this view once it loads.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;

public interface NewUserCenterView extends BaseView {

    void getUserInfoSuccess(NewUserCenterModel model);
}
