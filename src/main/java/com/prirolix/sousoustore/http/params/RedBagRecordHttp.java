/*
 * Sends a page value and a type value, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：红包记录
 */

public class RedBagRecordHttp extends ParentHttp {
    private String page, type;

    /**
     * Arguments are forwarded unchanged to ParentHttp.
     */
    public RedBagRecordHttp(String url, IResult iResult, RequestCode mCode, Context mc) {
        super(url, iResult, mCode, mc);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            // Both values are always attempted, with no empty check; if page fails to encode, type
            // is not added.
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
