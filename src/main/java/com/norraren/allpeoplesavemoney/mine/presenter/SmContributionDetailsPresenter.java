package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 贡献明细
 */
public interface SmContributionDetailsPresenter extends BasePresenter {
    /**
     * 获取 贡献明细接口
     */
    void getContributionDetailsInfo(Map<String, String> params);
}
