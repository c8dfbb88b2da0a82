/*
 * A ParentHttp request that adds no body parameters. setParams is empty, so the request is defined
 * only by the url, callback, request code and context given to the constructor.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：退出素搜搜圈子
 */
public class LeaveSouchatHttp extends ParentHttp {

    public LeaveSouchatHttp(String url, IResult mResult, RequestCode requestCode,
                            Context context) {
        super(url, mResult, requestCode, context);
    }


    @Override
    public void setParams() {

    }
}
