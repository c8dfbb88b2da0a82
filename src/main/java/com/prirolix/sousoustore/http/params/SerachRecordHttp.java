/*
 * Builds a search request from five strings: a latitude and longitude pair, the search key, the
 * search type and a request value. setParams encodes each with DES3.encode, wraps it with
 * EncryptUtil.encryptBASE64 and adds it under the same name, so callers should set all five first.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 搜索记录
 */
public class SerachRecordHttp extends ParentHttp {
    public SerachRecordHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }



    /**
     * None of these has a default value, so each is null until its setter runs.
     */
    private String latitude,longitude,search_key,search_type,request;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public void setSearch_type(String search_type) {
        this.search_type = search_type;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    @Override
    public void setParams() {
        try {
            // The single try means one failing value stops every later one; a failure on
            // search_key, for example, leaves only latitude and longitude added.
            params.addBodyParameter("latitude",EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude",EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("search_key",EncryptUtil.encryptBASE64(DES3.encode(search_key)));
            params.addBodyParameter("search_type",EncryptUtil.encryptBASE64(DES3.encode(search_type)));
            // request is the last value added, so it is present only if all four earlier encodings
            // succeed.
            params.addBodyParameter("request",EncryptUtil.encryptBASE64(DES3.encode(request)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
