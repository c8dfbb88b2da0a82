/*
 * Single callback through which a screen receives the parsed SmNewMemberCenterModel for display.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmNewMemberCenterModel;

/**
 * 新会员中心页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmNewMemberCenterView extends BaseView {

    void getDataInfoSuccess(SmNewMemberCenterModel model);
}
