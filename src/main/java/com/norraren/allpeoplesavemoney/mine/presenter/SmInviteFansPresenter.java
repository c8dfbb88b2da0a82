package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

/**
 * 省美邀请粉丝
 */
public interface SmInviteFansPresenter extends BasePresenter {
    /**
     * 获取邀请码、收益明细列表
     */
    void getInviteListInfo();
}
