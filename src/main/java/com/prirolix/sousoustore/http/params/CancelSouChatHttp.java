/*
 * Builds the POST body for a request that carries an order id plus two optional flags, type_id and
 * is_system, all set through setters before setParams runs. Each value is DES3-encrypted and then
 * Base64-encoded, with two exceptions. A flag equal to "0" is added as it is, and an empty or null
 * flag is left out. The request code comes from the caller.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class CancelSouChatHttp extends ParentHttp {
    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    private String type_id;

    public void setIs_system(String is_system) {
        this.is_system = is_system;
    }

    private String is_system;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String order_id;

    public CancelSouChatHttp(String base_url, IResult callback, RequestCode requestcode,
                             Context context) {
        super(base_url, callback, requestcode, context);
    }

    @Override
    public void setParams() {
        try {
            // "0" is sent as plain text, other non-empty values are encrypted
            if (TextUtils.equals(type_id, "0")) {
                params.addBodyParameter("type_id", type_id);
            } else if (!TextUtils.isEmpty(type_id))
                params.addBodyParameter("type_id", EncryptUtil.encryptBASE64(DES3.encode(type_id)));
            // is_system follows the same rule as type_id. For example, null adds no is_system
            // field, "0" adds "0", and "1" adds its encrypted form.
            if (TextUtils.equals(is_system, "0"))
                params.addBodyParameter("is_system", is_system);
            else if (!TextUtils.isEmpty(is_system))
                params.addBodyParameter("is_system", EncryptUtil.encryptBASE64(DES3.encode(is_system)));
            // order_id has no empty check; it is always passed through DES3 and Base64 and added.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
        } catch (Exception e) {
            // An exception at any step skips the fields after it and is only printed, so the body
            // keeps only the fields added before the failure.
            e.printStackTrace();
        }
    }
}
