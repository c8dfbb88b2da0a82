/*
 * Contract for the invite income screen: load the summary, load one list page, and load the
 * real-name authentication status.
 */
package com.prirolix.sousoustore.fragment.commission.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface MyInviteIncomePresenter extends BasePresenter {
    /**
     * 获取顶部数据
     *
     */
    public void getDetailInfo();
    /**
     * 获取列表数据
     *
     */
    public void getListInfo(String pager);
    /**
     * 获取实名认证
     *
     */
    public void getIsRealName();
}
