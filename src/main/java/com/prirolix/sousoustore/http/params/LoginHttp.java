/*
 * Collects the login fields through setters and, when setParams runs, writes each one into the
 * inherited params as a body parameter after passing it through DES3.encode and then
 * EncryptUtil.encryptBASE64. Setters only store values, so every field must be set before
 * setParams is called for it to be sent. All eleven parameters share one try block, so an
 * exception from any call stops the remaining parameters from being added, while those already
 * added stay in params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class LoginHttp extends ParentHttp {
    private String mobile;
    private String code,code_type;
    private String phone_id;
    private String latitude;
    private String longitude;
    private String from_key;
    private String m_model,registration_id,iphone_parameter;

    public void setCode_type(String code_type) {
        this.code_type = code_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setFrom_key(String from_key) {
        this.from_key = from_key;
    }

    /**
     * Passes everything to ParentHttp unchanged; no field gets a value here, so all stay null
     * until their setters run.
     */
    public LoginHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setM_model(String m_model) {
        this.m_model = m_model;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public void setIphone_parameter(String iphone_parameter) {
        this.iphone_parameter = iphone_parameter;
    }

    @Override
    public void setParams() {
        try {
            // 请求参数
            params.addBodyParameter("mobile", EncryptUtil.encryptBASE64(DES3.encode(mobile)));
            // os_type has no setter; it is always the constant "1", encoded the same way as the
            // other fields.
            params.addBodyParameter("os_type", EncryptUtil.encryptBASE64(DES3.encode("1")));
            params.addBodyParameter("code", EncryptUtil.encryptBASE64(DES3.encode(code)));
            params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("from_key", EncryptUtil.encryptBASE64(DES3.encode(from_key)));
            params.addBodyParameter("m_model", EncryptUtil.encryptBASE64(DES3.encode(m_model)));
            params.addBodyParameter("registration_id", EncryptUtil.encryptBASE64(DES3.encode(registration_id)));
            params.addBodyParameter("iphone_parameter", EncryptUtil.encryptBASE64(DES3.encode(iphone_parameter)));
            // code_type is added last, so an exception on any earlier field keeps it out of the
            // request too.
            params.addBodyParameter("code_type", EncryptUtil.encryptBASE64(DES3.encode(code_type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
