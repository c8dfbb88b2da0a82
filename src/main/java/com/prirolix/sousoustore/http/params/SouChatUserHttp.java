/*
 * Posts a talk_id together with a longitude/latitude pair, each DES3-encoded and then
 * Base64-encoded, into the inherited params; the three setters must be called before setParams
 * reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**地址---发搜聊（获取对方信息）
 */
public class SouChatUserHttp extends ParentHttp{
	
	private String talk_id;
	private String longitude;
	private String latitude;

	public void setTalk_id(String talk_id) {
		this.talk_id = talk_id;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public SouChatUserHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// Unlike the user-info request, talk_id is added without an emptiness check, so
			// whatever the setter stored, including null, goes straight to DES3.encode.
			params.addBodyParameter("talk_id",
					EncryptUtil.encryptBASE64(DES3.encode(talk_id)));
			params.addBodyParameter("longitude",
					EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude",
					EncryptUtil.encryptBASE64(DES3.encode(latitude)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
