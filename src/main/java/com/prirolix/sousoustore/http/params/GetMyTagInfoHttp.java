/*
 * User-tag request wrapper: all four constructor arguments go to ParentHttp unchanged, and
 * setParams adds no body parameters, so this request takes no inputs of its own.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 介绍:获取用户标签信息
 */
public class GetMyTagInfoHttp extends ParentHttp {

    public GetMyTagInfoHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
    }
}
