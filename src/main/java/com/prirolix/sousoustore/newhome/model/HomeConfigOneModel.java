package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

/**
 * 自定义模块一所需要的配置文件信息
 */
public class HomeConfigOneModel implements Serializable{

    /**
     * Type codes are strings, so compare them with "1" or "2".
     */
    public String type ;//1 商品 2 商家 3 运动  只有1 2需要用到。
    public String item ;
}
