/*
 * Builds the body of the home page popup request from two store strings, market_store_str and
 * ordinary_store_str. Each is DES3-encoded and then Base64-encoded before it is added.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：首页的弹出框
 */
public class HomePagePopupWindowHttp extends StoreParentHttp {

    /**
     * Both fields start null, and setParams sends them without any check, so callers set them
     * first.
     */
    private String  ordinary_store_str ;

    private String market_store_str;

    public void setMarket_store_str(String market_store_str) {
        this.market_store_str = market_store_str;
    }

    public void setOrdinary_store_str(String ordinary_store_str) {
        this.ordinary_store_str = ordinary_store_str;
    }

    public HomePagePopupWindowHttp(String url, IResult mResult, RequestCode requestCode,
                                   Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {

        try {

            // market_store_str is added first. If encoding it throws, the exception is printed and
            // ordinary_store_str is not added.
            params.addBodyParameter("market_store_str", EncryptUtil.encryptBASE64(DES3.encode(market_store_str)));
            params.addBodyParameter("ordinary_store_str", EncryptUtil.encryptBASE64(DES3.encode(ordinary_store_str)));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
