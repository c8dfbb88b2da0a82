/*
 * Submits a withdrawal to an account. account, name, money and encry_code are each passed through
 * DES3.encode and then EncryptUtil.encryptBASE64 and added in that order. The four setters must
 * run before setParams, which reads the fields at call time.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class WithDrawHttp extends ParentHttp {

    private String account;
    private String name;
    private String money;
    /**
     * encry_code goes through the same DES3 and Base64 steps as account and money and is sent
     * under its own name.
     */
    private String encry_code;

    public WithDrawHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setEncry_code(String encry_code) {
        this.encry_code = encry_code;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("account", EncryptUtil.encryptBASE64(DES3.encode(account)));
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("money", EncryptUtil.encryptBASE64(DES3.encode(money)));
            params.addBodyParameter("encry_code", EncryptUtil.encryptBASE64(DES3.encode(encry_code)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
