/*
 * Builds the amount and type body parameters for a payment request. It matches WxPaySouChatHttp
 * field for field, encoding both values through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ZhifubaoSouChatHttp extends ParentHttp {
    public ZhifubaoSouChatHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    /**
     * Both fields are read only in setParams, so setAmount and setType must be called before the
     * request builds its body.
     */
    private String amount;
    private String type;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("amount", EncryptUtil.encryptBASE64(DES3.encode(amount) ));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type) ));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
