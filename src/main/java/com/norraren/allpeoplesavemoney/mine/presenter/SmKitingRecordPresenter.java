package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 可提现提现记录
 */
public interface SmKitingRecordPresenter extends BasePresenter {
    /**
     *获取 可提现提现记录相关数据
     */
    void getKitingRecordInfo(Map<String, String> data);

}
