/*
 * Requests home-page data for a position. setLatitude and setLongitude store the coordinates as
 * strings, and setParams encodes each with DES3.encode and EncryptUtil.encryptBASE64 before adding
 * it to params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取主页数据
 */
public class GetNewHomeHttp extends ParentHttp {

    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public GetNewHomeHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        try {
            // latitude is added first; if its encoding throws, longitude is skipped and the
            // exception is only printed.
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
