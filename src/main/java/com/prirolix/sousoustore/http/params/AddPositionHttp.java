/*
 * Builds a request body with name, type and industry_id. Each is passed through DES3.encode then
 * EncryptUtil.encryptBASE64 and added to the inherited params in that order. The caller's request
 * code is forwarded unchanged, and the setters must run before setParams reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AddPositionHttp extends ParentHttp {
    private String fans_id;
    private String name;
    private String industry_id;
    private String type;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AddPositionHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // An exception from any encoding step is printed and swallowed, leaving only the keys
            // added before it.
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("industry_id", EncryptUtil.encryptBASE64(DES3.encode(industry_id)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
