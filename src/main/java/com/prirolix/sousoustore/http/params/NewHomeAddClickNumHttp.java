/*
 * Sends type, recom_id and banner_id together, each encoded with DES3.encode then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewHomeAddClickNumHttp extends ParentHttp {
    public void setType(String type) {
        this.type = type;
    }

    public void setRecom_id(String recom_id) {
        this.recom_id = recom_id;
    }

    public void setBanner_id(String banner_id) {
        this.banner_id = banner_id;
    }

    /**
     * Declared after the setters that write them; all three start null and are always sent
     * together, with nothing here choosing between recom_id and banner_id by type.
     */
    private String type, recom_id, banner_id;

    public NewHomeAddClickNumHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // An exception on type skips recom_id and banner_id as well.
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("recom_id", EncryptUtil.encryptBASE64(DES3.encode(recom_id)));
            params.addBodyParameter("banner_id", EncryptUtil.encryptBASE64(DES3.encode(banner_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
