/*
 * Holds the detail reply of one application as rt, error and a single DataBean. The DataBean
 * carries the type, the price, the company contact, the lifecycle times, the status and the image
 * lists. Both the raw status and its display name come from the reply, so a screen can show
 * status_name without mapping codes itself. Fields are only stored and returned, and any key the
 * reply omits leaves its field null.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * One distribution application in detail.
 */
public class DistributionDetailsModel {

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

        private String type_name;
        private String unit_price;
        private String enterprise_name;
        /**
         * The contact name and mobile are stored as text, and no format check is applied.
         */
        private String enterpriseer_name;
        private String enterpriseer_mobile;
        /**
         * add_time, check_time and cannel_time are kept as the reply's text. Times for steps not
         * yet reached may be absent, and their fields then stay null.
         */
        private String add_time;
        private String check_time;
        private String cannel_time;
        private String status;
        private String status_name;
        /**
         * Nothing here ties this text to a status value, so the consumer decides when to show it.
         */
        private String failure_reason;
        /**
         * Lists of image addresses. Each is null when its key is absent and empty when the array
         * is empty, so check both cases before showing images.
         */
        private List<String> contract_img;
        private List<String> pay_img;
        /**
         * Kept as a String, not a boolean, so showing the cancel button depends on comparing its
         * text with the value the reply uses.
         */
        private String show_cancel_button;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(String unit_price) {
            this.unit_price = unit_price;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getEnterpriseer_name() {
            return enterpriseer_name;
        }

        public void setEnterpriseer_name(String enterpriseer_name) {
            this.enterpriseer_name = enterpriseer_name;
        }

        public String getEnterpriseer_mobile() {
            return enterpriseer_mobile;
        }

        public void setEnterpriseer_mobile(String enterpriseer_mobile) {
            this.enterpriseer_mobile = enterpriseer_mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCannel_time() {
            return cannel_time;
        }

        public void setCannel_time(String cannel_time) {
            this.cannel_time = cannel_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getFailure_reason() {
            return failure_reason;
        }

        public void setFailure_reason(String failure_reason) {
            this.failure_reason = failure_reason;
        }

        public List<String> getContract_img() {
            return contract_img;
        }

        public void setContract_img(List<String> contract_img) {
            this.contract_img = contract_img;
        }

        public List<String> getPay_img() {
            return pay_img;
        }

        public void setPay_img(List<String> pay_img) {
            this.pay_img = pay_img;
        }

        public String getShow_cancel_button() {
            return show_cancel_button;
        }

        public void setShow_cancel_button(String show_cancel_button) {
            this.show_cancel_button = show_cancel_button;
        }

    }
}
