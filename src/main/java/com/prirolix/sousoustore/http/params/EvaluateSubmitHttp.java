/*
 * Carries the fields of a comment submission and turns them into encoded body parameters. Each
 * setter only stores its string, and nothing is checked or sent until setParams runs. setParams
 * then passes every stored value through DES3.encode and EncryptUtil.encryptBASE64 and adds it
 * under the field's own name. All setters must therefore be called before setParams, since it
 * reads the fields as they stand at that moment.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 提交评论
 */
public class EvaluateSubmitHttp extends StoreParentHttp {
    //        store_id	|	string	门店ID
//        order_id | 	string	订单ID
//        is_anonymous |	string	是否匿名
//        level	|	string	评星
//        comment_tag_str|string 评论标签
//        message | 		string	评论内容
//        comment_type |		string	评论类型
//        img_list_json |		string	上传图片

    private String store_id;
    private String order_id;
    private String comment_type;
    private String comment_tag_str;
    private String is_anonymous;
    private String level;
    private String message;
    private String img_list_json;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setComment_type(String comment_type) {
        this.comment_type = comment_type;
    }

    public void setComment_tag_str(String comment_tag_str) {
        this.comment_tag_str = comment_tag_str;
    }

    public void setIs_anonymous(String is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * img_list_json is taken as one string and encoded like every other field; this class attaches
     * no image files to the body.
     */
    public void setImg_list_json(String img_list_json) {
        this.img_list_json = img_list_json;
    }

    public EvaluateSubmitHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // Parameters are added in a fixed order, starting with order_id. Because one try block
        // covers them all, an exception while encoding, say, level leaves message and
        // img_list_json out of the body, and the exception is only printed.
        try {
            params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("comment_type", EncryptUtil.encryptBASE64(DES3.encode(comment_type)));
            params.addBodyParameter("comment_tag_str", EncryptUtil.encryptBASE64(DES3.encode(comment_tag_str)));
            params.addBodyParameter("is_anonymous", EncryptUtil.encryptBASE64(DES3.encode(is_anonymous)));
            params.addBodyParameter("level", EncryptUtil.encryptBASE64(DES3.encode(level)));
            params.addBodyParameter("message", EncryptUtil.encryptBASE64(DES3.encode(message)));
            params.addBodyParameter("img_list_json", EncryptUtil.encryptBASE64(DES3.encode(img_list_json)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
