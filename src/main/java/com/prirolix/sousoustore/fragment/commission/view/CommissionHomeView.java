/*
 * View callback, extending BaseView, with three success hooks: home list data, share info, and
 * goods detail. The goods-detail hook also passes a goods_type string next to the detail model.
 */
package com.prirolix.sousoustore.fragment.commission.view;

import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;

public interface CommissionHomeView extends BaseView {
    void getHomeListData(CommissionHomeModel model);
    void getShareInfoSuccess(ApsmShareInfoMobel model);
    /**
     * goods_type comes in as a plain string alongside the model, so callers can tell which kind of
     * goods the detail is for.
     */
    void getGoodsDetailSuccess(SmSpellItSnappedUpDetialsModel model, String goods_type);
}
