/*
 * Adds one body parameter, third_id, to the inherited params after encoding it with DES3.encode
 * and EncryptUtil.encryptBASE64. setThird_id has to be called before setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SecondWebviewData extends ParentHttp {
    /**
     * Package-private with no default, so classes in this package can also assign it directly.
     */
    String third_id;
    public void setThird_id(String third_id) {
        this.third_id = third_id;
    }

    public SecondWebviewData(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("third_id", EncryptUtil.encryptBASE64(DES3.encode(third_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
