/*
 * Builds the body for deleting message records with a single encoded field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 删除消息记录
 */
public class DeleteMessageHttp extends ParentHttp {
    private String friend_id;

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public DeleteMessageHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // The value from setFriend_id goes out under the body key "receive_id", not under the
            // setter's name. It is encoded with DES3.encode and then EncryptUtil.encryptBASE64.
            params.addBodyParameter("receive_id" , EncryptUtil.encryptBASE64(DES3.encode(friend_id)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
