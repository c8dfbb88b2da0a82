package com.prirolix.sousoustore.fragment.prepaidrefill.bean;

import com.prirolix.sousoustore.fragment.commission.model.AppCommissionPayModel;

/**
 * Pay parameters of a recharge order: ali_pay_data (Alipay order string) or wx_pay_data; same answer as a commission order pay.
 */
public class PrepaiDrefillMobilePayBean extends AppCommissionPayModel {
}
