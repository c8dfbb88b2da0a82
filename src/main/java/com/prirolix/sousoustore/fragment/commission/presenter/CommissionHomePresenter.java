/*
 * Contract for the commission home screen: load a goods page, load share data for one good, and
 * load one good's details, each from a parameter map.
 */
package com.prirolix.sousoustore.fragment.commission.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface CommissionHomePresenter extends BasePresenter {
    /**
     * 获取列表数据
     *
     * @param params
     */
    public void getHomeData(Map<String, String> params);

    /**
     * 分销分享数据
     *
     * @param params
     */
    public void getHomeShraeData(Map<String, String> params);

    public void getGoodsDeatils(Map<String, String> params);
}
