/*
 * Requests a paged price list. The page value sits in the public field pages, set either by
 * setPages or directly, and setParams encodes it with DES3.encode and EncryptUtil.encryptBASE64
 * into the "pages" body parameter.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetAccountPriceListHttp extends ParentHttp {
    public String pages;

    public void setPages(String pages) {
        this.pages = pages;
    }

    public GetAccountPriceListHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        // An encoding failure is printed and swallowed, so "pages" is not added.
        try {
            params.addBodyParameter("pages", EncryptUtil.encryptBASE64(DES3.encode(pages)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
