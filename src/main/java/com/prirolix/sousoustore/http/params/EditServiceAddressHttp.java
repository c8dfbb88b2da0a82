/*
 * Builds the body for adding or editing a service address. Every field starts as "" and is filled
 * by its setter. setParams chooses which fields to send by whether mobile and aid are empty, and
 * encodes each one with DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class EditServiceAddressHttp extends ParentHttp {
    /**
     * Empty strings instead of nulls let TextUtils.isEmpty decide the branches in setParams, and a
     * field that is always sent encodes "" when it was never set.
     */
    private String aid = "" ;
    private String city = "" ;
    private String name = "" ;
    private String mobile = "" ;
    private String address = "" ;
    private String addr_type = "" ;
    private String longitude = "";
    private String latitude = "";
    private String type = "";
    private String is_default = "";

    private String is_replace = "";

    public void setIs_replace(String is_replace) {
        this.is_replace = is_replace;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddr_type(String addr_type) {
        this.addr_type = addr_type;
    }

    public EditServiceAddressHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // A non-empty mobile sends name, mobile and addr_type and leaves out type; an empty
            // mobile sends type instead. With mobile "" and aid "" the body is type, city,
            // address, longitude, latitude and is_default, six fields. With both set it is name,
            // mobile, addr_type, aid and the same five, nine fields.
            if (!TextUtils.isEmpty(mobile)) {
                params.addBodyParameter("name" ,EncryptUtil.encryptBASE64(DES3.encode(name)));
                params.addBodyParameter("mobile" ,EncryptUtil.encryptBASE64(DES3.encode(mobile)));
                params.addBodyParameter("addr_type" ,EncryptUtil.encryptBASE64(DES3.encode(addr_type)));
            }else {
                params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            }
            // aid is added only when it is non-empty, so a call without it carries no aid field at
            // all.
            if (!TextUtils.isEmpty(aid)) {
                params.addBodyParameter("aid" , EncryptUtil.encryptBASE64(DES3.encode(aid)));
            }
            // These five fields are sent on every call, after the branch fields and in this order.
            params.addBodyParameter("city" , EncryptUtil.encryptBASE64(DES3.encode(city)));
            params.addBodyParameter("address" , EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("longitude" , EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude" , EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("is_default" , EncryptUtil.encryptBASE64(DES3.encode(is_default)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
