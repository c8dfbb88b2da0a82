/*
 * Sends a receive_id and a name, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：备注名称
 */

public class RemarkNameHttp extends ParentHttp {
    private String receive_id,name;

    public RemarkNameHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setParams() {
        // Both values are always added, in order receive_id then name, with no empty checks; an
        // exception while encoding receive_id leaves name out.
        try {

            params.addBodyParameter("receive_id", EncryptUtil.encryptBASE64(DES3.encode(receive_id)));
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));

        }catch (Exception e){
            // The exception is only printed, and the request goes ahead with whatever was added.
            e.printStackTrace();
        }
    }
}
