/*
 * Carries the payment parameters returned when a utility payment is ordered. The data object holds
 * a request URL, an error message, a success message, an Alipay payload string and a nested set of
 * WeChat Pay parameters. Nothing is computed. This class does not decide which pay field is
 * filled, so a reader checks each for null before starting a payment. In the nested bean, the
 * package key cannot be a Java field name, so one field carries a Gson name mapping.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 生活缴费下单返回的支付参数（接口返回）
 */
public class ApsmLifepayMoneyModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The URL and the two messages are plain Strings set independently of the pay fields.
         */
        private String request_url;
        private String error_msg;
        private String pay_success_msg;
        /**
         * The Alipay payload is kept as one opaque String, unlike the WeChat parameters, which are
         * split into fields.
         */
        private String ali_pay_data;
        private WxPayDataBean wx_pay_data;

        public String getRequest_url() {
            return request_url;
        }

        public void setRequest_url(String request_url) {
            this.request_url = request_url;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public String getPay_success_msg() {
            return pay_success_msg;
        }

        public void setPay_success_msg(String pay_success_msg) {
            this.pay_success_msg = pay_success_msg;
        }

        public String getAli_pay_data() {
            return ali_pay_data;
        }

        public void setAli_pay_data(String ali_pay_data) {
            this.ali_pay_data = ali_pay_data;
        }

        public WxPayDataBean getWx_pay_data() {
            return wx_pay_data;
        }

        public void setWx_pay_data(WxPayDataBean wx_pay_data) {
            this.wx_pay_data = wx_pay_data;
        }

        /**
         * Holds the values a WeChat Pay app request takes: appid, partnerid, prepayid, package,
         * noncestr, timestamp and sign. All of them are Strings, so the timestamp is never parsed
         * here.
         */
        public static class WxPayDataBean implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * "package" is a Java keyword and cannot name a field, so Gson maps the JSON key
             * "package" onto packageX. Changing the annotation value would leave this field null
             * after parsing.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            private String timestamp;
            /**
             * The sign is computed over the other parameters, so they must reach WeChat Pay
             * exactly as received for the sign to match.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
