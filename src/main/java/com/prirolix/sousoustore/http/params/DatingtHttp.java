/*
 * Defines a request with an empty body: setParams adds nothing, and the parent always gets
 * RequestCode.RALKOTHER_FRIENDS_DECLARATION whatever code the caller passes.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DatingtHttp extends ParentHttp {

    public DatingtHttp(String base_url, IResult callback, RequestCode requestcode,
                       Context context) {
        super(base_url, callback, RequestCode.RALKOTHER_FRIENDS_DECLARATION, context);
    }

    @Override
    public void setParams() {

    }
}
