/*
 * Holds one list row that is either a driver record or a banner record, depending on which
 * constructor builds it. list_type is the one field both constructors set, so it is the field both
 * kinds carry. Every field is a String, numeric ones included. Fields the chosen constructor skips
 * stay null until a setter fills them. The class implements Serializable, so an instance can be
 * serialized as a whole.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class MerchantInfoEntity implements Serializable {
    /**
     * Set only by the eight-argument constructor or by setDriver_id; an instance built by the
     * banner constructor leaves it null.
     */
    private String driver_id;

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Score, order count and distance are kept as text, so callers must parse them before doing
     * arithmetic or comparing them by size.
     */
    private String driver_score;

    public String getDriver_score() {
        return driver_score;
    }

    public void setDriver_score(String driver_score) {
        this.driver_score = driver_score;
    }

    private String company_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    private String order_num;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Assigned by both constructors, while the other fields are split between the two.
     */
    private String list_type;

    public String getList_type() {
        return list_type;
    }

    public void setList_type(String list_type) {
        this.list_type = list_type;
    }

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String item;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClick_num() {
        return click_num;
    }

    public void setClick_num(String click_num) {
        this.click_num = click_num;
    }

    /**
     * Declared after its accessors, which Java allows. It starts null unless the banner
     * constructor or setClick_num sets it.
     */
    private String click_num;

    // 司机信息的构造函数
    public MerchantInfoEntity(String driver_id, String mobile, String avatar,
                              String driver_score, String company_name, String order_num, String distance, String list_type) {
        // Fills the driver fields plus list_type, leaving image, item, type, url and click_num
        // null. Java picks this overload when a caller passes eight strings and the banner one
        // when it passes six.
        this.driver_id = driver_id;
        this.mobile = mobile;
        this.avatar = avatar;
        this.driver_score = driver_score;
        this.company_name = company_name;
        this.order_num = order_num;
        this.distance = distance;
        this.list_type = list_type;
    }

    // banner构造函数
    public MerchantInfoEntity(String list_type, String image, String item,
                              String type, String url, String click_num) {
        // Fills the banner fields plus list_type, leaving driver_id, mobile, avatar, driver_score,
        // company_name, order_num and distance null.
        this.list_type = list_type;
        this.image = image;
        this.item = item;
        this.type = type;
        this.url = url;
        this.click_num = click_num;
    }


    @Override
    public String toString() {
        // Builds the debug text by string concatenation, so unset fields print as the word null;
        // for example, a banner instance shows mobile='null'.
        return "MerchantInfoEntity{" +
                "mobile='" + mobile + '\'' +
                ", avatar='" + avatar + '\'' +
                ", driver_score='" + driver_score + '\'' +
                ", company_name='" + company_name + '\'' +
                ", order_num='" + order_num + '\'' +
                ", distance='" + distance + '\'' +

                ", list_type='" + list_type + '\'' +
                ", image='" + image + '\'' +
                ", item='" + item + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", click_num='" + click_num + '\'' +
                '}';
    }
}
