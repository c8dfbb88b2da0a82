/*
 * Serializable model of the make-money statistics response: a data object wrapping one commission
 * detail with three strings for the commission_num, order_total_fee and commission_account_sum
 * values. Each nesting level is null until set, and every value is text, so parsing numbers is
 * left to callers.
 */
package com.norraren.allpeoplesavemoney.makemoney.model;

import java.io.Serializable;

/**
 * 赚钱页统计数据（接口返回）
 */
public class ApsmMakeMoneyStatBean implements Serializable {
    /**
     * Null until set; check getData() and getCommission_detail() for null in turn before reading
     * the values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private CommissionDetailBean commission_detail;

        public CommissionDetailBean getCommission_detail() {
            return commission_detail;
        }

        public void setCommission_detail(CommissionDetailBean commission_detail) {
            this.commission_detail = commission_detail;
        }

        public static class CommissionDetailBean implements Serializable {
            /**
             * Kept as strings exactly as received; nothing here validates or parses a number
             * format.
             */
            private String commission_num;
            private String order_total_fee;
            private String commission_account_sum;

            public String getCommission_num() {
                return commission_num;
            }

            public void setCommission_num(String commission_num) {
                this.commission_num = commission_num;
            }

            public String getOrder_total_fee() {
                return order_total_fee;
            }

            public void setOrder_total_fee(String order_total_fee) {
                this.order_total_fee = order_total_fee;
            }

            public String getCommission_account_sum() {
                return commission_account_sum;
            }

            public void setCommission_account_sum(String commission_account_sum) {
                this.commission_account_sum = commission_account_sum;
            }
        }
    }
}
