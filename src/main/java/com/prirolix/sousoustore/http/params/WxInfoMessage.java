/*
 * Sends the access token, openid and language as query-string parameters for a user-profile GET.
 * This class passes all three as given, so a setter left uncalled adds a null value.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WxInfoMessage extends ParentHttp {
    private String access_token;
    private String openid;
    private String lang;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public WxInfoMessage(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // 微信用户资料（GET）
        params.addQueryStringParameter("access_token", access_token);
        params.addQueryStringParameter("openid", openid);
        // lang is forwarded unchanged; no default language is supplied here.
        params.addQueryStringParameter("lang", lang);
    }
}
