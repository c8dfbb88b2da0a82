/*
 * Builds a four-field body of mod_id, store_id, goods_id and attr_id_str for a StoreParentHttp
 * request, every value encoded with DES3 and then Base64. The setters only store strings;
 * setParams reads them in that fixed order.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**规格加入购物车
 * 
 * @ClassName: StandardCartHttp
 */
public class StandardCartHttp extends StoreParentHttp {
	private String mod_id;// 模块
	private String store_id;// 商户 id
	private String goods_id;
	/**
	 * attr_id_str is sent as one encoded string, so any joining of several attribute ids has to
	 * happen before setAttr_id_str is called.
	 */
	private String attr_id_str;

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setMod_id(String mod_id) {
		this.mod_id = mod_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setAttr_id_str(String attr_id_str) {
		this.attr_id_str = attr_id_str;
	}

	public StandardCartHttp(String apiUrl, IResult result,
			RequestCode requestCode, Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("mod_id",
					EncryptUtil.encryptBASE64(DES3.encode(mod_id)));
			params.addBodyParameter("store_id",
					EncryptUtil.encryptBASE64(DES3.encode(store_id)));
			params.addBodyParameter("goods_id",
					EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
			params.addBodyParameter("attr_id_str",
					EncryptUtil.encryptBASE64(DES3.encode(attr_id_str)));

		} catch (Exception e) {
			// Errors are printed and swallowed, so the request keeps whichever fields were added
			// before the failure.
			e.printStackTrace();
		}
	}

}
