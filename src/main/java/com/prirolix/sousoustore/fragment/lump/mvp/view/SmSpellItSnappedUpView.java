/*
 * Callbacks for the listing screen. One delivers the banner model, which also carries the category
 * list the type adapter shows, and the other delivers the goods list model.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.view;

import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpBannerModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpGoodsListModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface SmSpellItSnappedUpView extends BaseView {

    void getBannerInfoSuccess(SmSpellItSnappedUpBannerModel smSpellItSnappedUpBannerModel);

    void getGoodsListInfoSuccess(SmSpellItSnappedUpGoodsListModel smSpellItSnappedUpGoodsListModel);
}
