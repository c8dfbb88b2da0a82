/*
 * Holds a fans id, a class id and a name, each with a getter and setter. setParams builds the body
 * from name and then class_id, each DES3-encrypted and then Base64-encoded. The request code comes
 * from the caller.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CreateTagHttp extends ParentHttp {
    private String fans_id;

    private String class_id;

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    public CreateTagHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // name is added first. If its encoding throws, class_id is left out as well, and the
            // exception is only printed.
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("class_id", EncryptUtil.encryptBASE64(DES3.encode(class_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
