/*
 * Request that adds no body parameters of its own: setParams is empty, so nothing is put into
 * params for the call to the given url.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NoParamsPublicHttp extends ParentHttp {
    public NoParamsPublicHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }

    @Override
    public void setParams() {

    }
}
