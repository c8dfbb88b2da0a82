/*
 * Extends StoreParentHttp rather than ParentHttp and sends goods_id and store_id as body
 * parameters, each encoded with DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 商品详情
 */
public class SellGoodsInfoDetialsHttp extends StoreParentHttp {
    public SellGoodsInfoDetialsHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }
    /**
     * Both fields start null; set them before setParams reads them.
     */
    private String  store_id,goods_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Override
    public void setParams() {
        try {
            // goods_id is added before store_id, so a failure while encoding goods_id drops both.
            params.addBodyParameter("goods_id",EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            params.addBodyParameter("store_id",EncryptUtil.encryptBASE64(DES3.encode(store_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
