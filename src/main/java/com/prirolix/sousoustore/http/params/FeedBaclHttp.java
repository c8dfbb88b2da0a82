/*
 * Sends feedback text as a single content body parameter, encoded with DES3.encode and
 * EncryptUtil.encryptBASE64. The constructor always passes RequestCode.suggestion_feedback to the
 * parent instead of the requestCode argument.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**意见反馈
 * */
public class FeedBaclHttp extends ParentHttp {

//content	反馈内容	String

    private String content;
    private String fans_id;

    public FeedBaclHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, RequestCode.suggestion_feedback, context);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    @Override
    public void setParams() {
        try {
            // If encoding content throws, the exception is printed and the body carries no
            // parameters from this method.
            params.addBodyParameter("content", EncryptUtil.encryptBASE64(DES3.encode(content)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
