/*
 * Holds goods records as plain serializable beans: a wrapper around a data list, where each
 * DataBean is one item with text fields and a nested weight_info tree. DataBean reports item type
 * 1, so it sits as a child row under the type-0 headers of FastStoreHomeDetailsGoodsMarketModle.
 * weight_info nests one ModListBean with a list of WeightListBean entries, plus a list of
 * AttrListBean groups that each hold ListBean entries. Every getter returns the stored reference
 * and every setter keeps the caller's object, so a change to a returned list shows up in the bean.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Every class in this tree implements Serializable without declaring a serialVersionUID, so the
 * JVM computes one from the class shape. Adding, removing or renaming a field therefore makes
 * previously serialized copies fail to deserialize.
 */
public class FastStoreHomeDetailsGoodsModle implements Serializable {
    /**
     * Null until setData is called, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements MultiItemEntity but not IExpandable, so an item is always a leaf with no children
     * of its own.
     */
    public static class DataBean implements Serializable, MultiItemEntity {
        /**
         * May be null; everything below it is reached only through this field.
         */
        private DataBean.WeightInfoBean weight_info;
        private String goods_id;
        private String goods_name;
        /**
         * The prices discount_price, market_price and goods_price are all Strings, so each must be
         * parsed before any arithmetic. A null or non-numeric value fails at that parse, not when
         * it is set.
         */
        private String discount_price;
        private String goods_type;
        private String limit_num;
        /**
         * A String rather than a boolean, so tests on it are string comparisons, and a null value
         * must be guarded before equals is called on it.
         */
        private String is_discount;
        private String sort_id;
        private String image;
        /**
         * This goods_num is separate from the goods_num in each WeightListBean, and nothing here
         * keeps the two in step.
         */
        private String goods_num;
        private String goods_desc;
        private String goods_tkl;
        private String market_price;
        private String goods_main_diagram;
        private String goods_price;

        public DataBean.WeightInfoBean getWeight_info() {
            return weight_info;
        }

        public void setWeight_info(DataBean.WeightInfoBean weight_info) {
            this.weight_info = weight_info;
        }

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

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(String limit_num) {
            this.limit_num = limit_num;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getSort_id() {
            return sort_id;
        }

        public void setSort_id(String sort_id) {
            this.sort_id = sort_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public void setGoods_desc(String goods_desc) {
            this.goods_desc = goods_desc;
        }

        public String getGoods_tkl() {
            return goods_tkl;
        }

        public void setGoods_tkl(String goods_tkl) {
            this.goods_tkl = goods_tkl;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getGoods_main_diagram() {
            return goods_main_diagram;
        }

        public void setGoods_main_diagram(String goods_main_diagram) {
            this.goods_main_diagram = goods_main_diagram;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        /**
         * Fixed at 1 for every item. A flat list of one header followed by two items therefore
         * yields item types 0, 1, 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Pairs one ModListBean with a list of AttrListBean, and either part may be null
         * independently of the other.
         */
        public static class WeightInfoBean implements Serializable {
            /**
             * Holds a single object despite its name; the entries themselves live in its
             * weight_list.
             */
            private DataBean.WeightInfoBean.ModListBean mod_list;
            private List<DataBean.WeightInfoBean.AttrListBean> attr_list;

            public DataBean.WeightInfoBean.ModListBean getMod_list() {
                return mod_list;
            }

            public void setMod_list(DataBean.WeightInfoBean.ModListBean mod_list) {
                this.mod_list = mod_list;
            }

            public List<DataBean.WeightInfoBean.AttrListBean> getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(List<DataBean.WeightInfoBean.AttrListBean> attr_list) {
                this.attr_list = attr_list;
            }

            public static class ModListBean implements Serializable {
                /**
                 * Each entry carries its own prices and counts, all stored as Strings; weight_name
                 * sits once beside the list rather than on each entry.
                 */
                private List<DataBean.WeightInfoBean.ModListBean.WeightListBean> weight_list;
                private String weight_name;

                public List<DataBean.WeightInfoBean.ModListBean.WeightListBean> getWeight_list() {
                    return weight_list;
                }

                public void setWeight_list(List<DataBean.WeightInfoBean.ModListBean.WeightListBean> weight_list) {
                    this.weight_list = weight_list;
                }

                public String getWeight_name() {
                    return weight_name;
                }

                public void setWeight_name(String weight_name) {
                    this.weight_name = weight_name;
                }

                /**
                 * Each entry has its own mod_id. Its market_price and goods_num reuse field names
                 * from the goods DataBean but hold separate values.
                 */
                public static class WeightListBean implements Serializable {
                    private String mod_id;
                    private String goods_weight;
                    private String goods_num;
                    private String market_price;
                    /**
                     * The goods DataBean has no shop_price field; its own price field is
                     * goods_price.
                     */
                    private String shop_price;
                    private String sell_num;
                    private String packing_fee;

                    public String getMod_id() {
                        return mod_id;
                    }

                    public void setMod_id(String mod_id) {
                        this.mod_id = mod_id;
                    }

                    public String getGoods_weight() {
                        return goods_weight;
                    }

                    public void setGoods_weight(String goods_weight) {
                        this.goods_weight = goods_weight;
                    }

                    public String getGoods_num() {
                        return goods_num;
                    }

                    public void setGoods_num(String goods_num) {
                        this.goods_num = goods_num;
                    }

                    public String getMarket_price() {
                        return market_price;
                    }

                    public void setMarket_price(String market_price) {
                        this.market_price = market_price;
                    }

                    public String getShop_price() {
                        return shop_price;
                    }

                    public void setShop_price(String shop_price) {
                        this.shop_price = shop_price;
                    }

                    public String getSell_num() {
                        return sell_num;
                    }

                    public void setSell_num(String sell_num) {
                        this.sell_num = sell_num;
                    }

                    public String getPacking_fee() {
                        return packing_fee;
                    }

                    public void setPacking_fee(String packing_fee) {
                        this.packing_fee = packing_fee;
                    }

                }

            }

            /**
             * Each group pairs its own attr_id and attr_name with a list of ListBean entries,
             * which reuse the same two field names one level down.
             */
            public static class AttrListBean implements Serializable {
                private String attr_id;
                private String attr_name;
                private List<DataBean.WeightInfoBean.AttrListBean.ListBean> list;

                public String getAttr_id() {
                    return attr_id;
                }

                public void setAttr_id(String attr_id) {
                    this.attr_id = attr_id;
                }

                public String getAttr_name() {
                    return attr_name;
                }

                public void setAttr_name(String attr_name) {
                    this.attr_name = attr_name;
                }

                public List<DataBean.WeightInfoBean.AttrListBean.ListBean> getList() {
                    return list;
                }

                public void setList(List<DataBean.WeightInfoBean.AttrListBean.ListBean> list) {
                    this.list = list;
                }

                /**
                 * Leaf of the attribute tree: two Strings and no further nesting.
                 */
                public static class ListBean implements Serializable {
                    private String attr_id;
                    private String attr_name;

                    public String getAttr_id() {
                        return attr_id;
                    }

                    public void setAttr_id(String attr_id) {
                        this.attr_id = attr_id;
                    }

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                }

            }

        }

    }
}
