/*
 * Defines a request with an empty body: setParams adds nothing, and the parent always gets
 * RequestCode.TALK_CANCLE_TALK_USERINFO whatever code the caller passes.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CancleUserInfoHttp extends ParentHttp{
    public CancleUserInfoHttp(String base_url, IResult callback, RequestCode requestcode,
                              Context context) {
        super(base_url, callback, RequestCode.TALK_CANCLE_TALK_USERINFO, context);
    }

    @Override
    public void setParams() {

    }
}
