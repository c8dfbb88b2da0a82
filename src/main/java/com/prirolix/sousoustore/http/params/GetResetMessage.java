/*
 * Sends no body parameters. The constructor ignores its requestCode argument and always hands
 * RequestCode.USER_GET_RESET_MESSAGE to ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetResetMessage extends ParentHttp {
    public GetResetMessage(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, RequestCode.USER_GET_RESET_MESSAGE, context);
    }

    @Override
    public void setParams() {

    }
}
