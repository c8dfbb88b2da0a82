/*
 * Builds a request that reduces goods for a store. It always sends mod_id, store_id, type and
 * goods_id, and sends goods_num and attr_id_str only when the checks in setParams allow. Values
 * are DES3-encoded and Base64-encoded, then added to the params inherited from StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SubtractGoodsHttp extends StoreParentHttp {
    private String mod_id, store_id, type, goods_id, goods_num, attr_id_str;

    public void setAttr_id_str(String attr_id_str) {
        this.attr_id_str = attr_id_str;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public SubtractGoodsHttp(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("mod_id", EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            // goods_num is sent only when type is exactly "1" and goods_num is neither null nor
            // empty. For example, type "2" with goods_num "3" sends no goods_num, and type "1"
            // with goods_num "" does the same.
            if ("1".equals(type)) {
                if (!TextUtils.isEmpty(goods_num)) {
                    params.addBodyParameter("goods_num", EncryptUtil.encryptBASE64(DES3.encode(goods_num)));
                }
            }
            // attr_id_str is optional under any type and is left out when null or empty.
            if (!TextUtils.isEmpty(attr_id_str)) {
                params.addBodyParameter("attr_id_str", EncryptUtil.encryptBASE64(DES3.encode(attr_id_str)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
