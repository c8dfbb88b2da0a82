/*
 * Sends a live id plus two fixed fields, version "11" and http_request_type "2". All three are
 * encoded the same way, with DES3 and then Base64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetSouTalkInfoHttp extends ParentHttp {
    private String live_id;

    public void setLive_id(String live_id) {
        this.live_id = live_id;
    }

    public GetSouTalkInfoHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("live_id", EncryptUtil.encryptBASE64(DES3.encode(live_id)));
            // These literals are written here rather than set by a caller, so every request of
            // this class carries the same two values. Only live_id varies.
            params.addBodyParameter("version", EncryptUtil.encryptBASE64(DES3.encode("11")));
            params.addBodyParameter("http_request_type", EncryptUtil.encryptBASE64(DES3.encode("2")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
