/*
 * Receives the home presenter's results: the page bean, the lookup bean on success, the server's
 * message on lookup failure, and the payment bean. The two lookup methods are overloads told apart
 * by argument type.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.views;

import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHomeBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobilePayBean;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface PrepaiDrefillHomeView extends BaseView {

    void GetPrepaiDrefillHomeDetails(PrepaiDrefillHomeBean prepaiDrefillHomeBean);

    void GetPrepaiDrefillPhoneAddressData(PrepaiDrefillMobileAddressBean prepaiDrefillMobileAddressBean);

    void GetPrepaiDrefillPhoneAddressData(String message);

    void GetPrepaiDrefillPhoneRechargePayData( PrepaiDrefillMobilePayBean prepaiDrefillMobilePayBean);
}
