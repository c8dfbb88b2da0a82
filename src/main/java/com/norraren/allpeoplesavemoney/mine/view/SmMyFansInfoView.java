/*
 * Callbacks delivering the parsed fan info model, and a message string after an unbind request
 * succeeds.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansInfoModel;

/**
 * 粉丝详情页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMyFansInfoView extends BaseView {

    void getFansInfoSuccess(SmMyFansInfoModel mModel);

    void unBinderSuccess(String message);
}
