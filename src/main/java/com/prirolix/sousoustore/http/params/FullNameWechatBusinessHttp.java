/*
 * Requests one page of a list through StoreParentHttp. Its only input is the page string, which
 * setParams encodes with DES3.encode and EncryptUtil.encryptBASE64 and sends as "page".
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class FullNameWechatBusinessHttp extends StoreParentHttp {

    private String page;

    public void setPage(String page) {
        this.page = page;
    }

    public FullNameWechatBusinessHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        try {
            // setPage must be called first; otherwise the field is still null when it is handed to
            // DES3.encode.
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
