/*
 * The static applyUnlockBalance builds the request with a fixed endpoint and
 * RequestCode.apply_unlock, stores the fans id taken from the InfoEntity and calls post. setParams
 * adds no body parameters itself.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 钱包申请解冻
 */
public class ApplyUnlockHttp extends ParentHttp {
    public ApplyUnlockHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    /**
     * The fans id is passed through DES3.encode and EncryptUtil.encryptBASE64 before it is stored,
     * so fans_id holds the encoded form. If encoding throws, the exception is printed and post is
     * never called.
     */
    public static void applyUnlockBalance(InfoEntity infoEntity, IResult result, Context context) {
        ApplyUnlockHttp applyUnlockHttp = new ApplyUnlockHttp("https://api.store.example/Frontserver/Fansclick/unlock", result, RequestCode.apply_unlock, context);
        try {
            applyUnlockHttp.setFans_id(EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
            applyUnlockHttp.post();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty, so this class puts nothing into params.
     */
    @Override
    public void setParams() {

    }
}
