package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 省美 ———》 个人中心 ——》 我的粉丝
 */
public interface SmMyFansPresenter extends BasePresenter {
    /**
     * 获取我的粉丝
     */
    void getMyFansInfo(Map<String, String> data);

    /**
     * 取消绑定粉丝
     */
    void unBindMyFans(String user_id);

}
