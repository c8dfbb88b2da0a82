/*
 * Callbacks delivering the SmKitingInfoModel, plus two data-free signals: one for a completed
 * request, one for a sent code.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingInfoModel;

/**
 * 提现页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmKitingView extends BaseView {

    void getKitingInfoSuccess(SmKitingInfoModel model);

    void getKitingSuccess();

    void getCodeSuccess();
}
