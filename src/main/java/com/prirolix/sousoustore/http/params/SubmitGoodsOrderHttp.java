/*
 * Builds the body of a store order submission from string fields that are set one by one. In
 * setParams each field is encoded with DES3 and Base64 and added to the params inherited from
 * StoreParentHttp. What is bought comes from one of two sources: a single item named by mod_id
 * with a quantity, or a cart string. Delivery coordinates, address, contact, timing and version
 * flags are sent in every request, while coupon_id is sent only when present.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SubmitGoodsOrderHttp extends StoreParentHttp {
    /**
     * Every field starts as the empty string rather than null, so a setter left uncalled still
     * yields a parameter, encoded from an empty value, instead of passing null to DES3.encode.
     */
    private String mod_id = "", pay_num = "", addr_id = "", type = "", cart_id = "", goods_id = "", address = "", longitude = "", latitude = "", user_send_longitude = "",
            user_send_latitude = "", store_id = "", name = "", mobile = "", order_note = "", delivery_time = "", coupon_id = "", version_type = "", is_replace_order = "";

    public SubmitGoodsOrderHttp(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    public void setIs_replace_order(String is_replace_order) {
        this.is_replace_order = is_replace_order;
    }

    public void setUser_send_longitude(String user_send_longitude) {
        this.user_send_longitude = user_send_longitude;
    }

    public void setUser_send_latitude(String user_send_latitude) {
        this.user_send_latitude = user_send_latitude;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public void setPay_num(String pay_num) {
        this.pay_num = pay_num;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setOrder_note(String order_note) {
        this.order_note = order_note;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty is true for null or length zero. A non-empty mod_id therefore
            // wins: mod_id and pay_num are sent and cart_id is ignored. With mod_id left at its ""
            // default, only cart_str is sent, carrying cart_id, and pay_num is dropped.
            if (!TextUtils.isEmpty(mod_id)) {
                params.addBodyParameter("mod_id", EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
                params.addBodyParameter("pay_num", EncryptUtil.encryptBASE64(DES3.encode(pay_num)));
            } else {
                params.addBodyParameter("cart_str", EncryptUtil.encryptBASE64(DES3.encode(cart_id)));
            }
            // These user_send coordinates are separate from the longitude and latitude pair below,
            // and both pairs are always sent.
            params.addBodyParameter("user_send_longitude", EncryptUtil.encryptBASE64(DES3.encode(user_send_longitude)));
            params.addBodyParameter("user_send_latitude", EncryptUtil.encryptBASE64(DES3.encode(user_send_latitude)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            // The goods_id field is sent under the key goods_str.
            params.addBodyParameter("goods_str", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            // The name field is sent under the key consignee.
            params.addBodyParameter("consignee", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("mobile", EncryptUtil.encryptBASE64(DES3.encode(mobile)));
            params.addBodyParameter("order_note", EncryptUtil.encryptBASE64(DES3.encode(order_note)));
            params.addBodyParameter("delivery_time", EncryptUtil.encryptBASE64(DES3.encode(delivery_time)));
            params.addBodyParameter("addr_id", EncryptUtil.encryptBASE64(DES3.encode(addr_id)));
            // coupon_id is left out entirely when empty, while the other fields here are sent even
            // when blank.
            if (!TextUtils.isEmpty(coupon_id)){
                params.addBodyParameter("coupon_id", EncryptUtil.encryptBASE64(DES3.encode(coupon_id)));
            }
            params.addBodyParameter("version_type", EncryptUtil.encryptBASE64(DES3.encode(version_type)));
            params.addBodyParameter("is_replace_order", EncryptUtil.encryptBASE64(DES3.encode(is_replace_order)));
        } catch (Exception e) {
            // A failure while encoding is printed and swallowed, leaving params with only the
            // entries added before it.
            e.printStackTrace();
        }
    }
}
