/*
 * Builds the request body for a store comment list. Callers fill page, store_id and comment_type
 * through the setters. setParams then passes each value through DES3.encode, wraps the result with
 * EncryptUtil.encryptBASE64 and adds it as a body parameter under the same name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 门店评论显示
 */
public class EvaluateShowHttp extends StoreParentHttp {
    private String store_id;

//    page | string	页码
//    store_id |	string	门店ID
//    comment_type |	string	评论类型
    private String page;
    private String comment_type;

    public void setPage(String page) {
        this.page = page;
    }
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public EvaluateShowHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // All three parameters share one try block. If encoding one value throws, the ones after
        // it are not added, and the exception is only printed, not passed back to the caller.
        try {
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("comment_type", EncryptUtil.encryptBASE64(DES3.encode(comment_type)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
