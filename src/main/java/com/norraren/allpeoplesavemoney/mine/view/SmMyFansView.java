/*
 * Callbacks delivering the parsed fans list model, and a result string after unbinding a fan
 * succeeds.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;

/**
 * 我的粉丝页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMyFansView extends BaseView {

    void getMyFansInfoSuccess(SmMyFansModel model);

    void unBindMyFansSuccess(String resultStr);
}
