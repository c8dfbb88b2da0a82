/*
 * Uploads the phone's position as two POST body fields, longitude and latitude, each passed
 * through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class uploadLonLatHttp extends ParentHttp {
    /**
     * Kept as strings, unlike the doubles in VideoChatMapHttp, so the caller's own text formatting
     * is exactly what gets encoded.
     */
    private String longitude;
    private String latitude;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public uploadLonLatHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
        } catch (Exception e) {
            // If encoding fails, the trace is printed and the body may hold only longitude or
            // neither field.
            e.printStackTrace();
        }
    }
}
