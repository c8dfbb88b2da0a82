/*
 * Builds an industry lookup request from a type, an area and a longitude and latitude pair. Each
 * value is turned into a string, DES3-encoded and Base64-encoded before being added to the
 * inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ThirdWebIndustryHttp extends ParentHttp {
    String type, area;
    double longitude, latitude;

    public void setType(String type) {
        this.type = type;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public ThirdWebIndustryHttp(String url, IResult result, RequestCode requestCode, Context context) {
        // The requestCode argument is not forwarded, so the base class always receives
        // RequestCode.THIRD_WEB_INDUSTRY.
        super(url, result, RequestCode.THIRD_WEB_INDUSTRY, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            // Concatenation with "" uses the double's string form. For example, 116.4 becomes
            // "116.4", an unset coordinate is 0.0 and becomes "0.0", and 0.0001 becomes "1.0E-4".
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode("" + longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode("" + latitude)));
            params.addBodyParameter("area", EncryptUtil.encryptBASE64(DES3.encode(area)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
