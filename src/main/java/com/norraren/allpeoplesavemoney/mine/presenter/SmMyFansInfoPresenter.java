package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 省美 ———》 个人中心 ——》 我的粉丝--粉丝详情
 */
public interface SmMyFansInfoPresenter extends BasePresenter {
    /**
     * 获取粉丝详情
     */
    void getFansInfo(Map<String, String> params);

    /**
     * 取消绑定
     */
    void unBinder(String user_id);


}
