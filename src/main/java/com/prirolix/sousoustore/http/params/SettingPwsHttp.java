/*
 * Sends one value, enkey, as a body parameter after DES3.encode and EncryptUtil.encryptBASE64. The
 * caller supplies enkey through setEnkey before setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 设置密码
 */
public class SettingPwsHttp extends ParentHttp {


    public SettingPwsHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }
    /**
     * Package-private and null until set; nothing else is applied to it before encoding.
     */
    String enkey;

    public void setEnkey(String enkey) {
        this.enkey = enkey;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("enkey",EncryptUtil.encryptBASE64(DES3.encode(enkey)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
