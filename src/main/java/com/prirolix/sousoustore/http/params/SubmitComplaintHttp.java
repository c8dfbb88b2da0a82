/*
 * Builds the body of a complaint request. Setters fill package-private string fields, and
 * setParams, reached through the ParentHttp base, DES3-encodes then Base64-encodes each value into
 * the inherited params. The status field chooses which fields are sent, so the setters for that
 * branch must run before setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SubmitComplaintHttp extends ParentHttp {
    String order_id, driver_id, service_id, service, content, status;

    public SubmitComplaintHttp(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    @Override
    public void setParams() {
        try {
            // Only the exact string "1" takes this branch, which sends order_id, driver_id,
            // service and content. Null or any other status, such as "2", falls to the else
            // branch, which sends service_id in place of driver_id and service.
            if ("1".equals(status)) {
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
                params.addBodyParameter("driver_id", EncryptUtil.encryptBASE64(DES3.encode(driver_id)));
                params.addBodyParameter("service", EncryptUtil.encryptBASE64(DES3.encode(service)));
                params.addBodyParameter("content", EncryptUtil.encryptBASE64(DES3.encode(content)));
            } else {
                params.addBodyParameter("service_id", EncryptUtil.encryptBASE64(DES3.encode(service_id)));
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
                params.addBodyParameter("content", EncryptUtil.encryptBASE64(DES3.encode(content)));
            }
        } catch (Exception e) {
            // An encoding exception is only printed, so parameters added before the failure stay
            // in params and the rest are missing.
            e.printStackTrace();
        }

    }
}
