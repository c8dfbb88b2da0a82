/*
 * Sends store_id, latitude, longitude and type, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through StoreParentHttp. Every field starts as "", so an unset value
 * is still sent.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：更新店铺
 */

public class RefreshStoreHttp extends StoreParentHttp {
    /**
     * Defaults are "" rather than null, so each of the four parameters is encoded from "" when its
     * setter was never called.
     */
    private String store_id="",latitude="",longitude="",type="";

    public RefreshStoreHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public void setParams() {
        // All four are added in a fixed order in one try; an exception at one skips those after
        // it.
        try {
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
