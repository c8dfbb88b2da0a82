/*
 * Requests the withdrawal record list. setParams adds no parameters of its own, so the class has
 * no setters.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class withDrawalsListHttp extends ParentHttp {

    public withDrawalsListHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // 提现记录：只需公共参数
    }
}
