/*
 * Builds the largest request body among these classes. It holds order and talk ids, a position, a
 * house id and the uid, avatar and username values. Each is passed through DES3.encode then
 * EncryptUtil.encryptBASE64 and added to the inherited params. The caller fills every value
 * through setters before setParams runs, and the caller's request code is forwarded unchanged.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ActionVideoOrder extends ParentHttp {
    /**
     * The fields are package-private and have no initializer, so each value the caller leaves
     * unset is null when setParams reads it.
     */
    String order_id;
    String talk_id;
    String latitude;
    String longitude;
    String fans_id;
    String house_id;
    String username;
    String uid;
    String avatar;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ActionVideoOrder(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // The body keys match the field names one for one and are added in the order shown. If
            // one step throws, every later key, down to username, is missing from the body.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("talk_id", EncryptUtil.encryptBASE64(DES3.encode(talk_id)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("house_id", EncryptUtil.encryptBASE64(DES3.encode(house_id)));
            params.addBodyParameter("uid", EncryptUtil.encryptBASE64(DES3.encode(uid)));
            params.addBodyParameter("avatar", EncryptUtil.encryptBASE64(DES3.encode(avatar)));
            params.addBodyParameter("username", EncryptUtil.encryptBASE64(DES3.encode(username)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
