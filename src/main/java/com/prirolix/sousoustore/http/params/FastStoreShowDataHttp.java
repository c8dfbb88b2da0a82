/*
 * Holds paging and category fields for a store data request, each starting as an empty string. In
 * setParams it encodes store_id, sort_id and page with DES3.encode and EncryptUtil.encryptBASE64
 * before adding them to the body.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取首页闪电送数据
 */
public class FastStoreShowDataHttp extends StoreParentHttp {
        // store_id	string	门店ID
//    sort_id |	string	分类ID
//    page |	string	分页

    private String store_id = "";
    private String sort_id = "";
    private String is_recomm = "";
    private String page = "";
    private String is_red_net = "";

    public FastStoreShowDataHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setIs_recomm(String is_recomm) {
        this.is_recomm = is_recomm;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setIs_red_net(String is_red_net) {
        this.is_red_net = is_red_net;
    }

    @Override
    public void setParams() {
        try {
            // Only store_id, sort_id and page are added, in that order. All three share one try
            // block, so an encoding failure on one stops those after it.
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
