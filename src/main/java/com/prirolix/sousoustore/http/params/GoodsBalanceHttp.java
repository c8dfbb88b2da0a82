/*
 * Collects the fields of a goods checkout request through setters and, when setParams runs, writes
 * all seven of them into the body of the StoreParentHttp request. Each value passes through
 * DES3.encode and then EncryptUtil.encryptBASE64 before it is added, so the setters need to be
 * called before setParams reads the fields. goods_str and total_fee start as empty strings, and
 * the other five fields stay null until they are set.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GoodsBalanceHttp extends StoreParentHttp {
    /**
     * Starts as an empty string, so it still has a value to encode when the caller never sets it.
     */
    private String goods_str = "";
    /**
     * 商品自取 1:不自取，2:自取
     */
    private String is_replace;
    /**
     * 秒付订单总金额
     */
    private String total_fee = "";
    private String store_id;
    /**
     * 位置地址
     */
    private String address;
    /**
     * 经度，纬度
     */
    private String longitude;
    private String latitude;

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setIs_replace(String is_replace) {
        this.is_replace = is_replace;
    }

    public void setGoods_str(String goods_str) {
        this.goods_str = goods_str;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public GoodsBalanceHttp(String url, IResult mResult, RequestCode requestCode, Context context) {
        super(url, mResult, requestCode, context);
    }

    @Override
    public void setParams() {

        // The parameters are added in this order. If one encoding step throws, the ones before it
        // stay in the body, the rest are skipped, and the exception is only printed.
        try {

            params.addBodyParameter("is_replace", EncryptUtil.encryptBASE64(DES3.encode(is_replace)));
            params.addBodyParameter("goods_str", EncryptUtil.encryptBASE64(DES3.encode(goods_str)));
            params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
            params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
            params.addBodyParameter("total_fee", EncryptUtil.encryptBASE64(DES3.encode(total_fee)));
            params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
            params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
