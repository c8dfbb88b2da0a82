/*
 * Builds a home message request that sends only the fields holding a value. is_online, longitude
 * and latitude are each skipped when TextUtils.isEmpty reports them null or empty. The values that
 * are sent are DES3-encoded and then Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class HomeMsgHttp extends ParentHttp {


    /**
     * '-1' => '离线', '0' => '接单中','1'=>'空闲','2' => '忙碌','3' =>'配送中'
     */
    private String is_online = "";
    private String longitude;
    private String latitude;


    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public HomeMsgHttp(String url, IResult mResult, RequestCode requestCode,
                       Context context) {
        super(url, mResult, requestCode, context);
    }


    @Override
    public void setParams() {
        try {
            // is_online starts as an empty string, so it is left out unless setIs_online was
            // called with a non-empty value. longitude and latitude start null and are left out
            // the same way.
            if (!TextUtils.isEmpty(is_online))
                params.addBodyParameter("is_online", EncryptUtil.encryptBASE64(DES3.encode(is_online)));
            if (!TextUtils.isEmpty(longitude))
                params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            if (!TextUtils.isEmpty(latitude))
                params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
