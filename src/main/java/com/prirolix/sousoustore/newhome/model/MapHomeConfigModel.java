package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class MapHomeConfigModel implements Serializable {

    public String is_login;//1.未登录 2.登录
    public String recom_icon ;//剩余进入跳转的图片地址
    public String recom_url ;//进入后跳转的链接
    public String recom_name;//标题
    public String type ;//1商品 2商家 3 web 4 自定义
    /**
     * one and two share HomeConfigOneModel. Only three uses the richer HomeConfigThreeModel.
     */
    public HomeConfigOneModel one;//自定义1
    public HomeConfigOneModel two;//自定义2
    public HomeConfigThreeModel three;//自定义3
}
