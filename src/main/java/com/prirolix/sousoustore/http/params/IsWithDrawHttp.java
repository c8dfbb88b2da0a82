/*
 * Builds a request whose body carries one field, now_time, DES3-encoded and then Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：能否提现
 */
public class IsWithDrawHttp extends ParentHttp {

    public IsWithDrawHttp(String url, IResult mResult, RequestCode requestCode,
                          Context context) {
        super(url, mResult, requestCode, context);
    }

    /**
     * Declared after the constructor but used the same way: it starts null, and setNow_time must
     * set it before setParams reads it.
     */
    private String now_time;

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }


    @Override
    public void setParams() {

        try {


            // An exception from either encoding step is printed, and the body is left without
            // now_time.
            params.addBodyParameter("now_time", EncryptUtil.encryptBASE64(DES3.encode(now_time)));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
