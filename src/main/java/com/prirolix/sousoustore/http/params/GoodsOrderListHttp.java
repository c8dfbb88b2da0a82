/*
 * Builds the body of an order list request: page and nav_type are always sent, and type is added
 * only for one request code. All three fields start as empty strings, so an unset field is still
 * encoded. Each value goes through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 功能：我的订单列表
 */
public class GoodsOrderListHttp extends StoreParentHttp {

    private String pageNumber = "";
    /**
     * 1未完成  2 已完成
     */
    private String type = "";
    /**
     * 0是我购买的商品，1是我发布的商品
     */
    private String nav_type = "";

    /**
     * Kept from the constructor so that setParams can tell which request this instance serves.
     */
    private RequestCode mRequestCode;

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public GoodsOrderListHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
        this.mRequestCode = requestCode;
    }

    @Override
    public void setParams() {
        try {

            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(pageNumber)));
            params.addBodyParameter("nav_type", EncryptUtil.encryptBASE64(DES3.encode(nav_type)));
              // Identity comparison against WALLT_BALANCE_RECORDE; for any other request code the
              // type value is not sent.
              if (mRequestCode == RequestCode.WALLT_BALANCE_RECORDE) {
                params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
