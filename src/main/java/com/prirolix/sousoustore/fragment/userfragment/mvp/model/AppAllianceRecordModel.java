/*
 * Holds one page of alliance income records: rt and error as the status pair, and data as a
 * wrapper whose page_title, request_mark and last_id sit beside the row list data.data. Each row
 * carries show_type plus two optional parts, date_info with a month list and data_info with one
 * entry; nothing here makes the matching part present, so readers check for null after branching
 * on show_type. All values are Strings, and every field is null until set.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Alliance income record page: data.data holds rows that are either a month header (date_info) or an entry (data_info), told apart by show_type.
 */
public class AppAllianceRecordModel {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int rt;
    private String error;
    /**
     * A wrapper object, not a list; the rows sit one level down in its own data field.
     */
    private DataBeanX data;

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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String page_title;
        /**
         * Kept as text and returned exactly as stored.
         */
        private String request_mark;
        /**
         * A String, not a number; callers pass or compare it as text.
         */
        private String last_id;
        /**
         * Null until set; callers check before iterating.
         */
        private List<DataBean> data;

        public String getPage_title() {
            return page_title;
        }

        public void setPage_title(String page_title) {
            this.page_title = page_title;
        }

        public String getRequest_mark() {
            return request_mark;
        }

        public void setRequest_mark(String request_mark) {
            this.request_mark = request_mark;
        }

        public String getLast_id() {
            return last_id;
        }

        public void setLast_id(String last_id) {
            this.last_id = last_id;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Stored as text; nothing ties it to which of date_info or data_info is filled, so
             * both may be null.
             */
            private String show_type;
            private DateInfoBean date_info;
            private DataInfoBean data_info;

            public String getShow_type() {
                return show_type;
            }

            public void setShow_type(String show_type) {
                this.show_type = show_type;
            }

            public DateInfoBean getDate_info() {
                return date_info;
            }

            public void setDate_info(DateInfoBean date_info) {
                this.date_info = date_info;
            }

            public DataInfoBean getData_info() {
                return data_info;
            }

            public void setData_info(DataInfoBean data_info) {
                this.data_info = data_info;
            }

            public static class DateInfoBean {

                private String date;
                /**
                 * Text, possibly formatted; parse before arithmetic.
                 */
                private String income;
                private String month_id;
                /**
                 * May be null for a header with no month rows.
                 */
                private List<MonthListBean> month_list;

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public String getIncome() {
                    return income;
                }

                public void setIncome(String income) {
                    this.income = income;
                }

                public String getMonth_id() {
                    return month_id;
                }

                public void setMonth_id(String month_id) {
                    this.month_id = month_id;
                }

                public List<MonthListBean> getMonth_list() {
                    return month_list;
                }

                public void setMonth_list(List<MonthListBean> month_list) {
                    this.month_list = month_list;
                }

                /**
                 * Adds no members and reuses every field of
                 * AppAllianceStatisticsModel.DataBean.MonthListBean, so a change there changes
                 * this type too; month_list declares this subtype.
                 */
                public static class MonthListBean extends AppAllianceStatisticsModel.DataBean.MonthListBean {
                }
            }

            public static class DataInfoBean {

                private String add_time;
                /**
                 * Kept as text in whatever form it arrived.
                 */
                private String amount;
                private String income_desc;
                private String income_icon;
                /**
                 * Stored as text like the rest of the entry; nothing here reads or checks it.
                 */
                private String next_month;

                public String getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getIncome_desc() {
                    return income_desc;
                }

                public void setIncome_desc(String income_desc) {
                    this.income_desc = income_desc;
                }

                public String getIncome_icon() {
                    return income_icon;
                }

                public void setIncome_icon(String income_icon) {
                    this.income_icon = income_icon;
                }

                public String getNext_month() {
                    return next_month;
                }

                public void setNext_month(String next_month) {
                    this.next_month = next_month;
                }

            }
        }
    }
}
