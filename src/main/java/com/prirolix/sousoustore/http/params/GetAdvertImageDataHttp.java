/*
 * Requests advert images for a given request time and client ip. Both setters store plain strings,
 * and setParams wraps each one as DES3.encode output passed through EncryptUtil.encryptBASE64
 * under its own name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 介绍:获取广告图片
 */
public class GetAdvertImageDataHttp extends ParentHttp {

    private String request_time;
    private String request_ip;

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public void setRequest_ip(String request_ip) {
        this.request_ip = request_ip;
    }

    public GetAdvertImageDataHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        // request_time is encoded first, so if that step throws, request_ip is not added; the
        // catch prints the trace and setParams returns normally.
        try {
            params.addBodyParameter("request_time", EncryptUtil.encryptBASE64(DES3.encode(request_time)));
            params.addBodyParameter("request_ip", EncryptUtil.encryptBASE64(DES3.encode(request_ip)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
