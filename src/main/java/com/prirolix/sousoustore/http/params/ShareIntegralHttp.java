/*
 * Declares a request with an empty setParams, so it adds no body parameters.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取积分
 */
public class ShareIntegralHttp extends ParentHttp {
    /**
     * The requestCode argument is not used: the super call always receives
     * RequestCode.INTEGRAL_SHARE_INTEGRAL.
     */
    public ShareIntegralHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, RequestCode.INTEGRAL_SHARE_INTEGRAL, context);
    }

    @Override
    public void setParams() {

    }
}
