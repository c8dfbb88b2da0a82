/*
 * Posts an order_id and an obj_id, each DES3-encoded and then Base64-encoded, through the
 * inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 搜聊订单消息推送
 */
public class SouliveSendOrderPushHttp extends ParentHttp{

	private String order_id;   // 订单id
	private String obj_id;   // 推送方id

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setObj_id(String obj_id) {
		this.obj_id = obj_id;
	}

	public SouliveSendOrderPushHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// Neither field is checked, so both setters should be called before setParams runs,
			// since it reads whatever the fields hold at that moment.
			params.addBodyParameter("order_id",
					EncryptUtil.encryptBASE64(DES3.encode(order_id)));

			params.addBodyParameter("obj_id",
					EncryptUtil.encryptBASE64(DES3.encode(obj_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
