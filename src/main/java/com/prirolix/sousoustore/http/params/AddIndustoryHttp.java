/*
 * Builds a request body with a name and a type. Each is passed through DES3.encode then
 * EncryptUtil.encryptBASE64 and added to the inherited params, and the setters must run before
 * setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 添加行业
 */
public class AddIndustoryHttp extends ParentHttp {
    private String fans_id;
    private String name;
    private String type;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AddIndustoryHttp(String url, IResult result, RequestCode code, Context context) {
        // RequestCode.TALK_ADD_INDUSTRY is always passed to the parent, whatever code the caller
        // supplies.
        super(url, result, RequestCode.TALK_ADD_INDUSTRY, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
