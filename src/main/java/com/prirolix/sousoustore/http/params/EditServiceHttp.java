/*
 * Builds the body for editing a service selection: setType_id stores a value, and setParams sends
 * it as the single encoded field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class EditServiceHttp extends ParentHttp {
    private String fans_id;
    private String type_id;
    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }
    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
    public EditServiceHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // The value from setType_id is sent under the key "type_data", not "type_id", after
            // DES3.encode and EncryptUtil.encryptBASE64. If encoding throws, the exception is
            // printed and this field is left out.
            params.addBodyParameter("type_data" , EncryptUtil.encryptBASE64(DES3.encode(type_id)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
