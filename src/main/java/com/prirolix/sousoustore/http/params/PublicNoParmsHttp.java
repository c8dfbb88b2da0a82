/*
 * Sends a request with no body parameters of its own: the constructor hands everything to
 * ParentHttp, and setParams adds nothing to params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：无参公共请求
 */

public class PublicNoParmsHttp extends ParentHttp {
    public PublicNoParmsHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {

    }
}
