/*
 * Callbacks delivering the parsed collect list model, and a data-free signal named
 * getGoodsDetailsCollectHttp.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;

/**
 * 我的收藏页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMyCollectView extends BaseView {

    void getCollectInfoSuccess(SmMyCollectModel model);

    void getGoodsDetailsCollectHttp();
}
