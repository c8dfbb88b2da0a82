/*
 * Builds the body for loading one category's goods page by page. The caller sets store_id, sort_id
 * and page. In setParams each is encoded with DES3.encode, wrapped by EncryptUtil.encryptBASE64
 * and added under its own name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/** 点击分类加载商品接口 */
public class FastStoreDistributionHttp extends ParentHttp{
//  store_id 	门店ID
//    sort_id    分类ID
//  page   	分页

    private String store_id;
    private String sort_id;
    private String page;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public FastStoreDistributionHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // All three additions share one try block, so an exception while encoding sort_id also
        // drops page. The error is only printed.
        try {
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
