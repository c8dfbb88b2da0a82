/*
 * A request with no body parameters and an empty setParams. Its constructor ignores the
 * requestCode argument and passes RequestCode.DUIBAINDEX to ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 素搜搜积分兑吧
 */
public class IntegralHttp extends ParentHttp {

    public IntegralHttp(String url, IResult mResult, RequestCode requestCode,
                            Context context) {
        super(url, mResult, RequestCode.DUIBAINDEX, context);
    }

    @Override
    public void setParams() {
    }
}
