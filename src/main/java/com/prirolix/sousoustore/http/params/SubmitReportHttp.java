/*
 * Builds a store report request from a store id, a user id, a method, a shop type and eight image
 * ids arranged as four pairs. setParams, reached through StoreParentHttp, DES3-encodes and
 * Base64-encodes every field. It adds all twelve to the inherited params, unconditionally and in a
 * fixed order. Each body key matches its field name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SubmitReportHttp extends StoreParentHttp {
    /**
     * No field has a default, so a setter left uncalled leaves null here, and that null reaches
     * DES3.encode in setParams. The image ids come in pairs per subject: business, cashier,
     * doorhead and licence each have an _img_id and a _use_img_id.
     */
    private String shop_type, store_id, business_img_id, business_use_img_id, cashier_img_id, cashier_use_img_id,
            doorhead_img_id, doorhead_use_img_id, licence_img_id, licence_use_img_id, method, inv_user_id;

    public SubmitReportHttp(String url, IResult result,
                            RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }


    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setBusiness_img_id(String business_img_id) {
        this.business_img_id = business_img_id;
    }

    public void setBusiness_use_img_id(String business_use_img_id) {
        this.business_use_img_id = business_use_img_id;
    }

    public void setCashier_img_id(String cashier_img_id) {
        this.cashier_img_id = cashier_img_id;
    }

    public void setCashier_use_img_id(String cashier_use_img_id) {
        this.cashier_use_img_id = cashier_use_img_id;
    }

    public void setDoorhead_img_id(String doorhead_img_id) {
        this.doorhead_img_id = doorhead_img_id;
    }

    public void setDoorhead_use_img_id(String doorhead_use_img_id) {
        this.doorhead_use_img_id = doorhead_use_img_id;
    }

    public void setLicence_img_id(String licence_img_id) {
        this.licence_img_id = licence_img_id;
    }

    public void setLicence_use_img_id(String licence_use_img_id) {
        this.licence_use_img_id = licence_use_img_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setInv_user_id(String inv_user_id) {
        this.inv_user_id = inv_user_id;
    }

    @Override
    public void setParams() {
        try {
            // Every value goes through the same two steps, DES3.encode then
            // EncryptUtil.encryptBASE64, so the body carries Base64 text rather than the raw id.
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("inv_user_id", EncryptUtil.encryptBASE64(DES3.encode(inv_user_id)));
            params.addBodyParameter("method", EncryptUtil.encryptBASE64(DES3.encode(method)));
            params.addBodyParameter("business_img_id", EncryptUtil.encryptBASE64(DES3.encode(business_img_id)));
            params.addBodyParameter("business_use_img_id", EncryptUtil.encryptBASE64(DES3.encode(business_use_img_id)));
            params.addBodyParameter("cashier_img_id", EncryptUtil.encryptBASE64(DES3.encode(cashier_img_id)));
            params.addBodyParameter("cashier_use_img_id", EncryptUtil.encryptBASE64(DES3.encode(cashier_use_img_id)));
            params.addBodyParameter("doorhead_img_id", EncryptUtil.encryptBASE64(DES3.encode(doorhead_img_id)));
            params.addBodyParameter("doorhead_use_img_id", EncryptUtil.encryptBASE64(DES3.encode(doorhead_use_img_id)));
            params.addBodyParameter("licence_img_id", EncryptUtil.encryptBASE64(DES3.encode(licence_img_id)));
            params.addBodyParameter("licence_use_img_id", EncryptUtil.encryptBASE64(DES3.encode(licence_use_img_id)));
            params.addBodyParameter("shop_type", EncryptUtil.encryptBASE64(DES3.encode(shop_type)));
        } catch (Exception e) {
            // An exception stops the sequence at the failing field. Earlier fields stay added, and
            // later ones, down to shop_type, are not added.
            e.printStackTrace();
        }
    }
}
