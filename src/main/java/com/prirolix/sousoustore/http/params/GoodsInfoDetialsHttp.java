/*
 * Builds the body of a goods detail request, choosing which fields to send from the type value and
 * from the request code given to the constructor. The constructor keeps its own copy of the
 * request code in mRequestCode so that setParams can compare against it. Every value that is sent
 * goes through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GoodsInfoDetialsHttp extends StoreParentHttp {

    private String goods_id;
    /**
     * 0快捷购买(未开启)，1购买，2出租
     */
    private String type;
    /**
     * 商店id
     */
    private String store_id;

    /**
     * 消费方式	1尚点，2秒付
     */
    private String sort_id;

    /**
     * 是否是商品详情（普通用户和商家的区分字段）
     */
    private String isSubmeter;

    /**
     * 0普通版，1商家版
     */
    private String version_type;

    /**
     * The same reference that was passed to the superclass constructor; it is used only to decide
     * whether isSubmeter is sent.
     */
    private  RequestCode mRequestCode;

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public void setIsSubmeter(String isSubmeter) {
        this.isSubmeter = isSubmeter;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public GoodsInfoDetialsHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
        this.mRequestCode =requestCode;
    }

    @Override
    public void setParams() {
        try {
            // With type "1" the body gets goods_id, sort_id and store_id; with "2" only goods_id;
            // with "0" only store_id. Any other value, null included, sends none of the three.
            if ("2".equals(type) || "1".equals(type)) {
                params.addBodyParameter("goods_id", EncryptUtil.encryptBASE64(DES3.encode(goods_id)));
            }

            if ("1".equals(type)) {
                params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id)));
            }

            if ("1".equals(type) || "0".equals(type)) {
                params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            }

            // The isSubmeter value goes out under the key "type", and only when the request code
            // is the same reference as USERGOODS_GOODS_INFO_CODE. version_type follows and is sent
            // in every case.
            if(RequestCode.USERGOODS_GOODS_INFO_CODE == mRequestCode){
                params.addBodyParameter("type",  EncryptUtil.encryptBASE64(DES3.encode(isSubmeter)));
            }

            params.addBodyParameter("version_type",EncryptUtil.encryptBASE64(DES3.encode(version_type)));


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
