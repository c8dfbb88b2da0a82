/*
 * Sends a file id with an order id, and optionally a complaint id, as body fields encoded with
 * DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SaveRecordVideoHttp extends ParentHttp {

    private String fileId;
    private String order_id;

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setComplaint_id(String complaint_id) {
        this.complaint_id = complaint_id;
    }

    private String complaint_id;

    public SaveRecordVideoHttp(String url, IResult result, RequestCode requestCode,
                               Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // order_id and fileId are attempted on every call, while complaint_id is added only
            // when it is neither null nor empty, so the same class serves requests with and
            // without a complaint.
            params.addBodyParameter("order_id",EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("fileId",EncryptUtil.encryptBASE64(DES3.encode(fileId)));
            if (!TextUtils.isEmpty(complaint_id)) {
                params.addBodyParameter("complaint_id",EncryptUtil.encryptBASE64(DES3.encode(complaint_id)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
