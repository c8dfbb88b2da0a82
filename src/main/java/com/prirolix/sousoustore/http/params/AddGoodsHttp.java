/*
 * Builds a request body from mod_id, store_id, goods_id, goods_num and sort_id, which are always
 * sent, and attr_id_str, which is sent only when it holds text. Each value is passed through
 * DES3.encode then EncryptUtil.encryptBASE64 before being added to the inherited params. The
 * caller's request code is forwarded unchanged, and the setters must run before setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AddGoodsHttp extends StoreParentHttp {
    /**
     * Four fields start empty, but sort_id and attr_id_str start null. sort_id is encoded even
     * when unset, while attr_id_str is guarded in setParams.
     */
    private String mod_id = "";
    private String store_id = "";
    private String goods_id = "";
    private String sort_id;
    private String goods_num = "";
    private String attr_id_str;

    public void setAttr_id_str(String attr_id_str) {
        this.attr_id_str = attr_id_str;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public AddGoodsHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("mod_id", EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            params.addBodyParameter("goods_num", EncryptUtil.encryptBASE64(DES3.encode(goods_num)));
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            // TextUtils.isEmpty is true for both null and "", so in either case the attr_id_str
            // key is left out entirely rather than sent empty.
            if (!TextUtils.isEmpty(attr_id_str)) {
                params.addBodyParameter("attr_id_str", EncryptUtil.encryptBASE64(DES3.encode(attr_id_str)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
