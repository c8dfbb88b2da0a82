/*
 * Builds the body for a fee calculation between a start and an end coordinate. The setters store
 * each coordinate and the type as strings. setParams encodes every value with DES3.encode and
 * EncryptUtil.encryptBASE64 before adding it.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 获取运费，服务费总费用
 */
public class FeeDetailsHttp extends ParentHttp {

    private String start_longitude;//开始经度
    private String start_latitude;//开始纬度
    private String end_longitude;//结束经度
    private String end_latitude;//结束纬度
    private String type_id;//类型

    public void setEnd_latitude(String end_latitude) {
        this.end_latitude = end_latitude;
    }

    public void setEnd_longitude(String end_longitude) {
        this.end_longitude = end_longitude;
    }

    public void setStart_latitude(String start_latitude) {
        this.start_latitude = start_latitude;
    }

    public void setStart_longitude(String start_longitude) {
        this.start_longitude = start_longitude;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public FeeDetailsHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Body keys differ from the field names. The end point is sent under longitude and
            // latitude, the start point under start_longitude and start_latitude, and type_id
            // under type. Renaming a field does not change its key, but editing a key string does.
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(end_longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(end_latitude)));
            params.addBodyParameter("start_longitude", EncryptUtil.encryptBASE64(DES3.encode(start_longitude)));
            params.addBodyParameter("start_latitude", EncryptUtil.encryptBASE64(DES3.encode(start_latitude)));
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
