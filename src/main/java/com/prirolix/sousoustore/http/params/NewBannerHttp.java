/*
 * Sends longitude, latitude and request_type, in that order, each encoded with DES3.encode and
 * then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewBannerHttp extends ParentHttp {
    private String longitude;
    private String latitude;
    /**
     * request_type is passed through as given; nothing here checks it or gives it a default, so it
     * is null unless setRequest_type ran.
     */
    private String request_type;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setRequest_type(String request_type) {
        this.request_type = request_type;
    }

    public NewBannerHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Order matters on failure: an exception on longitude skips latitude and request_type,
            // while one on request_type leaves the first two already in params.
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("request_type", EncryptUtil.encryptBASE64(DES3.encode(request_type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
