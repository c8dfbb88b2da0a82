/*
 * Builds a request body from type_id, latitude and longitude. Each is passed through DES3.encode
 * then EncryptUtil.encryptBASE64 and added to the inherited params when setParams runs, so the
 * setters must be called first.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 视频
 */
public class ActionTypeOrder extends ParentHttp {
    private String type_id;
    private String latitude;
    private String longitude;
    private String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public ActionTypeOrder(String url, IResult result, RequestCode code, Context context) {
        // The request code is fixed: RequestCode.ACTION_TYPE_ORDER reaches the parent even if the
        // caller passes a different code.
        super(url, result, RequestCode.ACTION_TYPE_ORDER, context);
    }

    @Override
    public void setParams() {
        // A thrown exception is printed and swallowed; fields added before it remain in params.
        try {
            params.addBodyParameter("type_id", EncryptUtil.encryptBASE64(DES3.encode(type_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
