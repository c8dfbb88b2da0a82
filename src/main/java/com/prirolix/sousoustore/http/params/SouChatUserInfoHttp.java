/*
 * Builds a body holding at most one field, talk_id, encoded with DES3 and then Base64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**地址---发搜聊（获取用户信息）
 */
public class SouChatUserInfoHttp extends ParentHttp{

	private String talk_id;
	private String type;

	public void setTalk_id(String talk_id) {
		this.talk_id = talk_id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public SouChatUserInfoHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// A null or empty talk_id leaves the body without any parameters instead of sending an
			// encoded blank value.
			if(!TextUtils.isEmpty(talk_id)){
				params.addBodyParameter("talk_id",
						EncryptUtil.encryptBASE64(DES3.encode(talk_id)));
			}
		} catch (Exception e) {
			// Encoding errors are only printed; params keeps whatever was added before the failure
			// and the caller is not told.
			e.printStackTrace();
		}

	}

}
