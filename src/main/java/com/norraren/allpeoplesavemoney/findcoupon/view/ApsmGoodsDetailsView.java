/*
 * Declares the callbacks a goods-details screen receives on top of BaseView: the details data, a
 * collect result, share information and the data for going to buy. Each delivers one parsed
 * object, except the collect result.
 */
package com.norraren.allpeoplesavemoney.findcoupon.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;

/**
 * 商品详情页面
 */
public interface ApsmGoodsDetailsView extends BaseView {
    void getSaveMoneyDoodsDetailsData(ApsmGoodsDetailsMobel mApsmGoodsDetailsMobel);

    /**
     * Receives only the operate type as a String, not a response object, so the implementer
     * branches on that text.
     */
    void getGoodsCollectData(String operate_type);

    void getSearchListShareData(ApsmShareInfoMobel mApsmShareInfoMobel);

    void getGoBuyData(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble);
}
