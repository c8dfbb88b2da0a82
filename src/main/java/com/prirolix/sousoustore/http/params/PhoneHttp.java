/*
 * Sends Employeephone, Customerphone and CALLFLAGS through ParentHttp. Each value is DES3-encoded
 * and then Base64-encoded and posted under a field name spelled exactly like its Java field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class PhoneHttp extends ParentHttp {

    /**
     * These fields start null, so every setter must run before setParams, which reads all three
     * without a check.
     */
    String Employeephone;
    String Customerphone;
    String CALLFLAGS;

    public void setEmployeephone(String employeephone) {
        Employeephone = employeephone;
    }

    public void setCustomerphone(String customerphone) {
        Customerphone = customerphone;
    }

    public void setCALLFLAGS(String CALLFLAGS) {
        this.CALLFLAGS = CALLFLAGS;
    }

    public PhoneHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }

    @Override
    public void setParams() {
        // All three adds share one try. An exception on one leaves the earlier fields in params
        // and skips the later ones, and the error is only printed.
        try {
            params.addBodyParameter("Employeephone", EncryptUtil.encryptBASE64(DES3.encode(Employeephone)));
            params.addBodyParameter("Customerphone", EncryptUtil.encryptBASE64(DES3.encode(Customerphone)));
            params.addBodyParameter("CALLFLAGS", EncryptUtil.encryptBASE64(DES3.encode(CALLFLAGS)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
