/*
 * Builds the body of a request about an order. The setters store the order id and optional sign-in
 * coordinates. setParams passes each value through DES3.encode and then EncryptUtil.encryptBASE64
 * before adding it to the inherited params. The fields start as empty strings, so an unset value
 * goes out as "" rather than null.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 请求类（所有参数）
 */
public class AgainOrderHttp extends StoreParentHttp {

    private String order_id="",user_sign_longitude="",user_sign_latitude="";

    public AgainOrderHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);

    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setUser_sign_longitude(String user_sign_longitude) {
        this.user_sign_longitude = user_sign_longitude;
    }

    public void setUser_sign_latitude(String user_sign_latitude) {
        this.user_sign_latitude = user_sign_latitude;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            // Both coordinates are added only when longitude is non-empty. Latitude is not checked
            // on its own, so a set longitude with an unset latitude sends latitude as an encoded
            // "".
            if (!TextUtils.isEmpty(user_sign_longitude)) {
                params.addBodyParameter("user_sign_longitude", EncryptUtil.encryptBASE64(DES3.encode(user_sign_longitude)));
                params.addBodyParameter("user_sign_latitude", EncryptUtil.encryptBASE64(DES3.encode(user_sign_latitude)));
            }
        }catch (Exception e){
            // An exception is printed and swallowed, and params keeps whatever was added before
            // the failure.
            e.printStackTrace();
        }
    }
}
