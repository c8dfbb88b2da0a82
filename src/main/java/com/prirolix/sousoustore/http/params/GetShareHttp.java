/*
 * Sends a single encoded type parameter, which the caller sets with setType before setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetShareHttp extends ParentHttp {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public GetShareHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // An encoding failure is printed and swallowed, which leaves type out of the body.
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
