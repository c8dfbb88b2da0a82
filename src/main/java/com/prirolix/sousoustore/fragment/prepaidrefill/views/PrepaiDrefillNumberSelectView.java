/*
 * Receives the number-picker presenter's results. The lookup callback also takes the row's view
 * holder and gets a null bean when the lookup fails, while clearing reports only that it
 * succeeded.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.views;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHistoryBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface PrepaiDrefillNumberSelectView extends BaseView{
    void GetPrepaiDrefillClearHistoryList();

    void GetPrepaiDrefillPhoneAddress(PrepaiDrefillMobileAddressBean prepaiDrefillMobileAddressBean, BaseViewHolder helper);

    void GetPrepaiDrefillHistoryData(PrepaiDrefillHistoryBean prepaiDrefillHistoryBean);
}
