/*
 * Builds a banner-list query from the user's fans id, location (latitude, longitude, city and area
 * names) and an app file id. Each of the six fields has its own setter, and setParams passes each
 * value through DES3.encode and EncryptUtil.encryptBASE64 before adding it to params. All setters
 * should run before setParams reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 介绍:获取Banner数据
 */
public class GetBannerListHttp extends ParentHttp {

    private String fans_id;
    private String latitude;
    private String longitude;
    private String city_name;
    private String app_file_id;
    private String area_name;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setApp_file_id(String app_file_id) {
        this.app_file_id = app_file_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * The requestCode argument is ignored; the parent always receives
     * RequestCode.ADVERT_GET_BANNER_LIST.
     */
    public GetBannerListHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, RequestCode.ADVERT_GET_BANNER_LIST, mContext);
    }

    @Override
    public void setParams() {
        // Parameters are added in the order shown; a throw in any encode step stops the rest from
        // being added.
        try {
            // fans_id is sent under the key "enkey", not "fans_id"; the other five keys match
            // their field names.
            params.addBodyParameter("enkey", EncryptUtil.encryptBASE64(DES3.encode(fans_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("city_name", EncryptUtil.encryptBASE64(DES3.encode(city_name)));
            params.addBodyParameter("area_name", EncryptUtil.encryptBASE64(DES3.encode(area_name)));
            params.addBodyParameter("app_file_id", EncryptUtil.encryptBASE64(DES3.encode(app_file_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
