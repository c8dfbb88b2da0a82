/*
 * Carries one order_id body parameter, DES3-encoded then Base64-encoded, on top of the constructor
 * arguments passed to ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**地址---发搜聊（视频聊天结束）
 */
public class SouChatVideoOverHttp extends ParentHttp{

	private String order_id;

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public SouChatVideoOverHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {

		try {
			// order_id is sent unchecked, so the setter has to be called first or the null field
			// is handed to DES3.encode.
			params.addBodyParameter("order_id",
					EncryptUtil.encryptBASE64(DES3.encode(order_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
