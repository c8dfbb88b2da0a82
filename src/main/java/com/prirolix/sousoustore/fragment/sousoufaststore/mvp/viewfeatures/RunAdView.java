/*
 * Extends BaseView with three success callbacks: loaded info as a model, an upload result model,
 * and a save result passed as a plain string.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RUnAdInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RunAdUpLoadModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface RunAdView extends BaseView {

    void getInfoSuccess(RUnAdInfoModel runAdInfoModel);

    void upLoadSuccess(RunAdUpLoadModel runAdUpLoadModel);

    void saveInfoSuccess(String data);
}
