/*
 * Serializable model of the make-money top section response: a data object holding five strings,
 * namely commission_price, commission_total, last_month_commission, nest_month_commission and
 * question_url. Every value is stored and returned unchanged, and data stays null until set.
 */
package com.norraren.allpeoplesavemoney.makemoney.model;

import java.io.Serializable;

/**
 * 赚钱页顶部佣金数据（接口返回）
 */
public class ApsmMakeMoneyTopBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Amounts are strings as received; nothing here parses, formats or checks them, so callers
         * that need arithmetic must parse them and handle bad text.
         */
        private String commission_price;
        private String commission_total;
        private String last_month_commission;
        private String nest_month_commission;
        /**
         * Returned as stored; nothing here checks that it is a usable URL.
         */
        private String question_url;

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

        public String getLast_month_commission() {
            return last_month_commission;
        }

        public void setLast_month_commission(String last_month_commission) {
            this.last_month_commission = last_month_commission;
        }

        public String getNest_month_commission() {
            return nest_month_commission;
        }

        public void setNest_month_commission(String nest_month_commission) {
            this.nest_month_commission = nest_month_commission;
        }

        public String getQuestion_url() {
            return question_url;
        }

        public void setQuestion_url(String question_url) {
            this.question_url = question_url;
        }
    }
}
