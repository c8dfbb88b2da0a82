/*
 * Sends a real name and an ID card number for identity verification. Both setters must run before
 * setParams reads the fields. Each value is passed through DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class VideoAuthenticationHttp extends ParentHttp {
//    real_name	真实姓名
//    card_id	身份证号

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    private String card_id, real_name;

    public VideoAuthenticationHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // real_name is added before card_id, so a failure while encoding real_name leaves the
            // body with neither value.
            params.addBodyParameter("real_name", EncryptUtil.encryptBASE64(DES3.encode(real_name)));
            params.addBodyParameter("card_id", EncryptUtil.encryptBASE64(DES3.encode(card_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
