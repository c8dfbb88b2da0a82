/*
 * The presenter calls this view with the alliance creation list model after loading succeeds.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceCreateListModel;

public interface AppAllianceCreateListView extends BaseView {

    void getAllianceCreateListSuccess(AppAllianceCreateListModel entity);
}
