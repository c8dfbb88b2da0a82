/*
 * Single callback through which a screen receives the parsed invite list model for display.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmInviteFansModel;

/**
 * 邀请粉丝页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmInviteFansView extends BaseView {

    void getInviteListInfo(SmInviteFansModel model);
}
