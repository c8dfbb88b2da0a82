/*
 * Declares the callbacks a search-result screen receives beyond BaseView. They deliver the goods
 * list, the cooperation platforms, share information paired with the goods details it belongs to,
 * and jump data for one goods item.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmSearchResultCooperationMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;

/**
 * 搜索结果页面
 */
public interface ApsmSaveMoneySearchResultView extends BaseView {
    /**
     * The flag comes with the same list type on every call, so the implementer decides from it
     * alone how to treat the delivered page.
     */
    void getSearchResultData(SaveMoneyHomeGoodsListBean mSaveMoneyHomeGoodsListBean, boolean isMoreData);

    void getSearchCooperationResultData(ApsmSearchResultCooperationMobel mApsmSearchResultCooperationMobel);

    /**
     * Share data arrives together with a details object, so both are at hand in one call.
     */
    void getSearchListShareData(ApsmShareInfoMobel mApsmShareInfoMobel, ApsmGoodsDetailsMobel mApsmGoodsDetailsMobel);

    /**
     * The position identifies the list item the jump data is for.
     */
    void getGoodsJumpData(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, int position);
}
