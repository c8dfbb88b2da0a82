/*
 * Holds one statistics reply as a tree of plain objects: the outer object carries rt, error and a
 * single DataBean, and the DataBean holds the month's totals, a list of per-shop income rows and
 * the list of months the user can switch between. Nothing is computed here. Every value is stored
 * and returned as received, and a field missing from the reply keeps its Java default, 0 for rt
 * and null for the rest.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Monthly alliance statistics: income, order count, per-item rows and the selectable months.
 */
public class AppAllianceStatisticsModel {

    private int rt;
    private String error;
    /**
     * Null whenever the reply has no data object, so check it before reading the totals or the
     * lists.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Money and counts are kept as text, not numbers, so showing them needs no conversion.
         * Summing or comparing them needs parsing first, and that fails on null or non-numeric
         * text.
         */
        private String income_money;
        private String order_nums;
        /**
         * Per-shop income rows. The list is null, not empty, when the key is absent, so guard it
         * before iterating.
         */
        private List<DataListBean> data_list;
        /**
         * Months offered for selection, each row carrying its own selected value. The list is null
         * when the key is absent.
         */
        private List<MonthListBean> month_list;

        public String getIncome_money() {
            return income_money;
        }

        public void setIncome_money(String income_money) {
            this.income_money = income_money;
        }

        public String getOrder_nums() {
            return order_nums;
        }

        public void setOrder_nums(String order_nums) {
            this.order_nums = order_nums;
        }

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public List<MonthListBean> getMonth_list() {
            return month_list;
        }

        public void setMonth_list(List<MonthListBean> month_list) {
            this.month_list = month_list;
        }

        public static class DataListBean {

            private String income_desc;
            /**
             * Has the same key name as the total in DataBean, but it is a separate field that
             * holds only this row's amount.
             */
            private String income_money;
            private String logo_img;
            private String shop_id;
            private String shop_type;

            public String getIncome_desc() {
                return income_desc;
            }

            public void setIncome_desc(String income_desc) {
                this.income_desc = income_desc;
            }

            public String getIncome_money() {
                return income_money;
            }

            public void setIncome_money(String income_money) {
                this.income_money = income_money;
            }

            public String getLogo_img() {
                return logo_img;
            }

            public void setLogo_img(String logo_img) {
                this.logo_img = logo_img;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_type() {
                return shop_type;
            }

            public void setShop_type(String shop_type) {
                this.shop_type = shop_type;
            }

        }

        public static class MonthListBean {

            private String month_id;
            private String date;
            /**
             * The selection value is a String, not a boolean, so checking it means comparing text
             * against whatever value the reply uses for the chosen month.
             */
            private String selected;

            public String getMonth_id() {
                return month_id;
            }

            public void setMonth_id(String month_id) {
                this.month_id = month_id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getSelected() {
                return selected;
            }

            public void setSelected(String selected) {
                this.selected = selected;
            }

        }
    }
}
