/*
 * Sends a location search made of latitude, longitude, keywords and page, each set through its
 * setter and encoded with DES3.encode then EncryptUtil.encryptBASE64 when setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NearByShowHttp extends ParentHttp {

    private String latitude;
    private String longitude;
    private String keywords;
    /**
     * None of the four fields has a default, so each must be set before setParams; unlike
     * MessRecordHttp, page does not start at "0".
     */
    private String page;

    public NearByShowHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    public void setParams() {
        try {
            // The four calls share one try block, so if latitude fails to encode, none of the
            // later parameters is added.
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("keywords", EncryptUtil.encryptBASE64(DES3.encode(keywords)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
