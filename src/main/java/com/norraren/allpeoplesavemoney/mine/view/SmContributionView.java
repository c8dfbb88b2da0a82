/*
 * Callbacks delivering the contribution info model, and the message and code strings returned
 * after a contribution submit.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionModel;

/**
 * 贡献值页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmContributionView extends BaseView {

    void getContributionInfoSuccess(SmContributionModel mModel);

    void submitContributionSuccess(String msg, String code);
}
