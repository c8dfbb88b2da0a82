/*
 * Holds the reply for the mobile recharge home screen as plain getters and setters. rt and error
 * sit beside data, which carries a title, the user's phone and its area, a customer mobile, banner
 * image urls, a list of recharge options and a reminder block. Nested types mirror the nested
 * parts of the reply, so values are reached level by level, as in
 * getData().getList().get(0).getPrice(). Nothing is checked or filled in, so any field may be null
 * until its setter runs.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.bean;

import java.util.List;

/**
 * Mobile recharge home: banner image urls, the user's phone, denominations and the reminder texts.
 */
public class PrepaiDrefillHomeBean {

    private int rt;
    private String error;
    /**
     * A single object here, while the history reply holds a list under the same name.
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

        private String title;
        private String phone;
        private String phone_address;
        private String customer_mobile;
        /**
         * Image urls as plain strings, kept in the order they were set.
         */
        private List<String> banner;
        /**
         * Each ListBean is one denomination the user can pick.
         */
        private List<ListBean> list;
        private RemindBean remind;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone_address() {
            return phone_address;
        }

        public void setPhone_address(String phone_address) {
            this.phone_address = phone_address;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public List<String> getBanner() {
            return banner;
        }

        public void setBanner(List<String> banner) {
            this.banner = banner;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public RemindBean getRemind() {
            return remind;
        }

        public void setRemind(RemindBean remind) {
            this.remind = remind;
        }

        public static class ListBean {

            /**
             * All four fields are Strings, so price, denomination or preferential must be parsed
             * by the caller before any arithmetic or comparison by value.
             */
            private String id;
            private String denomination;
            private String price;
            private String preferential;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDenomination() {
                return denomination;
            }

            public void setDenomination(String denomination) {
                this.denomination = denomination;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPreferential() {
                return preferential;
            }

            public void setPreferential(String preferential) {
                this.preferential = preferential;
            }

        }

        public static class RemindBean {

            private String title;
            private String success_desc;
            /**
             * Reminder lines as plain strings, held apart from title and success_desc.
             */
            private List<String> list;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSuccess_desc() {
                return success_desc;
            }

            public void setSuccess_desc(String success_desc) {
                this.success_desc = success_desc;
            }

            public List<String> getList() {
                return list;
            }

            public void setList(List<String> list) {
                this.list = list;
            }

        }
    }
}
