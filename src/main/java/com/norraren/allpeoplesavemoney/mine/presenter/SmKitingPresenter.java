package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 可提现首页
 */
public interface SmKitingPresenter extends BasePresenter {
    /**
     * 获取 可提现相关数据
     */
    void getKitingInfo(Map<String, String> map);

    /**
     * 提现
     */
    void getKiting(Map<String, String> map);

    /**
     * 获取提现验证码
     */
    void getCode(Map<String, String> map);

}
