package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 我的收藏
 */
public interface SmMyCollectPresenter extends BasePresenter {
    /**
     * 获取 收藏列表数据
     */
    void getCollectInfo(Map<String, String> data);

    /**
     * 商品收藏
     */
    void getGoodsDetailsCollectHttp(Map<String, String> data);
}
