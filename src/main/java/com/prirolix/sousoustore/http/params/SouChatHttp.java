/*
 * Assembles a multipart body of name, sex and a coordinate pair, each as Base64 of DES3-encoded
 * text, plus the avatar sent as a JPEG file read from a local path. The setters store plain
 * strings; setParams turns them into body parameters when it runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

/**地址---发搜聊（首页）
 */
public class SouChatHttp extends ParentHttp{
	
	private String longitude;
	private String latitude;
	private String sex;
	private String avatar;
	private String birthday;
	private String name;
	private String topic_data;

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setBirthday(String birthday) {
	
		this.birthday = birthday;
	}

	public void setName(String name) {

		this.name = name;
	}

	public void setTopic_data(String topic_data) {

		this.topic_data = topic_data;
	}

	public SouChatHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
			params.addBodyParameter("sex",
					EncryptUtil.encryptBASE64(DES3.encode(sex)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			// avatar holds a file path, not an encoded value; new File throws NullPointerException
			// when it is null, which the catch below absorbs after the four text fields were
			// already added.
			params.addBodyParameter("avatar", new File(avatar),"image/jpeg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
