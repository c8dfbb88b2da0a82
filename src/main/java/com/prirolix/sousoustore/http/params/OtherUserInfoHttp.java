/*
 * Sends one value through ParentHttp, DES3-encoded and then Base64-encoded. The value is stored as
 * tencentAccount but posted under the field name account.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class OtherUserInfoHttp extends ParentHttp {

	public OtherUserInfoHttp(String url, IResult m, RequestCode code, Context context) {
		super(url, m, code, context);
	}

	/**
	 * Starts as an empty string, so it is not null when setParams reads it unless
	 * setTencentAccount(null) was called.
	 */
	private String tencentAccount ="";
	public void setTencentAccount(String tencentAccount) {
		this.tencentAccount = tencentAccount;
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("account", EncryptUtil.encryptBASE64(DES3.encode(tencentAccount)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
