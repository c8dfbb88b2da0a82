/*
 * Bundles a goods id, goods type and video URL with a Context, each behind a getter and setter.
 * Unlike the sibling beans it does not implement Serializable, so it cannot be put into an Intent
 * or Bundle as a Serializable extra.
 */
package com.norraren.allpeoplesavemoney.bean;

import android.content.Context;

/**
 * 精选商品（EventBus传递，带发起页面的Context）
 */
public class QuavaNorChoicenessBean {
    private String goods_id;
    private String goods_type;
    private String video_url;
    /**
     * Stored by reference, so the Context stays reachable for as long as the bean is held.
     */
    private Context mContext;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
}
