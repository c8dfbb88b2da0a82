/*
 * Sends a receiving mobile number and an amount through StoreParentHttp instead of ParentHttp.
 * setParams encodes both strings with DES3.encode and then EncryptUtil.encryptBASE64 before adding
 * them to params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class FreeOfChargeSouDrillHttp extends StoreParentHttp {
    private String receivables_mobile;
    private String amount;

    public void setReceivables_mobile(String receivables_mobile) {
        this.receivables_mobile = receivables_mobile;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public FreeOfChargeSouDrillHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        // Order matters on failure: if encoding receivables_mobile throws, amount is never added,
        // and the exception is only printed.
        try {
            params.addBodyParameter("receivables_mobile", EncryptUtil.encryptBASE64(DES3.encode(receivables_mobile)));
            params.addBodyParameter("amount", EncryptUtil.encryptBASE64(DES3.encode(amount)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
