/*
 * Builds a payment request with three encoded values: amount, amount_real and additional. Each is
 * passed through DES3.encode and then EncryptUtil.encryptBASE64. amount and amount_real are
 * separate fields, so the caller sets each one and nothing here derives one from the other.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ZhiFuBaoHttp extends ParentHttp {
    public ZhiFuBaoHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    String amount;
    String amount_real;
    String additional;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_real(String amount_real) {
        this.amount_real = amount_real;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("amount", EncryptUtil.encryptBASE64(DES3.encode(amount)));
            params.addBodyParameter("amount_real", EncryptUtil.encryptBASE64(DES3.encode(amount_real)));
            params.addBodyParameter("additional", EncryptUtil.encryptBASE64(DES3.encode(additional)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
