/*
 * Builds a request body from order_id, latitude and longitude. Each value is passed through
 * DES3.encode then EncryptUtil.encryptBASE64 and added to the inherited params. The setters must
 * be called before setParams, which reads the fields when it runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 加入黑名单
 */
public class ActionBlackListHttp extends ParentHttp {
    /**
     * These fields have no initializer, so any setter that is not called leaves its field null
     * when setParams encodes it.
     */
    private String order_id;
    private String latitude;
    private String longitude;
    private String fans_id;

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

    public ActionBlackListHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        // An exception from any step is caught and printed, so fields added before it stay in
        // params and the rest are skipped.
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
