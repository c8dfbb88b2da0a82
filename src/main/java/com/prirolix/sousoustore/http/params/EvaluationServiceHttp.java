/*
 * Describes a request that sends no body parameters, since setParams is empty. The constructor
 * always passes RequestCode.EVLUATION_SERVICE to the parent, whatever requestCode the caller
 * gives.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**评价服务进入接口*/
public class EvaluationServiceHttp extends ParentHttp{
	
	public EvaluationServiceHttp(String url, IResult iResult,
			RequestCode requestCode, Context context) {
		super(url, iResult, RequestCode.EVLUATION_SERVICE, context);
	}

	@Override
	public void setParams() {
		
	}

}
