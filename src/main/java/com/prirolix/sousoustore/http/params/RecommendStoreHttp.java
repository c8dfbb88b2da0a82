/*
 * Sends a page value and a latitude/longitude pair through StoreParentHttp, each encrypted with
 * DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RecommendStoreHttp extends StoreParentHttp {
    /**
     * Kept as strings with no default, and sent as given without empty checks.
     */
    private String page, latitude, longitude;

    public void setPage(String page) {
        this.page = page;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public RecommendStoreHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        try {
            // The three values are added in order page, latitude, longitude, inside one try, so a
            // failure at one skips the rest.
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            // Only printed, so the request continues with whatever was added.
            e.printStackTrace();
        }
    }
}
