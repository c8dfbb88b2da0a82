/*
 * Builds a request body with a name and a class_id, each passed through DES3.encode then
 * EncryptUtil.encryptBASE64. The caller's request code is forwarded unchanged.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AddTagHttp extends ParentHttp {
    String name;
    String class_id;
    String fans_id;

    /**
     * The setter is named setClassId but fills class_id, which setParams sends under the key
     * class_id.
     */
    public void setClassId(String class_id) {
        this.class_id = class_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AddTagHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("class_id", EncryptUtil.encryptBASE64(DES3.encode(class_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
