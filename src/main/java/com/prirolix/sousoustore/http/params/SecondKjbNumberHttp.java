/*
 * Declares a request that adds no body parameters: its setParams is empty, and it only hands the
 * server, callback, request code and context to ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SecondKjbNumberHttp extends ParentHttp {
    public SecondKjbNumberHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {

    }
}
