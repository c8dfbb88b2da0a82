/*
 * Sends a latitude, a longitude and an order id, each set as a string and then DES3-encrypted and
 * Base64-encoded into the body. The request code comes from the caller.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ConnectVideoHttp extends ParentHttp {

    private String latitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String longitude;
    private String order_id;

    public ConnectVideoHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // Fields are added in the order latitude, longitude, order_id. If one field's encoding
            // throws, the later ones are not added and the exception is only printed.
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
