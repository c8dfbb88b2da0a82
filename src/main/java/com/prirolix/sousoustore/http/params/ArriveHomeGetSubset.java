/*
 * Sends type, latitude and longitude as body parameters, each passed through DES3.encode and then
 * EncryptUtil.encryptBASE64. The setters only store values, and all three fields start as null, so
 * they must be set before setParams reads them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ArriveHomeGetSubset extends ParentHttp {
    private String latitude, longitude,type;
    public void setType(String type) {
        this.type = type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ArriveHomeGetSubset(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }


    @Override
    public void setParams() {
        // The parameters are added in the order type, latitude, longitude. An exception from any
        // one of them is printed and stops the rest, so a failure on latitude leaves only type in
        // the body.
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
