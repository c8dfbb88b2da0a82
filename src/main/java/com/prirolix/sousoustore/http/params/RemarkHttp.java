/*
 * Sends exactly one encrypted id, chosen by type: store_id when type equals "1", and note_id for
 * any other type.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RemarkHttp extends StoreParentHttp {
    /**
     * Only one of store_id and note_id is read per request, as picked by type.
     */
    private String store_id,note_id,type;

    public void setType(String type) {
        this.type = type;
    }

    public void setNote_id(String note_id) {
        this.note_id = note_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public RemarkHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        try {

            // type 为 "1" 时按店铺提交，否则按备注提交
            if (TextUtils.equals(type,"1")){
                // Example: type "1" with store_id "7" sends only store_id, and note_id is ignored
                // even if set.
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            }else {
                // Reached for any type other than "1", including null, since TextUtils.equals
                // returns false when one side is null.
                params.addBodyParameter("note_id", EncryptUtil.encryptBASE64(DES3.encode(note_id)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
