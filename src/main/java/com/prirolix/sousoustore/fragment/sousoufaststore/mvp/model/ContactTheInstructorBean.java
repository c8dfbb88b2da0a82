/*
 * Serializable response holder whose data pairs two QR-code beans. The parent bean holds show_url
 * and wx_account; the "my" bean holds those two plus qrcode_url, qrcode_type and is_expire. The
 * two nested classes share field names but are separate types, so one cannot be assigned to the
 * other and each must be copied field by field. All values are Strings, and either bean may be
 * null.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class ContactTheInstructorBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * May be null independently of my_qrcode_data.
         */
        private ParentQrcodeDataBean parent_qrcode_data;
        /**
         * Carries three more fields than the parent bean, so code shared between the two can only
         * rely on show_url and wx_account.
         */
        private MyQrcodeDataBean my_qrcode_data;

        public ParentQrcodeDataBean getParent_qrcode_data() {
            return parent_qrcode_data;
        }

        public void setParent_qrcode_data(ParentQrcodeDataBean parent_qrcode_data) {
            this.parent_qrcode_data = parent_qrcode_data;
        }

        public MyQrcodeDataBean getMy_qrcode_data() {
            return my_qrcode_data;
        }

        public void setMy_qrcode_data(MyQrcodeDataBean my_qrcode_data) {
            this.my_qrcode_data = my_qrcode_data;
        }

        public static class MyQrcodeDataBean implements Serializable {
            private String qrcode_url;
            /**
             * Stored as a String with no set of allowed values checked here.
             */
            private String qrcode_type;
            /**
             * A String, not a boolean, so test it by comparing text.
             */
            private String is_expire;
            private String show_url;
            private String wx_account;

            public String getQrcode_url() {
                return qrcode_url;
            }

            public void setQrcode_url(String qrcode_url) {
                this.qrcode_url = qrcode_url;
            }

            public String getQrcode_type() {
                return qrcode_type;
            }

            public void setQrcode_type(String qrcode_type) {
                this.qrcode_type = qrcode_type;
            }

            public String getIs_expire() {
                return is_expire;
            }

            public void setIs_expire(String is_expire) {
                this.is_expire = is_expire;
            }

            public String getShow_url() {
                return show_url;
            }

            public void setShow_url(String show_url) {
                this.show_url = show_url;
            }

            public String getWx_account() {
                return wx_account;
            }

            public void setWx_account(String wx_account) {
                this.wx_account = wx_account;
            }

        }

        public static class ParentQrcodeDataBean implements Serializable {
            /**
             * Same two field names as in MyQrcodeDataBean, but a distinct class.
             */
            private String show_url;
            private String wx_account;

            public String getShow_url() {
                return show_url;
            }

            public void setShow_url(String show_url) {
                this.show_url = show_url;
            }

            public String getWx_account() {
                return wx_account;
            }

            public void setWx_account(String wx_account) {
                this.wx_account = wx_account;
            }

        }

    }
}
