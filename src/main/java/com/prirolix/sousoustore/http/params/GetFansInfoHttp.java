/*
 * Fans-info request wrapper: all four constructor arguments go to ParentHttp unchanged, and
 * setParams adds no body parameters, so this request takes no inputs here.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetFansInfoHttp extends ParentHttp {

    public GetFansInfoHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {

    }
}
