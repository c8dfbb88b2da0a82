/*
 * Builds a store goods search request from five values, type, store_id, search_key, keywords_id
 * and version_type. setParams encodes each value with DES3.encode and EncryptUtil.encryptBASE64
 * and adds it under its own name. The class extends StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SearchGoodsHttp extends StoreParentHttp {

    /**
     * Each field starts as "" rather than null, so a value the caller never sets still goes
     * through encoding as an empty string.
     */
    private String type = "";
    private String store_id = "";
    private String search_key = "";
    private String keywords_id = "";
    private String version_type = "";
    public SearchGoodsHttp(String url, IResult result,
                           RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    public void setType(String type) {
        this.type = type;
    }



    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }

    public void setKeywords_id(String keywords_id) {
        this.keywords_id = keywords_id;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    @Override
    public void setParams() {
        // A failure while encoding one value stops the block, so a throw on search_key leaves only
        // type and store_id in the body.
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("search_key", EncryptUtil.encryptBASE64(DES3.encode(search_key)));
            params.addBodyParameter("keywords_id", EncryptUtil.encryptBASE64(DES3.encode(keywords_id)));
            params.addBodyParameter("version_type", EncryptUtil.encryptBASE64(DES3.encode(version_type)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
