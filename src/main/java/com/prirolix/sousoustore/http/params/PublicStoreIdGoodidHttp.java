/*
 * Sends a store id and a goods id, each encrypted with DES3.encode and then Base64. Either one is
 * left out when it is null or empty, so a request can carry just one of them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：店铺id和商品id
 */

public class PublicStoreIdGoodidHttp extends StoreParentHttp {
    private String store_id;
    private String goods_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public PublicStoreIdGoodidHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        try {


            // For example, setStore_id("12") with goods_id never set yields a body holding only
            // store_id.
            if (!TextUtils.isEmpty(store_id)){
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            }

            if (!TextUtils.isEmpty(goods_id)){
                params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            }

        } catch (Exception e) {
            // The exception is only printed, and any parameter added before it stays in params.
            e.printStackTrace();
        }
    }
}
