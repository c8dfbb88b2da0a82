/*
 * Builds a request body from an order id and a position. Each value is passed through DES3.encode
 * then EncryptUtil.encryptBASE64 and added to the inherited params once setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 视频接通
 */
public class ActionTalking extends ParentHttp {
    private String order_id;
    private String fans_id;
    /**
     * lat and log hold the position, and setParams sends them under the keys latitude and
     * longitude rather than under the field names.
     */
    private String lat;
    private String log;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public ActionTalking(String url, IResult result, RequestCode code, Context context) {
        // The parent always gets RequestCode.ACTION_VIDEO_ORDER, regardless of the code passed in.
        super(url, result, RequestCode.ACTION_VIDEO_ORDER, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(lat)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(log)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
