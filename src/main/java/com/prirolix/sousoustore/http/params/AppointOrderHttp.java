/*
 * getAppointData creates the request with a fixed endpoint and RequestCode.RESERVATION_ORDER_LIST.
 * It stores the fans id from the InfoEntity and posts at once.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AppointOrderHttp extends ParentHttp {
    public AppointOrderHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }
    String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }
    public static void getAppointData(InfoEntity infoEntity, IResult result, Context context){
        AppointOrderHttp appointOrderHttp = new AppointOrderHttp("https://api.store.example/Frontserver/Order/get_rob_list",result,RequestCode.RESERVATION_ORDER_LIST,context);
        // The id is stored exactly as getFinsID returns it, with no DES3 or Base64 step. This
        // differs from the unlock request, which stores the encoded id.
        appointOrderHttp.setFans_id(infoEntity.getFinsID());
        appointOrderHttp.post();
    }
    @Override
    public void setParams() {

    }
}
