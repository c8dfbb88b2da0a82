/*
 * Builds a paged record request whose body carries only the page value, DES3-encoded and then
 * Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class InvitedTiRecordHttp extends ParentHttp {
    private String page;

    public void setPage(String page) {
        this.page = page;
    }

    public InvitedTiRecordHttp(String url, IResult mResult, RequestCode requestCode,
                               Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // page is added without any check, so setPage must run before setParams. An encoding
            // exception is printed, and the body then goes without page.
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
