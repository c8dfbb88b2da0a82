/*
 * A ParentHttp request that adds no body parameters. setParams is empty, so only the url and
 * request code passed in set it apart.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：转发消息参数
 */
public class InvateUrlHttp extends ParentHttp {

    public InvateUrlHttp(String url, IResult mResult, RequestCode requestCode,
                         Context context) {
        super(url, mResult, requestCode, context);
    }


    @Override
    public void setParams() {

    }
}
