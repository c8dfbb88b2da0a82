/*
 * Overloads a single name: one version takes the details model, the other only a message string,
 * and the argument type decides which runs.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApplicationDetailsModel;

public interface ApplicationDetailsView extends BaseView {

    void getDetailsInfoSuccess(ApplicationDetailsModel model);

    void getDetailsInfoSuccess(String msg);
}
