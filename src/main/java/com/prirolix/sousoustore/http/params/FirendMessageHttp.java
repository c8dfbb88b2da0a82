/*
 * Builds the body of a paged chat-message request: the setters store the receiver id, chat time
 * and page, and setParams encodes each one and adds it to the inherited params. The setters have
 * to run before setParams, because it reads the fields at that moment.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class FirendMessageHttp extends ParentHttp {

    private String receive_id;
    private String chat_time;
    private String page;

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public void setChat_time(String chat_time) {
        this.chat_time = chat_time;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * The requestCode argument is not passed on; the parent always receives
     * RequestCode.RALKOTHER_GET_ORDER_LIST.
     */
    public FirendMessageHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, RequestCode.RALKOTHER_GET_ORDER_LIST, mContext);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
            params.addBodyParameter("chat_time", EncryptUtil.encryptBASE64(DES3.encode(chat_time)));
            params.addBodyParameter("receive_id", EncryptUtil.encryptBASE64(DES3.encode(receive_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
