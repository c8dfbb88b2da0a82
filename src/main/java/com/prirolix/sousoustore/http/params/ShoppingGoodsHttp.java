/*
 * Sends type, page and store_id as body parameters of a StoreParentHttp request. setParams encodes
 * each with DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取商品分类列表
 */
public class ShoppingGoodsHttp extends StoreParentHttp {
    public ShoppingGoodsHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }
    /**
     * Only type has a default, the empty string; pageNum and store_id stay null until set.
     */
    private String type = "",pageNum,store_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type",EncryptUtil.encryptBASE64(DES3.encode(type)));
            // The pageNum field is sent under the name page, so the parameter name differs from
            // the field and setter name.
            params.addBodyParameter("page",EncryptUtil.encryptBASE64(DES3.encode(pageNum)));
            params.addBodyParameter("store_id",EncryptUtil.encryptBASE64(DES3.encode(store_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
