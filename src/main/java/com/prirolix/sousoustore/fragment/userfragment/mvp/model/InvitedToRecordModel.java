/*
 * Holds one page of an invite list as rt, error and a DataBean. The DataBean pairs the int total
 * with the rows of this page, and each row gives a mobile, an amount and two time texts. Paging
 * code compares the number of rows loaded so far with count to know when to stop.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * One page of invited users; count is the total number of rows on the server.
 */
public class InvitedToRecordModel {

    private int rt;
    private String error;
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
         * Defaults to 0 when the key is absent, which reads as no rows. For example, count 25 with
         * 20 rows already loaded means one more page is needed.
         */
        private int count;
        /**
         * Null, not empty, when the key is missing, so guard it before appending to the rows
         * already loaded.
         */
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String mobile;
            private String amount;
            private String create_time;
            private String succes_time;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSucces_time() {
                return succes_time;
            }

            public void setSucces_time(String succes_time) {
                this.succes_time = succes_time;
            }

        }
    }
}
