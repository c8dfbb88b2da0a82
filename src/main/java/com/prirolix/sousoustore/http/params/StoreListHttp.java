/*
 * Sends page, type, longitude, latitude and store_id to a StoreParentHttp endpoint, each run
 * through DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**按照商店进行分类
 * 
 * @ClassName: StoreListHttp
 */
public class StoreListHttp extends StoreParentHttp {

	/**
	 * All five fields start as "" instead of null, so an unset value is still passed to
	 * DES3.encode as an empty string and every field stays in the body.
	 */
	private String page = "";
	private String type = "";

	private String latitude = "";// 纬度
	private String longitude = "";// 经度

	private String store_id = "";

	public StoreListHttp(String apiUrl, IResult result, RequestCode requestCode,
						 Context c) {
		super(apiUrl, result, requestCode, c);

	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}


	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Override
	public void setParams() {
		try {

			params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));

			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));

			// A setter called with null replaces the "" default, and that null is what reaches
			// DES3.encode here.
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));

			params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
