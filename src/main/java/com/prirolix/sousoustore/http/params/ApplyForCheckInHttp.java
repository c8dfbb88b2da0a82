/*
 * Sends a single pay type. setPay_type stores it, and setParams adds it as the pay_type body
 * parameter after passing it through DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ApplyForCheckInHttp extends StoreParentHttp {
    private String pay_type;

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public ApplyForCheckInHttp(String url,IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // If encoding throws, the exception is printed and swallowed, so the body then lacks
            // pay_type.
            params.addBodyParameter("pay_type", EncryptUtil.encryptBASE64(DES3.encode(pay_type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
