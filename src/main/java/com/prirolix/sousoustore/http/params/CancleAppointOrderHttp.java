/*
 * Cancels an appointed order. cancelAppointOrder copies ids from an InfoEntity into a new request,
 * sets an empty reason and posts it; getInfo handles the reply text. setParams encrypts order_id,
 * orderrobid and reason with DES3 and then Base64 for the body. On a reply with rt "1", getInfo
 * clears the entity's ordered flag, finishes the screen and posts a FirstEvent on the default
 * EventBus. On rt "0" it shows a failure toast.
 */
package com.prirolix.sousoustore.http.params;

import android.app.Activity;
import android.content.Context;

import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CancleAppointOrderHttp extends ParentHttp {

    String fans_id;
    String order_id;
    String orderrobid;
    String reason;

    public CancleAppointOrderHttp(String base_url, IResult callback, RequestCode requestcode,
                                  Context context) {
        // The parent always receives RequestCode.scrap_order, whatever requestcode the caller
        // passes.
        super(base_url, callback, RequestCode.scrap_order, context);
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
            // Fields are added in the order order_id, orderrobid, reason. An exception on one
            // leaves the later ones out, because the catch only prints it.
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("orderrobid", EncryptUtil.encryptBASE64(DES3.encode(orderrobid)));
            params.addBodyParameter("reason", EncryptUtil.encryptBASE64(DES3.encode(reason)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cancelAppointOrder(InfoEntity mInfo, IResult callback, Context context) {
        CancleAppointOrderHttp order_http_ = new CancleAppointOrderHttp("https://api.shop.example/Frontserver/Ordesend/scrap_order",
                callback,
                RequestCode.scrap_order,
                context);
        order_http_.setFans_id(mInfo.getFinsID());
        order_http_.setOrder_id(mInfo.getRealOrderId());
        order_http_.setOrderrobid(mInfo.getOrderrobid());
        // The reason is the empty string, but setParams still encrypts it and sends it like the
        // other fields.
        order_http_.setReason("");
        order_http_.post();
    }


    /**
     * Expects a JSON object with a string field rt. context must be an Activity because it is cast
     * so it can be finished. A missing rt or malformed JSON is printed and nothing else happens,
     * and any rt other than "1" or "0" does nothing.
     */
    public static void getInfo(String result, InfoEntity mInfo, Context context, CToast ct) {
        try {
            JSONObject mObj = new JSONObject(result);
            String rt = mObj.getString("rt");
            if (rt.equals("1")) {
                // On success the entity is first marked as no longer ordered, then the Activity
                // finishes, then subscribers get FirstEvent("1").
                mInfo.setGetIsOrdered(false);
                ((Activity) context).finish();
                EventBus.getDefault().post(new
                        FirstEvent("1"));
            } else if (rt.equals("0")) {
                // The toast text says that cancelling the order failed.
                ct.toastShow(context, "订单取消失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
