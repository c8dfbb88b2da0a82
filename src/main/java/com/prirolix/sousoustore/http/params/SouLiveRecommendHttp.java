/*
 * Builds a paged list query: page is always sent, while location, class, sex and online-time
 * filters are added only when non-empty. Each value passes through DES3.encode and then
 * EncryptUtil.encryptBASE64 before being put into params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**搜聊列表
 */
public class SouLiveRecommendHttp extends ParentHttp{

	private String latitude;
	private String longitude;

	private String page;
	private String class_id;
	private String online_time;   // 时间筛选
	private String sex;


	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setOnline_time(String online_time) {
		this.online_time = online_time;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public SouLiveRecommendHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// page has no emptiness guard, unlike the five filters below, so it is the one field
			// present in every body.
			params.addBodyParameter("page",
					EncryptUtil.encryptBASE64(DES3.encode(page)));

			// Each filter is checked on its own; for example longitude "120.1" with an empty
			// latitude sends only longitude, not the pair. Null or "" filters are left out rather
			// than sent as encoded blanks.
			if(!TextUtils.isEmpty(longitude))
			params.addBodyParameter("longitude",
					EncryptUtil.encryptBASE64(DES3.encode(longitude)));

			if(!TextUtils.isEmpty(latitude))
			params.addBodyParameter("latitude",
					EncryptUtil.encryptBASE64(DES3.encode(latitude)));

			if(!TextUtils.isEmpty(class_id))
			params.addBodyParameter("class_id",
					EncryptUtil.encryptBASE64(DES3.encode(class_id)));

			if(!TextUtils.isEmpty(sex))
				params.addBodyParameter("sex",
						EncryptUtil.encryptBASE64(DES3.encode(sex)));

			if(!TextUtils.isEmpty(online_time))
				params.addBodyParameter("online_time",
						EncryptUtil.encryptBASE64(DES3.encode(online_time)));
		
		} catch (Exception e) {
			// A failure part way through keeps the parameters added so far and drops the rest,
			// with no error reported to the caller.
			e.printStackTrace();
		}
	}

}
