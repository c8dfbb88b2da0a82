/*
 * Advert request wrapper: the constructor hands all four arguments to ParentHttp unchanged, and
 * setParams adds no body parameters of its own.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 介绍:广告
 */
public class GetAdvertDataHttp extends ParentHttp {

    String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public GetAdvertDataHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
    }
}
