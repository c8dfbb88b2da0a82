/*
 * Builds the POST body for a map request. When type_id is set, it sends longitude and latitude,
 * each turned into text and passed through DES3.encode and then EncryptUtil.encryptBASE64, plus
 * type_id as plain text. Call the setters before setParams runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class VideoChatMapHttp extends ParentHttp {
    private double longitude;
    private double latitude;
    private String type_id;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public VideoChatMapHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // 取配置（get_talk_config）时不带参数
        if (type_id == null) {
            return;
        }
        // Longitude and latitude default to 0.0 if never set, so a type_id without setLongitude or
        // setLatitude sends encoded zeros.
        try {
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(String.valueOf(longitude))));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(String.valueOf(latitude))));
            params.addBodyParameter("type_id", type_id);
        } catch (Exception e) {
            // On an encoding failure the stack trace is printed and the request goes ahead with
            // whatever fields were already added, possibly none.
            e.printStackTrace();
        }
    }
}
