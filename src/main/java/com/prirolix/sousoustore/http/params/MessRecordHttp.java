/*
 * Sends page and receive_id as body parameters, each encoded with DES3.encode then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class MessRecordHttp extends ParentHttp {

    /**
     * Defaults to "0", so "0" is sent when setPage is never called; receive_id has no default and
     * stays null until setReceive_id runs.
     */
    private String page="0";
    private String receive_id;

    public MessRecordHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("receive_id", EncryptUtil.encryptBASE64(DES3.encode(receive_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
