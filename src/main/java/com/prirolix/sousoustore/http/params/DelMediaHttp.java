/*
 * Builds the request body for a media delete call on ParentHttp. setId stores the id, and
 * setParams passes it through DES3.encode and then EncryptUtil.encryptBASE64 into the single "id"
 * body field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DelMediaHttp extends ParentHttp {

    private String fans_id ;
    private String id ;

    public DelMediaHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    public void setDriver_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setParams() {
        try {
            // If encoding throws, the exception is printed and the body gets no "id" field.
            params.addBodyParameter("id" , EncryptUtil.encryptBASE64(DES3.encode(id)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
