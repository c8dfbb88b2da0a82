/*
 * Builds a location-based request: latitude, longitude and radius_distance are always added, each
 * encoded with DES3.encode then EncryptUtil.encryptBASE64, while driver_service and map_level are
 * added only as a pair. Values come from the setters and must be in place before setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class MapHomeProductHttp extends ParentHttp {

    private String latitude;
    private String longitude;
    private String radius_distance;
    private String driver_service;
    private String map_level;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRadius_distance(String radius_distance) {
        this.radius_distance = radius_distance;
    }

    public void setDriver_service(String driver_service) {
        this.driver_service = driver_service;
    }

    public void setMap_level(String map_level) {
        this.map_level = map_level;
    }

    public MapHomeProductHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // An exception from any call here skips every later parameter, including the optional
            // pair below.
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("radius_distance", EncryptUtil.encryptBASE64(DES3.encode(radius_distance)));
            // TextUtils.isEmpty is true for both null and "", so either case leaves out
            // driver_service and map_level; map_level is never sent on its own, even when it was
            // set.
            if (!TextUtils.isEmpty(driver_service)) {
                params.addBodyParameter("driver_service", EncryptUtil.encryptBASE64(DES3.encode(driver_service)));
                params.addBodyParameter("map_level", EncryptUtil.encryptBASE64(DES3.encode(map_level)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
