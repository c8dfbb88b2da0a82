/*
 * Sends an order evaluation: order_id is added whatever the type, and star_level, tag and content
 * are added only when type equals "1". setParams encodes every value with DES3.encode and
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RunEvaluateHttp extends ParentHttp {
    public void setType(String type) {
        this.type = type;
    }

    /**
     * type only chooses which fields go out and is never sent itself.
     */
    private String type;
    private String order_id;
    private String star_level;
    private String tag;
    private String content;
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStar_level(String star_level) {
        this.star_level = star_level;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RunEvaluateHttp(String url, IResult result,
                           RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams(){
        try {
            params.addBodyParameter("order_id",EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            // Putting the constant first keeps a null type from throwing; for null or any value
            // other than "1", the body holds order_id alone.
            if ("1".equals(type)){
                params.addBodyParameter("star_level",EncryptUtil.encryptBASE64(DES3.encode(star_level)));
                params.addBodyParameter("tag",EncryptUtil.encryptBASE64(DES3.encode(tag)));
                params.addBodyParameter("content",EncryptUtil.encryptBASE64(DES3.encode(content)));
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
