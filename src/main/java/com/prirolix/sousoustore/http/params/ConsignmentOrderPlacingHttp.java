/*
 * Builds the body for placing an order and picks the fields by type. Type "1" sends store_id and
 * goods_id, type "0" sends only mod_id, and any other value sends all seven fields. Every value is
 * DES3-encrypted and then Base64-encoded. This class extends StoreParentHttp and passes on the
 * caller's request code.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ConsignmentOrderPlacingHttp extends StoreParentHttp {
    public void setFreight(String freight) {
        this.freight = freight;
    }

    private String freight;

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;//0预约，1.即时

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    private String addr_id;

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    public void setPay_num(String pay_num) {
        this.pay_num = pay_num;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    private String goods_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    private String store_id;
    private String mod_id;
    private String pay_num;

    public ConsignmentOrderPlacingHttp(String base_url, IResult callback,
                                       RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.equals accepts null, so an unset type falls through to the final branch.
            // For example, type "1" gives a body of store_id and goods_id only, even when address
            // or pay_num were set.
            if (TextUtils.equals("1", type)) {
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
                params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            } else if (TextUtils.equals("0", type)) {
                // Type "0" sends mod_id alone; every other field is ignored.
                params.addBodyParameter("mod_id", EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
            } else {
                // This branch handles any other type, such as null or "2", and sends all seven
                // fields in this order.
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
                params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
                params.addBodyParameter("mod_id", EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
                params.addBodyParameter("addr_id", EncryptUtil.encryptBASE64(DES3.encode(addr_id)));
                params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
                params.addBodyParameter("pay_num", EncryptUtil.encryptBASE64(DES3.encode(pay_num)));
                params.addBodyParameter("freight", EncryptUtil.encryptBASE64(DES3.encode(freight)));
            }

        } catch (Exception e) {
            // An exception on any field stops the remaining additions and is only printed.
            e.printStackTrace();
        }
    }
}
