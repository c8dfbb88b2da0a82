/*
 * Collects the fields of an order evaluation. In setParams it adds order_id, driver_id,
 * service_star, service_text and content to the body, each passed through DES3.encode and then
 * EncryptUtil.encryptBASE64. The constructor ignores its requestCode argument and always hands
 * RequestCode.EVLUATION_ORDER to the parent.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**评论订单*/
public class EvluationOrderHttp extends ParentHttp{

    String fans_id;
	String order_id;
	String driver_id;
	String service_star;
	String service_text;
	String content;
	
	 public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public void setDriver_id(String driver_id) {
		this.driver_id = driver_id;
	}
	public void setService_star(String service_star) {
		this.service_star = service_star;
	}
	public void setService_text(String service_text) {
		this.service_text = service_text;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public EvluationOrderHttp(String url, IResult iResult,
			RequestCode requestCode, Context context) {
		super(url, iResult, RequestCode.EVLUATION_ORDER, context);
	}

	@Override
	public void setParams() {
		// One try block covers all five parameters. A failure while encoding one of them stops the
		// rest from being added, and the exception is printed rather than rethrown.
		try {
			params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
			params.addBodyParameter("driver_id", EncryptUtil.encryptBASE64(DES3.encode(driver_id)));
			params.addBodyParameter("service_star", EncryptUtil.encryptBASE64(DES3.encode(service_star)));
			params.addBodyParameter("service_text", EncryptUtil.encryptBASE64(DES3.encode(service_text)));
			params.addBodyParameter("content", EncryptUtil.encryptBASE64(DES3.encode(content)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
