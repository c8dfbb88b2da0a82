/*
 * Sends one fans_id for a ParentHttp request, encoded with DES3.encode and then
 * EncryptUtil.encryptBASE64 and added to the inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveCheckCallHttp extends ParentHttp {

    private String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public NewSouLiveCheckCallHttp(String url, IResult ir, RequestCode code, Context ct) {
        super(url, ir, code, ct);
    }

    @Override
    public void setParams() {
        try {
            // An exception here is caught and printed, so params is left without fans_id.
            params.addBodyParameter("fans_id", EncryptUtil.encryptBASE64(DES3.encode(fans_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
