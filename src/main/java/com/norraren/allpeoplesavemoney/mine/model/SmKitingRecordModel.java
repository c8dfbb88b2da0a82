/*
 * Holds the withdrawal record response: a wrapper with rt, error, timing values and one DataBean.
 * The DataBean carries a total and a list of record rows, each with a title, status text, time
 * text and amount text. Everything is text, so nothing here sorts, sums or parses. All classes are
 * Serializable mutable beans. Unset values are null, and the int and doubles are 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 提现记录的返回。
 */
public class SmKitingRecordModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. Check it before reading the total or the list.
     */
    private DataBean data;

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * total_amount 是已提现总额，record_list 是当前页记录。
     */
    public static class DataBean implements Serializable {

        /**
         * The total comes from the response and is not summed from record_list, which holds only
         * the current page.
         */
        private String total_amount;
        /**
         * Null, not empty, when unset. When paging, check for null before appending to a list
         * built from earlier pages.
         */
        private List<RecordListBean> record_list;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public List<RecordListBean> getRecord_list() {
            return record_list;
        }

        public void setRecord_list(List<RecordListBean> record_list) {
            this.record_list = record_list;
        }

        /**
         * 一条提现记录。
         */
        public static class RecordListBean implements Serializable {

            private String title;
            private String status_desc;
            /**
             * The time is text as received. Ordering records by it relies on the response's order,
             * not on date parsing.
             */
            private String withdrawal_time;
            /**
             * The amount is text. Summing requires parsing, and "" throws NumberFormatException.
             */
            private String amount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getWithdrawal_time() {
                return withdrawal_time;
            }

            public void setWithdrawal_time(String withdrawal_time) {
                this.withdrawal_time = withdrawal_time;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
