/*
 * Callbacks for the order-confirmation screen: getDefaultAddressSuccess delivers the
 * default-address model, and getSubmitSuccess delivers the model returned after the order is
 * submitted.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.view;

import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpAffirmSubmitModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

/**
 * 确认订单
 */
public interface SmSpellItSnappedUpAffirmView extends BaseView {
    void getDefaultAddressSuccess(SmSpellItSnappedUpAffirmModel smSpellItSnappedUpAffirmModel);

    void getSubmitSuccess(SmSpellItSnappedUpAffirmSubmitModel smSpellItSnappedUpAffirmSubmitModel);
}
