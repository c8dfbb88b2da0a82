/*
 * Builds the body of a request that sends a price and a single start and end time, each as its own
 * form field. Every value is passed through DES3.encode and then EncryptUtil.encryptBASE64. All
 * three setters must run before setParams reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouliveSetPriceHttp extends ParentHttp {
    public NewSouliveSetPriceHttp(String url, IResult m, RequestCode code, Context context) {
        super(url, m, code, context);
    }
    String price;
    String single_start_time;
    String single_end_time;

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSingle_start_time(String single_start_time) {
        this.single_start_time = single_start_time;
    }

    public void setSingle_end_time(String single_end_time) {
        this.single_end_time = single_end_time;
    }

    @Override
    public void setParams() {

        // One try covers all three fields. If encoding throws on one, the fields already added
        // stay in params, the later ones are skipped, and the error is only printed.
        try {
            params.addBodyParameter("price", EncryptUtil.encryptBASE64(DES3.encode(price)));
            params.addBodyParameter("single_start_time", EncryptUtil.encryptBASE64(DES3.encode(single_start_time)));
            params.addBodyParameter("single_end_time", EncryptUtil.encryptBASE64(DES3.encode(single_end_time)));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
