/*
 * Sends a code, DES3-encrypted and then Base64-encoded, as the only body field. The parent always
 * receives RequestCode.USER_CHECK_CODE whatever code the caller passes.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CheckCodeHttp extends ParentHttp{
    private  String fans_id;//	是	string	用户的ID


    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    private  String code;

    public CheckCodeHttp(String base_url, IResult callback, RequestCode requestcode,
                         Context context) {
        super(base_url, callback, RequestCode.USER_CHECK_CODE, context);
    }

    @Override
    public void setParams() {
        try {
            // If encoding throws, the body is left without a code and the exception is only
            // printed.
            params.addBodyParameter("code", EncryptUtil.encryptBASE64(DES3.encode(code)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
