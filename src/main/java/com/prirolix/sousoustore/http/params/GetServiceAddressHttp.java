/*
 * Builds the body for an address request in which some fields are optional. The aid field and the
 * is_replace flag are included only under conditions, while store_id and addr_type are added on
 * every call unless an earlier encoding throws. Callers set the fields first, and setParams then
 * encodes each included value with DES3 and Base64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetServiceAddressHttp extends ParentHttp {


    private String addr_type;
    private String address_id;
    /**
     * Starts as an empty string, so store_id is still added when setStore_id is never called.
     */
    private String store_id = "";
    private String is_replace;

    public GetServiceAddressHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    public void setIs_replace(String is_replace) {
        this.is_replace = is_replace;
    }

    public void setAddr_type(String addr_type) {
        this.addr_type = addr_type;
    }


    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty treats null and "" alike, so aid is left out in both cases.
            if (!TextUtils.isEmpty(address_id)) {
                params.addBodyParameter("aid", EncryptUtil.encryptBASE64(DES3.encode(address_id)));
            }
            // TextUtils.equals accepts a null addr_type. is_replace is added only when addr_type
            // is exactly "1"; for example, "2" or null sends no is_replace.
            if(TextUtils.equals(addr_type,"1")) {
                params.addBodyParameter("is_replace", EncryptUtil.encryptBASE64(DES3.encode(is_replace)));
            }
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("addr_type", EncryptUtil.encryptBASE64(DES3.encode(addr_type)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
