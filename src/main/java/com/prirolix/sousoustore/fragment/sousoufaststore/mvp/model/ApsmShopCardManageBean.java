/*
 * Serializable response holder whose data holds a box_list plus message, choice and confirmation
 * strings. Inside each box entry, is_select is the only field that is not a String: a primitive
 * boolean that can be changed through its setter after parsing. Every other value, counts
 * included, is text that callers parse as needed.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ApsmShopCardManageBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; iterate only after a null check.
         */
        private List<DataBean.BoxListBean> box_list;
        /**
         * Separate from the alert_message on each BoxListBean; the two levels carry different
         * values and are never merged here.
         */
        private String alert_message;
        /**
         * A count stored as a String; parse before comparing with how many boxes have is_select
         * true.
         */
        private String choice_num;
        private String choice_reason;
        private String confirm;
        private String buy_card;

        public List<DataBean.BoxListBean> getBox_list() {
            return box_list;
        }

        public void setBox_list(List<DataBean.BoxListBean> box_list) {
            this.box_list = box_list;
        }

        public String getAlert_message() {
            return alert_message;
        }

        public void setAlert_message(String alert_message) {
            this.alert_message = alert_message;
        }

        public String getChoice_num() {
            return choice_num;
        }

        public void setChoice_num(String choice_num) {
            this.choice_num = choice_num;
        }

        public String getChoice_reason() {
            return choice_reason;
        }

        public void setChoice_reason(String choice_reason) {
            this.choice_reason = choice_reason;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getBuy_card() {
            return buy_card;
        }

        public void setBuy_card(String buy_card) {
            this.buy_card = buy_card;
        }

        public static class BoxListBean implements Serializable {
            /**
             * remain_num is text; numeric checks need parsing and handling of null.
             */
            private String remain_num;
            /**
             * Primitive, so it reads false when never set and can never be null; the accessor
             * names isIs_select and setIs_select follow the field name.
             */
            private boolean is_select;
            private String status;
            private String box_id;
            /**
             * Also present on ApsmShopCardRecordBean entries, but the two classes are unrelated
             * and nothing here connects them.
             */
            private String main_code;
            private String alert_message;

            public String getRemain_num() {
                return remain_num;
            }

            public void setRemain_num(String remain_num) {
                this.remain_num = remain_num;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBox_id() {
                return box_id;
            }

            public void setBox_id(String box_id) {
                this.box_id = box_id;
            }

            public String getMain_code() {
                return main_code;
            }

            public void setMain_code(String main_code) {
                this.main_code = main_code;
            }

            public String getAlert_message() {
                return alert_message;
            }

            public void setAlert_message(String alert_message) {
                this.alert_message = alert_message;
            }

        }

    }
}
