/*
 * Builds a request body from three strings filled by setters: order_id, count_time and
 * count_money. Each is passed through DES3.encode then EncryptUtil.encryptBASE64 before being
 * added to the inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 视频  支付
 */

public class ActionTalkPaidHttp extends ParentHttp {
    private String order_id;
    private String count_time;// 耗时时间
    private String count_money;// 耗时金钱

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCount_time(String count_time) {
        this.count_time = count_time;
    }

    public void setCount_money(String count_money) {
        this.count_money = count_money;
    }

    public ActionTalkPaidHttp(String url, IResult result, RequestCode code, Context context) {
        // Unlike several sibling requests here, this one forwards the caller's code to the parent
        // unchanged.
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        // All three values are taken as strings and nothing here formats numbers, so count_time
        // and count_money are encoded exactly as the caller formatted them.
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("count_time", EncryptUtil.encryptBASE64(DES3.encode(count_time)));
            params.addBodyParameter("count_money", EncryptUtil.encryptBASE64(DES3.encode(count_money)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
