/*
 * Holds one home-screen service entry in public String fields that callers read and write
 * directly, with no accessors and only the default constructor. Flags such as is_login, is_share
 * and is_new are kept as text, so callers compare them as strings.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewHomeEntity implements Serializable {
    public String rid;//服务ID
    public String recom_name;//服务名称
    public String recom_icon;//服务图标
    public String recom_url;//web接口
    public String type;//服务类型
    public String is_login;//是否登录（1：是   0:否 ）
    public String is_recommond;//是否推荐（1：是  0：否）
    /**
     * Starts as an empty ArrayList, so it is not null on a new instance unless reassigned;
     * toString prints it as [] when empty.
     */
    public List<String> newest_avatar = new ArrayList<>();
    public String remark;
    public String name_color;
    public String count_num;
    public String is_share;
    public String share_title;
    public String share_content;
    public String share_image;
    public String share_url;
    public String sou_desc;
    public String is_new;


    @Override
    public String toString() {
        // Concatenates every field with newest_avatar last, so null String fields appear as the
        // word null.
        return "NewHomeEntity{" +
                "rid='" + rid + '\'' +
                ", recom_name='" + recom_name + '\'' +
                ", recom_icon='" + recom_icon + '\'' +
                ", recom_url='" + recom_url + '\'' +
                ", type='" + type + '\'' +
                ", is_login='" + is_login + '\'' +
                ", is_recommond='" + is_recommond + '\'' +
                ", remark='" + remark + '\'' +
                ", name_color='" + name_color + '\'' +
                ", count_num='" + count_num + '\'' +
                ", is_share='" + is_share + '\'' +
                ", share_title='" + share_title + '\'' +
                ", share_content='" + share_content + '\'' +
                ", share_image='" + share_image + '\'' +
                ", share_url='" + share_url + '\'' +
                ", sou_desc='" + sou_desc + '\'' +
                ", is_new='" + is_new + '\'' +
                ", newest_avatar=" + newest_avatar +
                '}';
    }
}
