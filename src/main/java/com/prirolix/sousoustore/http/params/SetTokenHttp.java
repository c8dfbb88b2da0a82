/*
 * Collects device details through setters and, in setParams, sends os_type, m_model and
 * registration_id as body parameters. Each is encoded with DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 上送用户唯一标识
 */
public class SetTokenHttp extends ParentHttp {
    /**
     * All fields start null; the ones read by setParams need their setters called before it runs.
     */
    private String os_type,m_model,token,tui_id,registration_id;

    public SetTokenHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setM_model(String m_model) {
        this.m_model = m_model;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTui_id(String tui_id) {
        this.tui_id = tui_id;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    @Override
    public void setParams() {
        try {
            // The three values go in this order, so an exception on os_type or m_model stops the
            // later ones from being added.
            params.addBodyParameter("os_type",EncryptUtil.encryptBASE64(DES3.encode(os_type)));
            params.addBodyParameter("m_model",EncryptUtil.encryptBASE64(DES3.encode(m_model)));
            params.addBodyParameter("registration_id",EncryptUtil.encryptBASE64(DES3.encode(registration_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
