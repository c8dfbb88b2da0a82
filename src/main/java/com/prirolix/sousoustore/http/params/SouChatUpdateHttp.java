/*
 * Sends a single tag_id body parameter, DES3-encoded then Base64-encoded, falling back to the
 * string "0" when no tag was set.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**地址---发搜聊（修改）
 */
public class SouChatUpdateHttp extends ParentHttp{

	private String tag_id;

	public void setTag_id(String tag_id) {
		this.tag_id = tag_id;
	}

	public SouChatUpdateHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// TextUtils.isEmpty is true for both null and "", so an unset or blank tag_id is sent
			// as "0" and the field is always present.
			if(!TextUtils.isEmpty(tag_id)){
				params.addBodyParameter("tag_id",
						EncryptUtil.encryptBASE64(DES3.encode(tag_id)));
			}else{
				params.addBodyParameter("tag_id", EncryptUtil.encryptBASE64(DES3.encode("0")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
