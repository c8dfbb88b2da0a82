/*
 * Sends latitude, longitude, sex and obj_id for a ParentHttp request. The setters only store
 * values. setParams encodes each value with DES3.encode and then EncryptUtil.encryptBASE64 and
 * adds it under its field name, in that order.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveSendOrderHttp extends ParentHttp {
    /**
     * Left unset, any of these is null when setParams passes it to DES3.encode.
     */
    private String latitude;
    private String longitude;
    private String sex;
    private String obj_id;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setObj_id(String obj_id) {
        this.obj_id = obj_id;
    }

    public NewSouLiveSendOrderHttp(String url, IResult ir, RequestCode code, Context ct) {
        super(url, ir, code, ct);
    }

    @Override
    public void setParams() {
        // One try covers all four adds. A throw on sex, for example, keeps latitude and longitude
        // but drops sex and obj_id.
        try {
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("obj_id", EncryptUtil.encryptBASE64(DES3.encode(obj_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
