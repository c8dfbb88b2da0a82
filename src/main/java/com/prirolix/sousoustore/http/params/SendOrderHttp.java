/*
 * Assembles an order request from nineteen body parameters, each filled by its own setter and sent
 * in setParams after DES3.encode and EncryptUtil.encryptBASE64. The setters only store values;
 * nothing is encoded or checked until setParams runs, so every setter whose field should carry a
 * value must be called first. All values are plain strings, including three coordinate pairs
 * (plain, rel_ and start_), contact details, a fee and several flags.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SendOrderHttp extends ParentHttp {
    /**
     * Every field in this declaration starts null, and setParams reads all nineteen of them, so an
     * unset one reaches DES3.encode as null.
     */
    private String voiceret, key, longitude,latitude,address,phone_id,remark,
    link_man,link_tel,is_optional,order_type,rel_longitude,
    rel_latitude,real_fee,type,start_address,start_longitude
    ,start_latitude,is_sendsms;
    public void setIs_sendsms(String is_sendsms) {
        this.is_sendsms = is_sendsms;
    }

    public void setReal_fee(String real_fee) {
        this.real_fee = real_fee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStart_address(String start_address) {
        this.start_address = start_address;
    }

    public void setStart_longitude(String start_longitude) {
        this.start_longitude = start_longitude;
    }

    public void setStart_latitude(String start_latitude) {
        this.start_latitude = start_latitude;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setIs_optional(String is_optional) {
        this.is_optional = is_optional;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public void setLink_tel(String link_tel) {
        this.link_tel = link_tel;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    private String  fans_id;
    public void setVoiceret(String voiceret) {
        this.voiceret = voiceret;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone_id(String phone_id) {
        this.phone_id = phone_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRel_longitude(String rel_longitude) {
        this.rel_longitude = rel_longitude;
    }

    public void setRel_latitude(String rel_latitude) {
        this.rel_latitude = rel_latitude;
    }

    public SendOrderHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Parameters are added one by one in this order. The shared try means the first
            // encoding exception stops every later line; a failure on address, for instance,
            // leaves only voiceret, key, longitude and latitude added.
            params.addBodyParameter("voiceret",EncryptUtil.encryptBASE64(DES3.encode(voiceret)));
            params.addBodyParameter("key",EncryptUtil.encryptBASE64(DES3.encode(key)));
            params.addBodyParameter("longitude",EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude",EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("address",EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("phone_id",EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
            params.addBodyParameter("remark",EncryptUtil.encryptBASE64(DES3.encode(remark)));
            params.addBodyParameter("link_man",EncryptUtil.encryptBASE64(DES3.encode(link_man)));
            params.addBodyParameter("link_tel",EncryptUtil.encryptBASE64(DES3.encode(link_tel)));
            params.addBodyParameter("is_optional",EncryptUtil.encryptBASE64(DES3.encode(is_optional)));
            params.addBodyParameter("order_type",EncryptUtil.encryptBASE64(DES3.encode(order_type)));
            // rel_longitude and rel_latitude are a separate pair from longitude and latitude and
            // go under their own names; neither pair is derived from the other here.
            params.addBodyParameter("rel_longitude",EncryptUtil.encryptBASE64(DES3.encode(rel_longitude)));
            params.addBodyParameter("rel_latitude",EncryptUtil.encryptBASE64(DES3.encode(rel_latitude)));
            // real_fee and type have no defaults in this class, so each must be set explicitly to
            // carry a value.
            params.addBodyParameter("real_fee",EncryptUtil.encryptBASE64(DES3.encode(real_fee)));
            params.addBodyParameter("type",EncryptUtil.encryptBASE64(DES3.encode(type)));
            // The start_ trio of address, longitude and latitude is sent alongside the address and
            // coordinate fields above, not in place of them.
            params.addBodyParameter("start_address",EncryptUtil.encryptBASE64(DES3.encode(start_address)));
            params.addBodyParameter("start_longitude",EncryptUtil.encryptBASE64(DES3.encode(start_longitude)));
            params.addBodyParameter("start_latitude",EncryptUtil.encryptBASE64(DES3.encode(start_latitude)));
            // is_sendsms is the last value added, so an exception on any earlier line leaves it
            // out.
            params.addBodyParameter("is_sendsms",EncryptUtil.encryptBASE64(DES3.encode(is_sendsms)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
