/*
 * Sends one of two parameter sets chosen by type, plus http_request_type and version, which are
 * sent in both cases. All values pass through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class MyInterestHttp extends ParentHttp {

    /**
     * Fields start as "" instead of null, so an unset value is still encoded and sent as an empty
     * string.
     */
    String page = "";
    String live_id = "";
    String is_follow = "";
    String version = "";
    String type = "";

    public MyInterestHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            // Only a type of exactly "1" sends page; any other value, including "" or null
            // (TextUtils.equals accepts null), sends live_id and is_follow instead.
            if (TextUtils.equals(type,"1")){
                params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));

            }else {
                params.addBodyParameter("live_id", EncryptUtil.encryptBASE64(DES3.encode(live_id)));
                params.addBodyParameter("is_follow", EncryptUtil.encryptBASE64(DES3.encode(is_follow)));
            }
            // http_request_type is fixed at "2" and has no setter.
            params.addBodyParameter("http_request_type", EncryptUtil.encryptBASE64(DES3.encode("2")));
            params.addBodyParameter("version", EncryptUtil.encryptBASE64(DES3.encode(version)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
