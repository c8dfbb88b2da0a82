/*
 * Sends city, latitude, longitude and area as body parameters, each encoded with DES3.encode then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewFirstServiceHttp extends ParentHttp {
    /**
     * Set only through the setters below; none has a default.
     */
    private String city;
    private String latitude;
    private String longitude;
    private String area;
    private String fans_id;

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Only forwards to ParentHttp; no field gets a value here.
     */
    public NewFirstServiceHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setParams() {
        try {
            // Any of the four left unset reaches DES3.encode as null; if that throws, the catch
            // prints it and the parameters after it are not added.
            params.addBodyParameter("city", EncryptUtil.encryptBASE64(DES3.encode(city)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("area", EncryptUtil.encryptBASE64(DES3.encode(area)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
