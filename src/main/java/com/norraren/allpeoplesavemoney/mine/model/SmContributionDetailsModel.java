/*
 * Models the contribution-value detail response: the common int status, error string and two
 * double timing fields, and a data object with a header text, a link and one page of detail rows.
 * Each row is six strings whose codes are interpreted by the reader, so a new code value needs no
 * change here.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 贡献值明细的返回。
 */
public class SmContributionDetailsModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set.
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
     * massage（接口原拼写）是顶部提示文字，url 是说明页链接，list 是本页明细。
     */
    public static class DataBean implements Serializable {

        private String massage;
        /**
         * Link kept as plain text; nothing here checks that it is well formed.
         */
        private String url;
        /**
         * Holds one page only; no page number or total is kept, so the caller tracks paging.
         */
        private List<ListBean> list;

        public String getMassage() {
            return massage;
        }

        public void setMassage(String massage) {
            this.massage = massage;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * consume_type 为 "1" 是收入（+），否则支出（-）；status "1" 失效、"3" 另有标记；describe_msg 里可用 # 分隔要高亮的部分。
         */
        public static class ListBean implements Serializable {

            /**
             * Month label stored apart from add_time; nothing here keeps the two consistent.
             */
            private String add_month;
            /**
             * Text code; a constant-first "1".equals(consume_type) treats null as not equal
             * instead of throwing.
             */
            private String consume_type;
            /**
             * Amount text shown as given; parsing empty text throws NumberFormatException.
             */
            private String account;
            /**
             * Status is text as well; values other than the ones handled arrive unchanged.
             */
            private String status;
            private String add_time;
            /**
             * String.split("#") on "a#b#c" gives ["a","b","c"], drops trailing empty strings so
             * "a#b#" gives ["a","b"], and a leading # yields an empty first element.
             */
            private String describe_msg;

            public String getAdd_month() {
                return add_month;
            }

            public void setAdd_month(String add_month) {
                this.add_month = add_month;
            }

            public String getConsume_type() {
                return consume_type;
            }

            public void setConsume_type(String consume_type) {
                this.consume_type = consume_type;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getDescribe_msg() {
                return describe_msg;
            }

            public void setDescribe_msg(String describe_msg) {
                this.describe_msg = describe_msg;
            }
        }
    }
}
