/*
 * Contract for loading one page of data, with the page number passed as a string.
 */
package com.prirolix.sousoustore.fragment.commission.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface AppShopkeeperPresenter extends BasePresenter {
    /**
     * 获取数据
     *
     * @param pages
     */
    public void getDataInfo(String pages);
}
