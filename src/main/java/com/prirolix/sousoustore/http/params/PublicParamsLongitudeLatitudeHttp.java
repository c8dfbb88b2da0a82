/*
 * Sends a position as longitude and latitude strings, plus type and version_type, both fixed at
 * "1". All four values are encrypted with DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：经纬度参数
 */

public class PublicParamsLongitudeLatitudeHttp extends ParentHttp {
    /**
     * Kept as strings and sent as given, with no parsing, range check or empty check.
     */
    private String mLongitude, mLatitude;

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
    }


    public PublicParamsLongitudeLatitudeHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        // The four calls run in order inside one try, so a failure on longitude leaves latitude
        // and both constants out.
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(mLongitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(mLatitude)));
            // These two are constants, independent of any setter.
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode("1")));
            params.addBodyParameter("version_type", EncryptUtil.encryptBASE64(DES3.encode("1")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
