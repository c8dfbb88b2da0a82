/*
 * Builds a paged, location-based request for the given recom_id. longitude, latitude, page and
 * recom_id are kept as strings. Each is encoded with DES3.encode, then EncryptUtil.encryptBASE64,
 * before being added to the body. The class extends StoreParentHttp rather than ParentHttp, so its
 * base request behaviour comes from that parent.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 闪电送门店分类
 */
public class FastStoreIndustryClassifyHttp extends StoreParentHttp {

    //    longitude|	string	经度|
//    latitude	|string	纬度|
//     page |  	string	页码|
//     recom_id|  	string	推荐位
    String longitude;
    String latitude;
    String page;
    String recom_id;

    public FastStoreIndustryClassifyHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRecom_id(String recom_id) {
        this.recom_id = recom_id;
    }

    @Override
    public void setParams() {
        // The coordinates are strings and are sent as given, with no number formatting. The four
        // additions share one try block, so a failure on latitude also leaves page and recom_id
        // out.
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("recom_id", EncryptUtil.encryptBASE64(DES3.encode(recom_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
