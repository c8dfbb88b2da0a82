/*
 * Builds a request whose body carries one field, enkey, DES3-encoded and then Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * @描 述 支付流程判断是不是设置了支付密码
 */
public class IsSettingPwsHttp extends ParentHttp {
    String enkey;

    public IsSettingPwsHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
    }

    public void setEnkey(String enkey) {
        this.enkey = enkey;
    }

    /**
     * 设置请求参数
     */
    @Override
    public void setParams() {
        try {
            // enkey is package-private and starts null, so setEnkey or same-package code has to
            // give it a value before setParams runs. An encoding exception is printed, and enkey
            // is left out.
            params.addBodyParameter("enkey", EncryptUtil.encryptBASE64(DES3.encode(enkey)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
