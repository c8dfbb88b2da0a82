/*
 * Builds a search request from a service id, coordinates, city id, label and a count, encoding
 * each value in its setter instead of in setParams. Each setter runs DES3.encode and
 * EncryptUtil.encryptBASE64 at once and stores the result, so setParams only copies the stored
 * strings into the body. A failure affects just that one field, which keeps its earlier value, or
 * null if it was never set.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SearchResultHttp extends ParentHttp {

    public void setService_id(String service_id) {
        try {
            // If encoding throws, service_id keeps its old value; setParams later sends it under
            // the key iden.
            this.service_id = EncryptUtil.encryptBASE64(DES3.encode(service_id));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setLongitude(String longitude) {
        try {
            this.longitude = EncryptUtil.encryptBASE64(DES3.encode(longitude));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setLatitude(String latitude) {
        try {
            this.latitude = EncryptUtil.encryptBASE64(DES3.encode(latitude));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCity_id(String city_id) {
        try {
            this.city_id = EncryptUtil.encryptBASE64(DES3.encode(city_id));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setLabel(String label) {
        try {
            this.label = EncryptUtil.encryptBASE64(DES3.encode(label));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCount_num(String count_num) {
        try {
            this.count_num = EncryptUtil.encryptBASE64(DES3.encode(count_num));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public SearchResultHttp(String url, IResult result, RequestCode requestCode,
                                  Context context) {
        super(url, result, requestCode, context);

    }
    private String service_id;
    private String longitude;
    private String latitude;
    private String city_id;
    private String pageNum;
    private String label;
    private String count_num;


    @Override
    public void setParams() {
        try {

            // These adds cannot fail on encoding, since the values are already encoded; a field
            // that was never set is passed on as null.
            params.addBodyParameter("iden",service_id);
            params.addBodyParameter("longitude",longitude);
            params.addBodyParameter("latitude",latitude);
            params.addBodyParameter("city_id",city_id);
            params.addBodyParameter("label",label);
            // count_num goes out under the key now_count.
            params.addBodyParameter("now_count",count_num);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
