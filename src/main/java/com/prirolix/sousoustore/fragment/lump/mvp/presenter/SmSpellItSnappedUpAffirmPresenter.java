/*
 * Actions for the confirm-order screen: fetch the default address for a goods id, and submit an
 * order built from a map of fields.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface SmSpellItSnappedUpAffirmPresenter extends BasePresenter {
    //获取默认地址
    void getDefaultAddress(String goodsId);

    //提交
    void getSubmit(Map<String, String> map);
}
