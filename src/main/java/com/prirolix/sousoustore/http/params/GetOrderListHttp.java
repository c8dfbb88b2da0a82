/*
 * Builds a paged order-list query in which the page is always sent and the type and order status
 * are optional. Each value that is sent is encoded with DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetOrderListHttp extends ParentHttp {
    private String mPage;
    private String mType;
    /**
     * Starts as "", so no "order_type" parameter is added unless setOrder_type is given a
     * non-empty value.
     */
    private String order_type = "";

    public GetOrderListHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public void setmPage(String mPage) {
        this.mPage = mPage;
    }


    @Override
    public void setParams() {
        try {
            // TextUtils.isEmpty covers both null and "", so a type left unset is omitted; page is
            // added either way.
            if (!TextUtils.isEmpty(mType)) {
                params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(mType)));
            }
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(mPage)));//当前第几页
            if (!TextUtils.isEmpty(order_type)) {
                params.addBodyParameter("order_type", EncryptUtil.encryptBASE64(DES3.encode(order_type)));//订单状态
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
