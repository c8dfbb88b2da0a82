/*
 * Builds a request body from a city, address text, coordinates and an integer type. Each value is
 * passed through DES3.encode then EncryptUtil.encryptBASE64. The values are filled through setters
 * before setParams reads them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AddAddresssHttp extends ParentHttp {
    private String city;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * type is an int, so unlike the string fields it defaults to 0 rather than null when setType
     * is never called.
     */
    private int type;
    private String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AddAddresssHttp(String url, IResult result, RequestCode code, Context context) {
        // The parent always gets RequestCode.ADDR_ADD_ADDR; the code argument is not passed on.
        super(url, result, RequestCode.ADDR_ADD_ADDR, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("city", EncryptUtil.encryptBASE64(DES3.encode(city)));
            params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            // The int becomes a string by concatenation before encoding, so type 2 is sent as "2"
            // and an unset type as "0".
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode("" + type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
