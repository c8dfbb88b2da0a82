/*
 * Serializable data holder for a coupon list response: a wrapper around one DataBean with a
 * background image string and a list of coupon entries. Each coupon entry holds four strings.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 滴滴优惠券列表（接口返回）
 */
public class SaveMoneyDiDiListBean implements Serializable {
    /**
     * Null until setData is called; readers must check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String bg_img;
        /**
         * Stored by reference and may be null; getList returns the same list object.
         */
        private List<ListBean> list;

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String coupon_title;
            private String coupon_desc;
            private String coupon_img;
            /**
             * An opaque string; it is stored and returned unchanged without being parsed.
             */
            private String coupon_params;

            public String getCoupon_title() {
                return coupon_title;
            }

            public void setCoupon_title(String coupon_title) {
                this.coupon_title = coupon_title;
            }

            public String getCoupon_desc() {
                return coupon_desc;
            }

            public void setCoupon_desc(String coupon_desc) {
                this.coupon_desc = coupon_desc;
            }

            public String getCoupon_img() {
                return coupon_img;
            }

            public void setCoupon_img(String coupon_img) {
                this.coupon_img = coupon_img;
            }

            public String getCoupon_params() {
                return coupon_params;
            }

            public void setCoupon_params(String coupon_params) {
                this.coupon_params = coupon_params;
            }
        }
    }
}
