/*
 * Sends a single rid value, DES3-encrypted and then Base64-encoded, using the request code the
 * caller passes.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ClickNumHttp extends ParentHttp{


    public void setRid(String rid) {
        this.rid = rid;
    }

    private String rid;//	是	string	资讯的id

    public ClickNumHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // If encoding throws, rid is left out and the exception is only printed, so the body
            // stays empty.
            params.addBodyParameter("rid", EncryptUtil.encryptBASE64(DES3.encode(rid)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
