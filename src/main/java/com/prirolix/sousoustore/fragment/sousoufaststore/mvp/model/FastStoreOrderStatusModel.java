/*
 * Holds a single DataBean with an order's status, direction, rider status and a series of times,
 * all as strings that read as null until set. order_status, order_direction, rider_status and
 * add_time also appear on FastStoreOrderDetailsModel.DataBean, but the two types share no code, so
 * setting one never updates the other. Both levels are Serializable with no declared
 * serialVersionUID.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreOrderStatusModel implements Serializable {
    /**
     * Null until setData is called, so read it only after a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The times are unparsed strings in no enforced order; any one may be null, so callers
         * must not assume a later time is present because an earlier one is.
         */
        private String add_time;
        private String pay_time;
        private String order_status;
        private String pick_time;
        private String order_direction;
        /**
         * Compare status strings with equals, not ==.
         */
        private String rider_status;
        private String send_end_time;
        private String sign_time;
        private String receive_time;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPick_time() {
            return pick_time;
        }

        public void setPick_time(String pick_time) {
            this.pick_time = pick_time;
        }

        public String getOrder_direction() {
            return order_direction;
        }

        public void setOrder_direction(String order_direction) {
            this.order_direction = order_direction;
        }

        public String getRider_status() {
            return rider_status;
        }

        public void setRider_status(String rider_status) {
            this.rider_status = rider_status;
        }

        public String getSend_end_time() {
            return send_end_time;
        }

        public void setSend_end_time(String send_end_time) {
            this.send_end_time = send_end_time;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

    }
}
