/*
 * Builds a two-field request holding a money amount and a code. Both are DES3-encoded and
 * Base64-encoded in setParams and added to the params inherited from ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class TiXianHttp extends ParentHttp {
    private String encry_code, Money;

    public TiXianHttp(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    public void setEncry_code(String encry_code) {
        this.encry_code = encry_code;
    }


    public void setMoney(String money) {
        Money = money;
    }


    @Override
    public void setParams() {
        try {
            // The encry_code field is sent under the key password. Money is sent as given, with no
            // numeric check or formatting here.
            params.addBodyParameter("password", EncryptUtil.encryptBASE64(DES3.encode(encry_code)));
            params.addBodyParameter("money", EncryptUtil.encryptBASE64(DES3.encode(Money)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
