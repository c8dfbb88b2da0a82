/*
 * Sends an order cancellation with order_id, orderrobid and reason, each DES3-encrypted and then
 * Base64-encoded in setParams. The parent always receives RequestCode.ORDER_SCRAP, whatever code
 * the caller gives. The private getInfo reads the reply's rt field. On "1" it opens
 * HomePageActivity and finishes the current Activity.
 */
package com.prirolix.sousoustore.http.params;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prirolix.sousoustore.fragment.mapfragment.HomePageActivity;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class CancleReasonOrderHttp extends ParentHttp {
    String fans_id;
    String order_id;
    String orderrobid;
    String reason;

    public CancleReasonOrderHttp(String base_url, IResult callback, RequestCode requestcode, Context context) {
        super(base_url, callback, RequestCode.ORDER_SCRAP, context);
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrderrobid(String orderrobid) {
        this.orderrobid = orderrobid;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public void setParams() {
        try {
            // If encoding one field throws, the fields after it are left out; the catch only
            // prints the exception.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("orderrobid", EncryptUtil.encryptBASE64(DES3.encode(orderrobid)));
            params.addBodyParameter("reason", EncryptUtil.encryptBASE64(DES3.encode(reason)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * context must be an Activity because it is cast so it can be finished. Malformed JSON or a
     * missing rt is printed and ignored.
     */
    private void getInfo(String result, Context context) {
        try {
            JSONObject mObj = new JSONObject(result);
            String rt = mObj.getString("rt");

            // HomePageActivity is started before the current screen finishes. An rt of "0", or any
            // other value, changes nothing.
            if (rt.equals("1")) {
                //订单取消成功
                context.startActivity(new Intent(context, HomePageActivity.class));
                ((Activity) context).finish();
            } else if (rt.equals("0")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
