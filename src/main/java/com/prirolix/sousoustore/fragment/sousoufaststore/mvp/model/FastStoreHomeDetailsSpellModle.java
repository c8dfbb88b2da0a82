/*
 * Holds a list of goods entries, each with an id, a name, an image address and two prices, all
 * kept as strings exactly as set. The outer class only wraps the list, and the whole object graph
 * can be serialized because the nested DataBean is Serializable too.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class FastStoreHomeDetailsSpellModle implements Serializable {
    /**
     * Null until setData is called; getData returns this same list, not a copy, so changes made
     * through it are seen by the holder.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String goods_id;
        /**
         * The picture is held under img_url here, while GoodInfoModel and the industry goods
         * entries use goods_img.
         */
        private String img_url;
        private String shop_price;
        private String goods_name;
        private String discount_price;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

    }
}
