/*
 * Serializable, mostly read-only record of one order message: the ten-argument constructor fixes
 * every field at once. Afterwards only order_status can change. Callers that use the empty
 * constructor get an object whose fields all stay null, since no other setters exist.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

/**
 * 消息中心：订单消息
 */
public class MessageCenterInfo implements Serializable {
    private String avatar;          // 头像 head_icon
    private String c_time;          // 时间
    private String company_name;    // 服务者名称 service_name
    private String order_id;
    private String order_status;
    private String type_name;       // 服务类型 service_type
    private String must_price_real; // 金额
    private String address;
    private String remark;
    private String type;

    public MessageCenterInfo() {
    }

    /**
     * Arguments are taken in field order and stored as given; none is checked for null or parsed,
     * so must_price_real and c_time stay strings in whatever format the caller passed.
     */
    public MessageCenterInfo(String avatar, String c_time, String company_name, String order_id, String order_status,
                             String type_name, String must_price_real, String address, String remark, String type) {
        this.avatar = avatar;
        this.c_time = c_time;
        this.company_name = company_name;
        this.order_id = order_id;
        this.order_status = order_status;
        this.type_name = type_name;
        this.must_price_real = must_price_real;
        this.address = address;
        this.remark = remark;
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getC_time() {
        return c_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * The only setter, so an order's status can be updated in place while its time, price, address
     * and other details stay as constructed.
     */
    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getType_name() {
        return type_name;
    }

    public String getMust_price_real() {
        return must_price_real;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public String getType() {
        return type;
    }
}
