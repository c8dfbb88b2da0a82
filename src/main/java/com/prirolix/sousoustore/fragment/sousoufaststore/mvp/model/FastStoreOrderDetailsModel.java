/*
 * Carries one DataBean with 32 string fields about a single order: statuses, a fee, texts, times,
 * avatars, and latitude and longitude pairs for the user, the store and the driver. Every field,
 * numeric-looking or not, is stored as a String and returned as set, with null for anything never
 * set. No method converts, validates or relates one field to another. The wrapper and DataBean are
 * both Serializable without a declared serialVersionUID, so changing the field set changes the
 * derived id and older serialized copies stop deserializing.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreOrderDetailsModel implements Serializable {
    /**
     * Null until setData runs, so callers must check getData() before reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String compla_url;
        /**
         * The status fields are strings, so compare them with equals rather than ==, since ==
         * tests identity and can be false for equal text.
         */
        private String order_status;
        private String pay_status;
        /**
         * To do arithmetic on the fee, parse it: new BigDecimal("12.50") gives exactly 12.50,
         * whereas a double may not hold such a decimal exactly.
         */
        private String total_fee;
        private String order_desc;
        private String circle_status;
        /**
         * Each coordinate is its own string, so a position needs both halves parsed;
         * Double.parseDouble("30.5") gives 30.5, but it throws NullPointerException on null and
         * NumberFormatException on empty or non-numeric text.
         */
        private String user_latitude;
        private String user_longitude;
        private String store_latitude;
        private String store_longitude;
        private String user_avatar;
        /**
         * The driver pair follows the same rule, so code placing the driver must handle either
         * half being null independently of the user and store pairs.
         */
        private String driver_latitude;
        private String driver_longitude;
        private String order_direction;
        private String rider_status;
        private String store_avatar;
        /**
         * These four times are unparsed strings; nothing here orders them or checks their format.
         */
        private String add_time;
        private String change_order_time;
        private String delivery_time;
        private String cancel_order_time;
        /**
         * Also a string; this class fixes no unit or format for it.
         */
        private String delivery_distance;
        private String order_text;
        private String overtime_desc;
        /**
         * To compare it as a number, parse it with Integer.parseInt first, which throws
         * NumberFormatException on non-integer text.
         */
        private String overtime_num;
        private String compla_status;
        private String reminder_status;
        private String comment_status;
        /**
         * liteName and userName are camelCase while the other fields are snake_case, so any mapper
         * that matches keys to field names looks for these exact spellings.
         */
        private String liteName;
        private String userName;
        private String path;
        private String program_type;
        private String order_notice;

        /**
         * Each getter returns its field unchanged and each setter replaces it with no side
         * effects, so fields can be set in any order.
         */
        public String getCompla_url() {
            return compla_url;
        }

        public void setCompla_url(String compla_url) {
            this.compla_url = compla_url;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getOrder_desc() {
            return order_desc;
        }

        public void setOrder_desc(String order_desc) {
            this.order_desc = order_desc;
        }

        public String getCircle_status() {
            return circle_status;
        }

        public void setCircle_status(String circle_status) {
            this.circle_status = circle_status;
        }

        public String getUser_latitude() {
            return user_latitude;
        }

        public void setUser_latitude(String user_latitude) {
            this.user_latitude = user_latitude;
        }

        public String getUser_longitude() {
            return user_longitude;
        }

        public void setUser_longitude(String user_longitude) {
            this.user_longitude = user_longitude;
        }

        public String getStore_latitude() {
            return store_latitude;
        }

        public void setStore_latitude(String store_latitude) {
            this.store_latitude = store_latitude;
        }

        public String getStore_longitude() {
            return store_longitude;
        }

        public void setStore_longitude(String store_longitude) {
            this.store_longitude = store_longitude;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getDriver_latitude() {
            return driver_latitude;
        }

        public void setDriver_latitude(String driver_latitude) {
            this.driver_latitude = driver_latitude;
        }

        public String getDriver_longitude() {
            return driver_longitude;
        }

        public void setDriver_longitude(String driver_longitude) {
            this.driver_longitude = driver_longitude;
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

        public String getStore_avatar() {
            return store_avatar;
        }

        public void setStore_avatar(String store_avatar) {
            this.store_avatar = store_avatar;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getChange_order_time() {
            return change_order_time;
        }

        public void setChange_order_time(String change_order_time) {
            this.change_order_time = change_order_time;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getCancel_order_time() {
            return cancel_order_time;
        }

        public void setCancel_order_time(String cancel_order_time) {
            this.cancel_order_time = cancel_order_time;
        }

        public String getDelivery_distance() {
            return delivery_distance;
        }

        public void setDelivery_distance(String delivery_distance) {
            this.delivery_distance = delivery_distance;
        }

        public String getOrder_text() {
            return order_text;
        }

        public void setOrder_text(String order_text) {
            this.order_text = order_text;
        }

        public String getOvertime_desc() {
            return overtime_desc;
        }

        public void setOvertime_desc(String overtime_desc) {
            this.overtime_desc = overtime_desc;
        }

        public String getOvertime_num() {
            return overtime_num;
        }

        public void setOvertime_num(String overtime_num) {
            this.overtime_num = overtime_num;
        }

        public String getCompla_status() {
            return compla_status;
        }

        public void setCompla_status(String compla_status) {
            this.compla_status = compla_status;
        }

        public String getReminder_status() {
            return reminder_status;
        }

        public void setReminder_status(String reminder_status) {
            this.reminder_status = reminder_status;
        }

        public String getComment_status() {
            return comment_status;
        }

        public void setComment_status(String comment_status) {
            this.comment_status = comment_status;
        }

        public String getLiteName() {
            return liteName;
        }

        public void setLiteName(String liteName) {
            this.liteName = liteName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getProgram_type() {
            return program_type;
        }

        public void setProgram_type(String program_type) {
            this.program_type = program_type;
        }

        public String getOrder_notice() {
            return order_notice;
        }

        public void setOrder_notice(String order_notice) {
            this.order_notice = order_notice;
        }

    }
}
