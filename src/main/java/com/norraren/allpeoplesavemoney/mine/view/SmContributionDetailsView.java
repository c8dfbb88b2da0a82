/*
 * Single callback through which a screen receives the parsed contribution details model for
 * display.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;

/**
 * 贡献值明细页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmContributionDetailsView extends BaseView {

    void getContributionDetailsInfoSuccess(SmContributionDetailsModel model);
}
