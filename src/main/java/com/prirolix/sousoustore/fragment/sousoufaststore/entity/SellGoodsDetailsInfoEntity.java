/*
 * Holds the details of one sold goods item as plain fields: id, name, description, sales count, an
 * attribute string, and four lists for extended strings, property entries, specification entries
 * and image URLs. Every value is a String or an ArrayList. Values are set either all at once
 * through the nine-argument constructor or one by one through setters, and read back through
 * matching getters. There is no no-argument constructor. It implements Serializable, so an
 * instance can be written out whole only if the element types in its lists are serializable as
 * well.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SellGoodsDetailsInfoEntity implements Serializable {
    private String goods_id;//商品id
    private String goods_name;//商品名称
    private String goods_desc;//商品描述
    /**
     * Sales volume is kept as a String, so callers have to parse it before doing any arithmetic
     * with it.
     */
    private String sell_num;//销售量
    private String attr_str;
    private ArrayList<String> goods_extend;
    private ArrayList<GoodsPropertyInfoEntity> attr_info;
    private ArrayList<GoodSpecificationInfoEntity> mod_list;//商品规格列表
    private ArrayList<String> img_list;     //多张图片集合
    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getAttr_str() {
        return attr_str;
    }

    public void setAttr_str(String attr_str) {
        this.attr_str = attr_str;
    }

    public ArrayList<String> getGoods_extend() {
        return goods_extend;
    }

    public void setGoods_extend(ArrayList<String> goods_extend) {
        this.goods_extend = goods_extend;
    }

    public ArrayList<GoodsPropertyInfoEntity> getAttr_info() {
        return attr_info;
    }

    public void setAttr_info(ArrayList<GoodsPropertyInfoEntity> attr_info) {
        this.attr_info = attr_info;
    }

    public ArrayList<GoodSpecificationInfoEntity> getMod_list() {
        return mod_list;
    }

    public void setMod_list(ArrayList<GoodSpecificationInfoEntity> mod_list) {
        this.mod_list = mod_list;
    }

    public ArrayList<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(ArrayList<String> img_list) {
        this.img_list = img_list;
    }

    /**
     * Stores each argument by reference, so a list passed in is shared, not copied. Later changes
     * to that list show through the getters, and null arguments stay null.
     */
    public SellGoodsDetailsInfoEntity(String goods_id, String goods_name, String goods_desc, String sell_num, String attr_str, ArrayList<String> goods_extend, ArrayList<GoodsPropertyInfoEntity> attr_info, ArrayList<GoodSpecificationInfoEntity> mod_list, ArrayList<String> img_list) {
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.goods_desc = goods_desc;
        this.sell_num = sell_num;
        this.attr_str = attr_str;
        this.goods_extend = goods_extend;
        this.attr_info = attr_info;
        this.mod_list = mod_list;
        this.img_list = img_list;
    }

    @Override
    public String toString() {
        // Each list is rendered through its own toString, so nested entries appear only as their
        // classes print them; null fields print as the text null.
        return "SellGoodsDetailsInfoEntity{" +
                "goods_id='" + goods_id + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", goods_desc='" + goods_desc + '\'' +
                ", sell_num='" + sell_num + '\'' +
                ", attr_str='" + attr_str + '\'' +
                ", goods_extend=" + goods_extend +
                ", attr_info=" + attr_info +
                ", mod_list=" + mod_list +
                ", img_list=" + img_list +
                '}';
    }
}
