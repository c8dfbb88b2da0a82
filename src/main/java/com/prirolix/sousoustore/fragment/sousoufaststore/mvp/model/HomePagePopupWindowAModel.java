/*
 * Carries two coupon lists under data: market_coupon_list, whose entries hold a store id, store
 * name and total_amount, and ordinary_coupon_list, whose entries hold a store id, store name,
 * discount_money, satisfy_money and term_of_validity. The two entry types share only store_id and
 * store_name, so code that shows both lists reads them through separate getters and types. Money
 * values and the validity term are Strings, stored untouched on set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class HomePagePopupWindowAModel implements Serializable {
    /**
     * Null until setData is called; both lists are reached only through this object, so a null
     * here hides both.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null or empty independently of ordinary_coupon_list; one being present says
         * nothing about the other.
         */
        private List<DataBean.MarketCouponListBean> market_coupon_list;
        private List<DataBean.OrdinaryCouponListBean> ordinary_coupon_list;

        public List<DataBean.MarketCouponListBean> getMarket_coupon_list() {
            return market_coupon_list;
        }

        public void setMarket_coupon_list(List<DataBean.MarketCouponListBean> market_coupon_list) {
            this.market_coupon_list = market_coupon_list;
        }

        public List<DataBean.OrdinaryCouponListBean> getOrdinary_coupon_list() {
            return ordinary_coupon_list;
        }

        public void setOrdinary_coupon_list(List<DataBean.OrdinaryCouponListBean> ordinary_coupon_list) {
            this.ordinary_coupon_list = ordinary_coupon_list;
        }

        public static class MarketCouponListBean implements Serializable {
            private String store_id;
            private String store_name;
            /**
             * total_amount is the only money field of a market entry, held as text.
             */
            private String total_amount;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

        }

        /**
         * Static nested, so it has no link to a DataBean instance; an entry can be kept and passed
         * around after its parent list is dropped.
         */
        public static class OrdinaryCouponListBean implements Serializable {
            private String store_id;
            private String store_name;
            private String discount_money;
            /**
             * satisfy_money and discount_money are separate text values; no rule linking one to
             * the other is enforced here.
             */
            private String satisfy_money;
            private String term_of_validity;

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getDiscount_money() {
                return discount_money;
            }

            public void setDiscount_money(String discount_money) {
                this.discount_money = discount_money;
            }

            public String getSatisfy_money() {
                return satisfy_money;
            }

            public void setSatisfy_money(String satisfy_money) {
                this.satisfy_money = satisfy_money;
            }

            public String getTerm_of_validity() {
                return term_of_validity;
            }

            public void setTerm_of_validity(String term_of_validity) {
                this.term_of_validity = term_of_validity;
            }

        }

    }
}
