/*
 * Builds a paged, location-based invite-list query: latitude, longitude, sex and page are always
 * encoded and sent, while order_id is optional. Each value goes through DES3.encode and then
 * EncryptUtil.encryptBASE64 before it is added to params. The setters must run before setParams
 * reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetInviteListHtp extends ParentHttp {
    String longitude;
    String latitude;
    String sex;
    String page;
    String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public GetInviteListHtp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPage(String page) {
        this.page = page;
    }


    @Override
    public void setParams() {
        try {
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));//当前页
            // TextUtils.isEmpty is true for null or "", so an order id is sent only when it was
            // set to a non-empty string; for example, setOrder_id(null) and setOrder_id("") both
            // leave "order_id" out.
            if (!TextUtils.isEmpty(order_id)) {
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
