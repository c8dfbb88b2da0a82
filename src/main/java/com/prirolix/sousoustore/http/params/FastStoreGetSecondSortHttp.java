/*
 * Requests data for a category of a store by sending sort_id and store_id as body parameters. Each
 * is passed through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**闪电送商家点击分类获取二级分类
 */
public class FastStoreGetSecondSortHttp extends ParentHttp{
//    store_id   string   店铺id
//    sort_id   string   分类id
    private String store_id;
    private String sort_id;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public FastStoreGetSecondSortHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // sort_id is added before store_id. If encoding it throws, store_id is never added, and
        // the exception is just printed.
        try {
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
