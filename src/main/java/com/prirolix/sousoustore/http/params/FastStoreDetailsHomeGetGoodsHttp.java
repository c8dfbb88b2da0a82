/*
 * Builds the body for a paged goods request of a store. store_id, page, sort_id and type are
 * always added, while sort_type and sub_sort_id are added only when they hold non-empty text.
 * Every value goes through DES3.encode and then EncryptUtil.encryptBASE64 before it is added under
 * its own name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 闪电送详情上下拉商品
 */
public class FastStoreDetailsHomeGetGoodsHttp extends ParentHttp {
    //    store_id	string	店铺id
//    page	string	当前页
//    sort_id	string	分类id
//    sort_type	string	分类类型
//    sub_sort_id | string	二级分类id


    String store_id;
    String page;
    String sort_id;
    String sort_type;
    String sub_sort_id;
    String type;

    public void setSub_sort_id(String sub_sort_id) {
        this.sub_sort_id = sub_sort_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public FastStoreDetailsHomeGetGoodsHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            // TextUtils.isEmpty is true for both null and "". A caller that never calls
            // setSort_type, or passes an empty string, leaves sort_type out of the body instead of
            // sending an encoded empty value.
            if (!TextUtils.isEmpty(sort_type)) {
                params.addBodyParameter("sort_type", EncryptUtil.encryptBASE64(DES3.encode(sort_type)));
            }
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            // The same rule applies to sub_sort_id: with sub_sort_id "12" the key is sent, and
            // with null or "" it is absent. type, added just above, is always sent.
            if (!TextUtils.isEmpty(sub_sort_id)) {
                params.addBodyParameter("sub_sort_id", EncryptUtil.encryptBASE64(DES3.encode(sub_sort_id)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
