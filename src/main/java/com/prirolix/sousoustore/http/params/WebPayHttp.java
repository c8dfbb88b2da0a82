/*
 * Builds a payment request from a pay type and a pay info string. Both are passed through
 * DES3.encode and then EncryptUtil.encryptBASE64, in that order.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WebPayHttp extends ParentHttp {
    String pay_type;
    String pay_info;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }

    public WebPayHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // pay_type is added first, so a failure while encoding it leaves out pay_info as well.
            // The exception is only printed.
            params.addBodyParameter("pay_type", EncryptUtil.encryptBASE64(DES3.encode(pay_type)));
            params.addBodyParameter("pay_info", EncryptUtil.encryptBASE64(DES3.encode(pay_info)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
