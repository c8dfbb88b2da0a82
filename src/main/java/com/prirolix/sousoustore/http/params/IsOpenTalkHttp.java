/*
 * A ParentHttp request that adds no body parameters. setParams is empty, so the constructor's url,
 * callback, request code and context are all it supplies.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class IsOpenTalkHttp extends ParentHttp {
    public IsOpenTalkHttp(String url, IResult mResult, RequestCode requestCode,
                               Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {
    }
}
