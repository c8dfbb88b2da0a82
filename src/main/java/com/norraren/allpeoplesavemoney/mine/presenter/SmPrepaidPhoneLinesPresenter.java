package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 超值——》 电话卡商品详情
 */
public interface SmPrepaidPhoneLinesPresenter extends BasePresenter {
    /**
     * 获取 电话卡商品详情
     */
    void getHomeList(Map<String,String> map);
    /**
     * 获取 电话卡商品收藏
     */
    void getCollectList(Map<String,String> map);

}
