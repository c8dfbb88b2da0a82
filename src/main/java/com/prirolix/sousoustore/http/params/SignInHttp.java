/*
 * Passes its four constructor arguments to ParentHttp and adds no body parameters, since its
 * setParams override is left empty.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**用户签到
 */
public class SignInHttp extends ParentHttp {
	public SignInHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context context) {
		super(apiUrl, result, requestCode, context);
	}

	@Override
	public void setParams() {

	}

}
