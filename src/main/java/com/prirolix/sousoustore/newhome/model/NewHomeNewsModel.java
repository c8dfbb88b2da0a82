package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class NewHomeNewsModel implements Serializable {

    public String id; //集市id
    public String art_img; //集市列表文章图片
    public String art_img_1; //集市列表文章图片（204*209）
    public String art_img_2; //集市列表文章图片（351*359）
    public String art_title; //集市列表文章标题
    public String art_auther; //集市列表文章 -作者
    public String url; //集市URL-详情文章地址
    public String is_redpack; //1不是2是红包文章
    /**
     * pack_num and remain_num are strings. Compared as text, "10" sorts before "2", so parse them
     * before comparing.
     */
    public String pack_num; //红包总数
    public String remain_num; //剩余数量
    public String pack_id; //红包id
}
