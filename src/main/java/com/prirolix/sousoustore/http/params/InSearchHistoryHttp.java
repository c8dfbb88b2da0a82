/*
 * Requests the search history list without body parameters. setParams is empty, so the request
 * differs only by the url and request code passed in.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：我的中心里面剩余的搜索历史列表
 */
public class InSearchHistoryHttp extends ParentHttp {
    public InSearchHistoryHttp(String url, IResult mResult, RequestCode requestCode,
                               Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {
    }
}
