/*
 * Sends a withdrawal amount. money is passed through DES3.encode and then
 * EncryptUtil.encryptBASE64 and added under the key money.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WalletWithdrawRechargeHttp extends ParentHttp {
    //    提现
    private String money;

    public WalletWithdrawRechargeHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("money", EncryptUtil.encryptBASE64(DES3.encode(money)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
