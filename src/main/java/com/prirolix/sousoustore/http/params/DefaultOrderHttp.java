/*
 * Sends a rob id and a longitude and latitude, each DES3-encrypted and then Base64-encoded into
 * the body. The values come from setters called before setParams runs, and the request code comes
 * from the caller.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DefaultOrderHttp extends ParentHttp {
    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    private String fans_id;//	是	string	粉丝的id

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String latitude;//	是	string	纬度

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    private String longitude;//	是	string	经度

    public void setRob_id(String rob_id) {
        this.rob_id = rob_id;
    }

    private String rob_id;//	是	string	订单抢购id

    public DefaultOrderHttp(String base_url, IResult callback, RequestCode requestcode,
                            Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // Fields are added in the order rob_id, longitude, latitude, and fans_id is not among
            // them. An exception on one field leaves the later fields out and is only printed.
            params.addBodyParameter("rob_id", EncryptUtil.encryptBASE64(DES3.encode(rob_id)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
