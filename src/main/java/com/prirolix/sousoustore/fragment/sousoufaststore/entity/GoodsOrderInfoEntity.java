/*
 * Serializable holder for one order: store, payment, status, timing and coordinate values kept as
 * Strings, plus the order's goods as a list of OrderInfoEntity. One constructor fills a core set
 * of nine fields and leaves the rest null and isShow false; the other fills all thirty-one. A
 * private CountDownTimer subclass can rewrite startminutes on each tick, formatted by
 * getStringTime, and when it finishes it overwrites order_status and orderMsg of the enclosing
 * object. Outside that timer, no method here derives one field from another, so keeping the
 * Strings consistent is up to the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import android.os.CountDownTimer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class GoodsOrderInfoEntity implements Serializable {

    /**
     * Plain flag with no effect inside this class; as a boolean its accessors are isShow and
     * setShow, so bean introspection sees a property named show.
     */
    private boolean isShow;
    private String comment_status;
    private String store_id;
    private String order_id;
    private String store_name;
    /**
     * Status code as a String; SonCountDownTimer.onFinish sets it to "5". order_state below is a
     * separate field that the timer never touches.
     */
    private String order_status;
    private String store_avatar;
    private String user_avatar;
    private String store_status;
    private String order_state;
    /**
     * Free text that the short constructor also takes, placed between order_status and
     * store_avatar in its argument list; onFinish replaces it with a fixed literal.
     */
    private String orderMsg;
    private String add_time;
    private String total_fee;
    private String payType;
    private String paystatus;
    private String discount_amount;
    private String residue_time;
    private String cancel_order_time;
    private String compla_status;
    /**
     * User, driver and store positions are kept as String longitude and latitude pairs; parse them
     * before any distance or map math, and expect null when the short constructor was used.
     */
    private String user_longitude;
    private String user_latitude;
    private String driver_longitude;
    private String driver_latitude;
    private String store_longitude;
    private String store_latitude;
    private String circle_status;
    private String cart_total_num;
    /**
     * Holds mm:ss text that SonCountDownTimer.onTick rewrites; until then it is whatever the full
     * constructor passed, or null after the short one.
     */
    private String startminutes;
    private String order_drill_text;
    private String sou_give_desc;
    /**
     * Stored exactly as given to the constructor or setList, so later changes to that list show
     * through this entity. Its OrderInfoEntity elements are Serializable, which lets the whole
     * order be serialized.
     */
    private ArrayList<OrderInfoEntity> list;


    public String getOrder_drill_text() {
        return order_drill_text;
    }

    public void setOrder_drill_text(String order_drill_text) {
        this.order_drill_text = order_drill_text;
    }

    public String getSou_give_desc() {
        return sou_give_desc;
    }

    public void setSou_give_desc(String sou_give_desc) {
        this.sou_give_desc = sou_give_desc;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getOrderMsg() {
        return orderMsg;
    }

    public String getComment_status() {
        return comment_status;
    }

    public void setComment_status(String comment_status) {
        this.comment_status = comment_status;
    }

    public void setOrderMsg(String orderMsg) {
        this.orderMsg = orderMsg;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getStore_avatar() {
        return store_avatar;
    }

    public void setStore_avatar(String store_avatar) {
        this.store_avatar = store_avatar;
    }

    public String getStore_status() {
        return store_status;
    }

    public void setStore_status(String store_status) {
        this.store_status = store_status;
    }

    public String getOrder_state() {
        return order_state;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getStartminutes() {
        return startminutes;
    }

    public void setStartminutes(String startminutes) {
        this.startminutes = startminutes;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(String discount_amount) {
        this.discount_amount = discount_amount;
    }

    public String getResidue_time() {
        return residue_time;
    }

    public void setResidue_time(String residue_time) {
        this.residue_time = residue_time;
    }

    public String getCompla_status() {
        return compla_status;
    }

    public void setCompla_status(String compla_status) {
        this.compla_status = compla_status;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public String getDriver_longitude() {
        return driver_longitude;
    }

    public void setDriver_longitude(String driver_longitude) {
        this.driver_longitude = driver_longitude;
    }

    public String getDriver_latitude() {
        return driver_latitude;
    }

    public void setDriver_latitude(String driver_latitude) {
        this.driver_latitude = driver_latitude;
    }

    public String getStore_longitude() {
        return store_longitude;
    }

    public void setStore_longitude(String store_longitude) {
        this.store_longitude = store_longitude;
    }

    public String getStore_latitude() {
        return store_latitude;
    }

    public void setStore_latitude(String store_latitude) {
        this.store_latitude = store_latitude;
    }

    public String getCircle_status() {
        return circle_status;
    }

    public void setCircle_status(String circle_status) {
        this.circle_status = circle_status;
    }

    public String getCart_total_num() {
        return cart_total_num;
    }

    public void setCart_total_num(String cart_total_num) {
        this.cart_total_num = cart_total_num;
    }

    public String getCancel_order_time() {
        return cancel_order_time;
    }

    public void setCancel_order_time(String cancel_order_time) {
        this.cancel_order_time = cancel_order_time;
    }

    /**
     * Returns the same list instance, so edits made by callers change this order's goods.
     */
    public ArrayList<OrderInfoEntity> getList() {
        return list;
    }

    public void setList(ArrayList<OrderInfoEntity> list) {
        this.list = list;
    }

    /**
     * Short form that sets nine fields; isShow stays false and the other twenty-one Strings stay
     * null, so getters such as getPayType or getUser_latitude return null.
     */
    public GoodsOrderInfoEntity(String store_id, String order_id, String store_name, String order_status, String orderMsg, String store_avatar, String add_time, String total_fee, ArrayList<OrderInfoEntity> list) {
        this.store_id = store_id;
        this.order_id = order_id;
        this.store_name = store_name;
        this.order_status = order_status;
        this.orderMsg = orderMsg;
        this.store_avatar = store_avatar;
        this.add_time = add_time;
        this.total_fee = total_fee;
        this.list = list;
    }

    /**
     * Full form that sets all thirty-one fields. Its parameter order differs from the field order:
     * startminutes and order_drill_text come right after isShow, and sou_give_desc comes just
     * before list. Since twenty-nine arguments are Strings, a swapped pair such as store_avatar
     * and user_avatar still compiles.
     */
    public GoodsOrderInfoEntity(boolean isShow, String startminutes, String order_drill_text, String comment_status, String store_id, String order_id, String store_name, String order_status, String store_avatar, String user_avatar, String store_status, String order_state, String orderMsg, String add_time, String total_fee, String payType, String paystatus, String discount_amount, String residue_time, String cancel_order_time, String compla_status, String user_longitude, String user_latitude, String driver_longitude, String driver_latitude, String store_longitude, String store_latitude, String circle_status, String cart_total_num, String sou_give_desc,ArrayList<OrderInfoEntity> list) {
        this.isShow = isShow;
        this.startminutes = startminutes;
        this.order_drill_text = order_drill_text;
        this.comment_status = comment_status;
        this.store_id = store_id;
        this.order_id = order_id;
        this.store_name = store_name;
        this.order_status = order_status;
        this.store_avatar = store_avatar;
        this.user_avatar = user_avatar;
        this.store_status = store_status;
        this.order_state = order_state;
        this.orderMsg = orderMsg;
        this.add_time = add_time;
        this.total_fee = total_fee;
        this.payType = payType;
        this.paystatus = paystatus;
        this.discount_amount = discount_amount;
        this.residue_time = residue_time;
        this.cancel_order_time = cancel_order_time;
        this.compla_status = compla_status;
        this.user_longitude = user_longitude;
        this.user_latitude = user_latitude;
        this.driver_longitude = driver_longitude;
        this.driver_latitude = driver_latitude;
        this.store_longitude = store_longitude;
        this.store_latitude = store_latitude;
        this.circle_status = circle_status;
        this.cart_total_num = cart_total_num;
        this.sou_give_desc = sou_give_desc;
        this.list = list;
    }


    /**
     * Non-static inner timer, so its callbacks write straight into this entity's fields; nothing
     * is notified, so any view must re-read the entity to see a change.
     */
    private class SonCountDownTimer extends CountDownTimer{

        /**
         * Arguments pass straight to CountDownTimer: total duration and tick interval, both in
         * milliseconds.
         */
        public SonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Replaces startminutes on every tick with getStringTime applied to the remaining
            // amount the timer reports.
            startminutes=getStringTime(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // On expiry the order takes status "5" and orderMsg becomes a fixed literal;
            // order_state and the payment fields keep their values.
            order_status="5";
            orderMsg ="\u5df2\u53d6\u6d88";
        }
    }

    // Formats a count of seconds as mm:ss
    private String getStringTime(long cc) {
        // The base unit is one and mi is sixty of it, so cc is split into sixty-unit minutes plus
        // a remainder.
        long ss = 1;
        long mi = ss * 60;
        // Remainder in 0 to 59 for non-negative cc; for cc = 125 it is 5.
        long second = cc % mi;
        // Integer division with no cap at 59, so cc = 125 gives 2, and cc = 3725 gives 62,
        // rendered as "62:05".
        long minute = cc / mi;
        // Pads each part to two digits, so 125 becomes "02:05". Negative cc gives negative parts:
        // -5 renders as "00:-5". Locale.CHINA keeps the output independent of the device's default
        // locale.
        String strMinute = String.format(Locale.CHINA,"%02d:%02d", minute,second);

        return strMinute;
    }


    @Override
    public String toString() {
        // Nested goods print through ArrayList.toString, which calls each
        // OrderInfoEntity.toString, so one call expands the whole order; null fields print as
        // null.
        return "GoodsOrderInfoEntity{" +
                "isShow=" + isShow +
                "startminutes=" + startminutes +
                "order_drill_text=" + order_drill_text +
                "comment_status=" + comment_status +
                ", store_id='" + store_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", order_status='" + order_status + '\'' +
                ", store_avatar='" + store_avatar + '\'' +
                ", store_avatar='" + user_avatar + '\'' +
                ", user_avatar='" + store_status + '\'' +
                ", order_state='" + order_state + '\'' +
                ", orderMsg='" + orderMsg + '\'' +
                ", add_time='" + add_time + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", payType='" + payType + '\'' +
                ", paystatus='" + paystatus + '\'' +
                ", discount_amount='" + discount_amount + '\'' +
                ", residue_time='" + residue_time + '\'' +
                ", cancel_order_time='" + cancel_order_time + '\'' +
                ", compla_status='" + compla_status + '\'' +
                ", user_longitude='" + user_longitude + '\'' +
                ", user_latitude='" + user_latitude + '\'' +
                ", driver_longitude='" + driver_longitude + '\'' +
                ", driver_latitude='" + driver_latitude + '\'' +
                ", store_longitude='" + store_longitude + '\'' +
                ", store_latitude='" + store_latitude + '\'' +
                ", circle_status='" + circle_status + '\'' +
                ", cart_total_num='" + cart_total_num + '\'' +
                ", sou_give_desc='" + sou_give_desc + '\'' +
                ", list=" + list +
                '}';
    }
}
