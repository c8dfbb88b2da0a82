/*
 * Sends a coupon id and a store id, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：领取红包
 */

public class RedPacketHttp extends StoreParentHttp {
    private String coupon_id, store_id;

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public RedPacketHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {

        try {
            // Neither id is checked for empty; both setters should be called before setParams,
            // which reads the fields at that point.
            params.addBodyParameter("coupon_id", EncryptUtil.encryptBASE64(DES3.encode(coupon_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
        } catch (Exception e) {
            // Only printed; if coupon_id fails to encode, store_id is never added.
            e.printStackTrace();
        }

    }
}
