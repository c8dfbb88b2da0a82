/*
 * Sends a request with no body parameters of its own, because setParams adds nothing. The
 * constructor passes its arguments to ParentHttp unchanged.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetTalkInfoHttp extends ParentHttp {
    public GetTalkInfoHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {

    }
}
