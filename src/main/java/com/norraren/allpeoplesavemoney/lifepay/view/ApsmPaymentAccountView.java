package com.norraren.allpeoplesavemoney.lifepay.view;

import com.norraren.allpeoplesavemoney.base.BaseView;

/**
 * 添加缴费账户页面
 */
public interface ApsmPaymentAccountView extends BaseView {
    /**
     * @param show_no_arrears 服务端返回的“无欠费时是否提示”标记
     */
    void addAcountSuccess(String show_no_arrears);
}
