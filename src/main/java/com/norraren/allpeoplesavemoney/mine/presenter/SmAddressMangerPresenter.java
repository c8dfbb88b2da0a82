package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

/**
 * 省美地址管理
 */
public interface SmAddressMangerPresenter extends BasePresenter {
    /**
     * 获取地址列表
     */
    void getAddressList();

    /**
     * 删除地址
     */
    void getAddressDel(String address_id,int position);
}
