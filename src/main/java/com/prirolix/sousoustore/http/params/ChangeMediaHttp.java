/*
 * Holds an id, a status and a fans id, each with a getter and setter. setParams builds the body
 * from the first two, each DES3-encrypted and then Base64-encoded. The parent always receives
 * RequestCode.FANSCLICK_CHANGE_MEDIA, whatever code is passed in.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ChangeMediaHttp extends ParentHttp {
    private String id;
    /**
     * This value is sent under the body key "status", not "states".
     */
    private String states;
    private String fansid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getFansid() {
        return fansid;
    }

    public void setFansid(String fansid) {
        this.fansid = fansid;
    }

    public ChangeMediaHttp(String base_url, IResult callback, RequestCode requestcode,
                           Context context) {
        super(base_url, callback, RequestCode.FANSCLICK_CHANGE_MEDIA, context);
    }

    @Override
    public void setParams() {
        try {
            // id is added first. If its encoding throws, status is never added, and the exception
            // is only printed.
            params.addBodyParameter("id", EncryptUtil.encryptBASE64(DES3.encode(id)));
            params.addBodyParameter("status", EncryptUtil.encryptBASE64(DES3.encode(states)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
