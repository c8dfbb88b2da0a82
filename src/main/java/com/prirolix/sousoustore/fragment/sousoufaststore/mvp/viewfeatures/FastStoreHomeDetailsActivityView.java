/*
 * Callbacks for a store details screen covering its main data, the shopping cart with its quantity
 * changes, and several follow-up refreshes, with showDialog and hideDialog around the work. Add
 * and cut results carry context from the action that triggered them, so the implementer can tie
 * each result to its item.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import android.view.View;

import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsAddCutGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsHomeCarListModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeCheckMustCategoryMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreRefreshRedPacketBean;

public interface FastStoreHomeDetailsActivityView {
    void showDialog();
    void showLeftDataView(FastStoreHomeDetailsInfoModel model);//返回主界面的数据
    /**
     * The boolean distinguishes two kinds of cart-list result, so the implementer can handle them
     * differently.
     */
    void resultCarListDataView(FastStoreDetailsHomeCarListModle.DataBean dataBean,boolean isAnother);//购物车列表的数据
    /**
     * The list item is passed back with the result, so the implementer knows which row to update.
     */
    void resultAddGoodsCarView(FastStoreDetailsAddCutGoodsModel model,FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean listBean);//添加数量成功后
    /**
     * Unlike the add callback, this one gets the clicked View, a goods id and an add/cut flag
     * string instead of the list item.
     */
    void resultCutGoodsCarView(FastStoreDetailsAddCutGoodsModel model,View view,String goodsId ,String addCutFlag);//减数量成功后
    void resultAnotherOrder(AnotherOrderRebuildCartBean model);//再来一单的数据后刷新购物车列表
    void resultRefreshRedpacket(FastStoreRefreshRedPacketBean model);//刷新红包
    /**
     * The type string comes back with the result, so a single callback can serve several kinds of
     * check.
     */
    void resultCheckMustCategory(FastStoreHomeCheckMustCategoryMoble model,String type);//判断分类
    void hideDialog();
}
