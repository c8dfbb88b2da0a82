/*
 * Sends a message type and a page number, both held as ints and turned into strings before
 * encoding.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class MessageCenterHttp extends ParentHttp {

    /**
     * Both default to 0, so an unset field is sent as "0" rather than left out.
     */
    private int type, page_Number;

    public MessageCenterHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPage_Number(int page_Number) {
        this.page_Number = page_Number;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type + "")));
            // page_Number goes out under the key "page"; concatenating with "" turns, for example,
            // 3 into "3" before DES3.encode.
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page_Number + "")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
