/*
 * Builds a request body with order_id, latitude, longitude and count_time. Each is passed through
 * DES3.encode then EncryptUtil.encryptBASE64 and added to the inherited params in that order. The
 * values come from setters, which must run before setParams because it reads the fields only when
 * called.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 视频结束
 */
public class ActionOrderEndHttp extends ParentHttp {
    private String order_id;
    private String latitude;
    private String longitude;
    private String fans_id;
    private String count_time;

    public void setCount_time(String count_time) {
        this.count_time = count_time;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ActionOrderEndHttp(String url, IResult result, RequestCode code, Context context) {
        // RequestCode.ACTION_ORDER_END is always sent to the parent; the code argument does not
        // change the request code.
        super(url, result, RequestCode.ACTION_ORDER_END, context);
    }

    @Override
    public void setParams() {
        // If one encoding step throws, the exception is printed and swallowed, so the body ends up
        // with only the fields added before it.
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("count_time", EncryptUtil.encryptBASE64(DES3.encode(count_time)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
