/*
 * Callbacks for a goods fragment: one left-side list callback and several right-side callbacks.
 * Each right-side callback takes a different goods model: menu, market, group buy, all categories
 * or shop. Some also pass a type or sort_id string back with the data.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;

public interface FastStoreHomeDetailsFragmentView {
    void showDialog();
    void hideDialog();
    /**
     * The type string travels with the result, so the implementer can tell which request produced
     * it.
     */
    void showRightGoodsDataView(FastStoreHomeDetailsGoodsModle model,String type);//右侧添加菜单数据
    void showRightGoodsMarketDataView(FastStoreHomeDetailsGoodsMarketModle model,String type);//右侧添加超市数据
    void showRightGoodsSpellDataView(FastStoreHomeDetailsSpellModle model);//右侧活动拼团数据
    void showLeftItemView(FastStoreDisTribitonLeftBean data);//左边数据
    /**
     * sort_id is returned with the result, so the goods can be matched to the selected category.
     */
    void showRightGoodsAllDataView(FastStoreHomeDetailAllGoodsMoble model,String sort_id);//全部分类的右边数据
    void showRightGoodsTaoShopDataView(FastStoreFoodTaoShopModel bean);//右侧淘店数据
}
