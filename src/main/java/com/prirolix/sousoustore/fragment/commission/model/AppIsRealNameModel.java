/*
 * Gson-built response for the real-name authentication status request. A top-level rt value and
 * error text wrap a DataBean whose string fields describe the account's authentication and cash
 * details. MyInviteIncomePresenterImpl parses the USER_AUTH_STATUS reply into this class with Gson
 * and hands it to the view. Gson matches each field name to a JSON key exactly, so renaming a
 * field leaves it null.
 */
package com.prirolix.sousoustore.fragment.commission.model;

import java.io.Serializable;

/**
 * Implements Serializable so a parsed instance can be put into an Intent or Bundle. That only
 * works because the nested DataBean is Serializable too; otherwise Java serialization would throw
 * NotSerializableException.
 */
public class AppIsRealNameModel implements Serializable {

    /**
     * rt stays 0 when the JSON has no rt key, and data stays null in the same way, so callers must
     * check data before reading its fields.
     */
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

    public static class DataBean implements Serializable {

        /**
         * Every field is a String, even balance_cash and status, so numbers arrive as text and
         * whoever reads them must parse them. A missing key leaves its field null.
         */
        private String condition_content;
        private String balance_cash;
        private String bound_status;

        private String state;
        private String reason_content;
        private String fail_content;
        private String truename;
        private String idcard_num;
        private String type;
        private String status;
        private String prompt_information;

        public String getBalance_cash() {
            return balance_cash;
        }

        public void setBalance_cash(String balance_cash) {
            this.balance_cash = balance_cash;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getReason_content() {
            return reason_content;
        }

        public void setReason_content(String reason_content) {
            this.reason_content = reason_content;
        }

        public String getCondition_content() {
            return condition_content;
        }

        public void setCondition_content(String condition_content) {
            this.condition_content = condition_content;
        }

        public String getFail_content() {
            return fail_content;
        }

        public void setFail_content(String fail_content) {
            this.fail_content = fail_content;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getIdcard_num() {
            return idcard_num;
        }

        public void setIdcard_num(String idcard_num) {
            this.idcard_num = idcard_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPrompt_information() {
            return prompt_information;
        }

        public void setPrompt_information(String prompt_information) {
            this.prompt_information = prompt_information;
        }

        public String getBound_status() {
            return bound_status;
        }

        public void setBound_status(String bound_status) {
            this.bound_status = bound_status;
        }
    }
}
