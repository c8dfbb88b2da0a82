/*
 * Report screen callbacks: the loaded info model, the submit result model, and a no-argument call
 * for a failed submit.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.RePortInfoModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ReportModel;

public interface ReportView {

    void getInfoSucess(RePortInfoModel model);

    void submitSucess(ReportModel model);

    void submitFail();
}
