/*
 * Sends a store id and a total fee as encoded body parameters, but only as a pair and only when a
 * store id is set. Unlike the other parameter classes here, it extends StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetcouponListHttp extends StoreParentHttp {
    private String store_id;
    private String total_fee;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public GetcouponListHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // A null or empty store_id sends no parameters at all, so total_fee is dropped as
            // well. With store_id "a", both are added, and total_fee has no check of its own.
            if(!TextUtils.isEmpty(store_id)) {
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode( store_id)));
                params.addBodyParameter("total_fee", EncryptUtil.encryptBASE64(DES3.encode( total_fee)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
