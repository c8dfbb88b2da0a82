/*
 * Sends receive_id together with a latitude and longitude. setParams encodes each with DES3.encode
 * and then EncryptUtil.encryptBASE64 and adds it as a body parameter.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SendSouchathttp extends ParentHttp {

    public SendSouchathttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }
    /**
     * Coordinates are kept as strings exactly as the caller formats them, and all three fields
     * start null.
     */
    private String longitude,latitude,receive_id;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    @Override
    public void setParams() {
        try {
            // Values are added as receive_id, then latitude, then longitude, which differs from
            // the field order. An exception on receive_id leaves both coordinates unsent.
            params.addBodyParameter("receive_id",EncryptUtil.encryptBASE64(DES3.encode(receive_id)));
            params.addBodyParameter("latitude",EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude",EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
