package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

/**
 * 会员购云开发——》 我的——》  云开发——》首页——》头像——》会员中心
 */
public interface SmNewMemberCenterPresenter extends BasePresenter {
    /**
     * 获取 会员中心相关数据
     */
    void getDataInfo();

}
