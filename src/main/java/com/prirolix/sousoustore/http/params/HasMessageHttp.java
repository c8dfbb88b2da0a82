/*
 * A ParentHttp request that adds no body parameters; setParams is empty, so only the constructor's
 * url, callback, request code and context distinguish it.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class HasMessageHttp extends ParentHttp {
    public HasMessageHttp(String url, IResult mResult, RequestCode requestCode,
                          Context context) {
        super(url, mResult, requestCode, context);
    }



    @Override
    public void setParams() {
    }
}
