/*
 * Builds the body of an order payment request from values given through setters. type is always
 * sent, and the flag field picks which order identifier goes with it. Each value is DES3-encoded
 * and then Base64-encoded before it is added.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * @描 述 订单支付
 */
public class GoodsPayHttp extends StoreParentHttp {
    /**
     * 0掌上超市，1联联
     */
    private String type;
    private String store_order_id;

    /**
     * 订单id
     */
    private String order_id;

    /**
     * 是否是商客的订单付款
     */
    private boolean flag = false;

    public GoodsPayHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
    }

    public void setStore_order_id(String store_order_id) {
        this.store_order_id = store_order_id;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * 设置请求参数
     */
    @Override
    public void setParams() {
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            // With flag left at its default of false the body carries store_order_id; after
            // setFlag(true) it carries order_id instead, so only one of the two identifiers is
            // sent.
            if (!flag) {
                params.addBodyParameter("store_order_id", EncryptUtil.encryptBASE64(DES3.encode(store_order_id)));
            } else {
                params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
