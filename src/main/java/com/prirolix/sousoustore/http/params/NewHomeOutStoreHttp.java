/*
 * Sends longitude, latitude and page on top of StoreParentHttp, each encoded with DES3.encode then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewHomeOutStoreHttp extends StoreParentHttp {

    private String longitude;
    private String latitude;
    /**
     * page is a String with no default, so callers pass the number as text, for example "2", and
     * must set it before setParams.
     */
    private String page;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public NewHomeOutStoreHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // One try block covers all three calls; a failure on any of them stops the ones after
            // it and is only printed.
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
