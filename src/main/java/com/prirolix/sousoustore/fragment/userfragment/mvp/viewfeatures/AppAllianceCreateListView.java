package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceCreateListModel;

public interface AppAllianceCreateListView {

    void getAllianceCreateListSuccess(AppAllianceCreateListModel entity);
}
