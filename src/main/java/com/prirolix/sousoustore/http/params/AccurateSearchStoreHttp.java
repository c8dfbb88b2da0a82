/*
 * Builds the body of a store search request. The caller fills location, page, type and keyword
 * through setters, and setParams later copies them into the inherited params as body fields.
 * Longitude, latitude and search_key are passed through DES3.encode and then
 * EncryptUtil.encryptBASE64, while page and type are sent as given. The setters must run before
 * setParams, because it reads the fields only at the moment it runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AccurateSearchStoreHttp extends StoreParentHttp {
    /**
     * Every field starts as an empty string rather than null, so a value the caller never sets is
     * still passed on as an empty string.
     */
    private String longitude = "";
    private String latitude = "";
    private String pageNum = "";
    private String searchKeyword = "";
    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public AccurateSearchStoreHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        // If any step throws, the stack trace is printed and the rest are skipped, so the body
        // keeps only the fields added before the failure.
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("page", pageNum);
            params.addBodyParameter("type", type);
            params.addBodyParameter("search_key", EncryptUtil.encryptBASE64(DES3.encode(searchKeyword)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
