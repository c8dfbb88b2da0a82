package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

/**
 * 自定义模块三所需要的配置文件信息
 */
public class HomeConfigThreeModel implements Serializable {

    public String type ;//1 左文字右三张图 2 一张图

    public String item ;

    public String url ;//走的跳转链接

    /**
     * Like the status flag, this is a string code such as "1" or "2".
     */
    public  String is_sdk ;//1 不是 2 是否是海淘跳转

    public  String status ;//1 海淘出售中 2 海淘即将到来
}
