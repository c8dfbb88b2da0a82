/*
 * Holds one order's details as public String fields with no methods; amounts, timestamps,
 * coordinates and status codes are all text. Callers must parse values such as total_fee or
 * latitude before computing with them.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class OrderDetailsBean implements Serializable {

    public String order_id;//单子id
    public String order_sn;//订单编号
    public String type;//单子类别
    public String latitude;//纬度
    public String longitude;//经度
    public String address;//收货地址
    public String detail_address;
    /**
     * A second coordinate pair, kept apart from latitude and longitude above; both are strings and
     * start null.
     */
    public String blatitude;
    public String blongitude;
    public String big_image;//大图
    public String small_image;//小图
    public String buy_address;
    public String buy_time;
    public String service_time;
    public String status;//订单状态
    public String pay_balance;
    public String pay_status;//支付状态
    public String pay_type;
    public String comment_url;//订单评论地址
    public String fee;
    public String run_fee;
    public String total_fee;//合计
    public String pay_time;//支付时间
    public String start_time;//开始时间
    public String end_time;//完成时间
    public String driver_name;
    public String driver_mobile;
    public String driver_count;
    public String driver_avatar;
    public String rob_id;
    /**
     * Driver coordinates form a third pair, also text, separate from the order's own latitude and
     * longitude.
     */
    public String driver_latitude;//司机纬度
    public String driver_longitude;//司机经度
    public String voicepath;//录音地址
    public String voiceret;//录音文字
    public String voicelength;
    public String stime;
    public String ftime;
    public String is_show_comment;//是否显示评论
    public String colse_order_time;//订单关闭时间
    public String pay_recovery;//恢复支付

}
