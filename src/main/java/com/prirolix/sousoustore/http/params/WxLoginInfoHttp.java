/*
 * Builds the query string for an OAuth authorization-code exchange: appid, secret and the one-time
 * code from the setters, plus a fixed grant_type. Call all three setters before setParams, because
 * any missing one is added as null.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WxLoginInfoHttp extends ParentHttp {
    private String appid;
    private String secret;
    private String code;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public WxLoginInfoHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // 微信 OAuth：用 code 换取 access_token 与 openid（GET）
        params.addQueryStringParameter("appid", appid);
        params.addQueryStringParameter("secret", secret);
        params.addQueryStringParameter("code", code);
        // grant_type is a constant because this request only ever performs the authorization-code
        // grant.
        params.addQueryStringParameter("grant_type", "authorization_code");
    }
}
