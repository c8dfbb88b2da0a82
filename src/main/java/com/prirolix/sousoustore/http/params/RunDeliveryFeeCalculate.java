/*
 * Collects a delivery type and two coordinate pairs, one for the take-delivery point and one for
 * the buy point, and sends all five as encoded body fields for a delivery-fee request. setParams
 * runs each value through DES3.encode and then EncryptUtil.encryptBASE64, so the setters must be
 * called before it.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RunDeliveryFeeCalculate extends ParentHttp {

    /**
     * All five values start as null and stay strings; nothing here parses them or checks them as
     * numbers.
     */
    String delivery_type;
    String take_delivery_longitude;
    String take_delivery_latitude;
    String buy_longitude;
    String buy_latitude;

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setBuy_longitude(String buy_longitude) {
        this.buy_longitude = buy_longitude;
    }

    public void setBuy_latitude(String buy_latitude) {
        this.buy_latitude = buy_latitude;
    }

    public void setTake_delivery_longitude(String take_delivery_longitude) {
        this.take_delivery_longitude = take_delivery_longitude;
    }

    public void setTake_delivery_latitude(String take_delivery_latitude) {
        this.take_delivery_latitude = take_delivery_latitude;
    }

    public RunDeliveryFeeCalculate(String url, IResult result, RequestCode requestCode,
                     Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        // Fields are added in a fixed order, and any exception ends the block, so a failure on
        // take_delivery_latitude leaves only delivery_type and take_delivery_longitude in the
        // body.
        try {

            params.addBodyParameter("delivery_type",EncryptUtil.encryptBASE64(DES3.encode(delivery_type)));
            params.addBodyParameter("take_delivery_longitude",EncryptUtil.encryptBASE64(DES3.encode(take_delivery_longitude)));
            params.addBodyParameter("take_delivery_latitude",EncryptUtil.encryptBASE64(DES3.encode(take_delivery_latitude)));
            params.addBodyParameter("buy_longitude",EncryptUtil.encryptBASE64(DES3.encode(buy_longitude)));
            params.addBodyParameter("buy_latitude",EncryptUtil.encryptBASE64(DES3.encode(buy_latitude)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
