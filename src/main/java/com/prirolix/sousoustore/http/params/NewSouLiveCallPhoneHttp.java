/*
 * Sends one talk_fans_id for a StoreParentHttp request. setParams encodes it with DES3.encode and
 * then EncryptUtil.encryptBASE64 and adds it to the inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveCallPhoneHttp extends StoreParentHttp {

    /**
     * Public, so it can be assigned directly as well as through the setter. setParams reads
     * whatever is in it at that moment.
     */
    public String talk_fans_id;

    public void setTalk_fans_id(String talk_fans_id) {
        this.talk_fans_id = talk_fans_id;
    }

    public NewSouLiveCallPhoneHttp(String url, IResult ir, RequestCode code, Context ct) {
        super(url, ir, code, ct);
    }

    @Override
    public void setParams() {
        // If encoding throws, params gets no talk_fans_id and the caller is not told.
        try {
            params.addBodyParameter("talk_fans_id", EncryptUtil.encryptBASE64(DES3.encode(talk_fans_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
