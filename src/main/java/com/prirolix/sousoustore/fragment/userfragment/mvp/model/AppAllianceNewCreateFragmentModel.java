/*
 * Holds one server reply made of an rt result code, an error string and a nested DataBean, with
 * plain getters and setters and no logic of its own. DataBean carries counts, descriptions and
 * numeric settings as strings, plus two lists of nested beans for shop types and shop natures.
 * Every class in this tree implements Serializable, so a whole instance can be put into an Intent
 * or Bundle extra.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.io.Serializable;
import java.util.List;

public class AppAllianceNewCreateFragmentModel implements Serializable {

    /**
     * rt : 1
     * data : {"on_line_quota_desc":"可上架：666888件","surolus_num":"666888","on_line_num":"12024"}
     * error :
     */

    private int rt;
    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;
    /**
     * The sample reply shows error empty next to rt 1.
     */
    private String error;

    /**
     * rt is a primitive int, so it reads 0 when never set; the sample reply carries 1.
     */
    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every value here is a String, even counts such as surolus_num "666888", so numeric use needs
     * parsing first; compared as text, "9" sorts after "10".
     */
    public static class DataBean implements Serializable {
        /**
         * on_line_quota_desc : 可上架：666888件
         * surolus_num : 666888
         * on_line_num : 12024
         */

        private String on_line_quota_desc;
        /**
         * In the sample, on_line_quota_desc repeats this number inside its text, but the two are
         * separate fields, and setting one does not update the other.
         */
        private String surolus_num;
        private String on_line_num;
        private String shop_description;
        private String price_display_status;
        private String amount;
        private String shop_nature_status;
        /**
         * Both lists are stored as passed to the setters and returned as the same objects, with no
         * copy, so changes made through a getter's result show up in this bean.
         */
        private List<ShopTypeInfoBean> shop_type_info;
        private List<ShopNatureBean> shop_nature;
        private String quota_desc;
        private String proportional_desc;
        /**
         * The proportional_ fields form a group of type, description, default, maximum and
         * minimum, all strings; nothing here checks that the default lies between the minimum and
         * the maximum.
         */
        private String proportional_type;
        private String proportional_default;
        private String proportional_maximum;
        private String proportional_minimum;


        /**
         * The online_ group mirrors the proportional_ group field for field, except for type,
         * which has no online counterpart.
         */
        private String online_proportional_minimum;
        private String online_proportional_maximum;
        private String online_proportional_default;
        private String online_proportional_desc;

        public String getOnline_proportional_minimum() {
            return online_proportional_minimum;
        }

        public void setOnline_proportional_minimum(String online_proportional_minimum) {
            this.online_proportional_minimum = online_proportional_minimum;
        }

        public String getOnline_proportional_maximum() {
            return online_proportional_maximum;
        }

        public void setOnline_proportional_maximum(String online_proportional_maximum) {
            this.online_proportional_maximum = online_proportional_maximum;
        }

        public String getOnline_proportional_default() {
            return online_proportional_default;
        }

        public void setOnline_proportional_default(String online_proportional_default) {
            this.online_proportional_default = online_proportional_default;
        }

        public String getOnline_proportional_desc() {
            return online_proportional_desc;
        }

        public void setOnline_proportional_desc(String online_proportional_desc) {
            this.online_proportional_desc = online_proportional_desc;
        }

        public String getProportional_minimum() {
            return proportional_minimum;
        }

        public void setProportional_minimum(String proportional_minimum) {
            this.proportional_minimum = proportional_minimum;
        }

        public String getProportional_maximum() {
            return proportional_maximum;
        }

        public void setProportional_maximum(String proportional_maximum) {
            this.proportional_maximum = proportional_maximum;
        }

        public String getProportional_default() {
            return proportional_default;
        }

        public void setProportional_default(String proportional_default) {
            this.proportional_default = proportional_default;
        }

        public String getProportional_type() {
            return proportional_type;
        }

        public void setProportional_type(String proportional_type) {
            this.proportional_type = proportional_type;
        }

        public String getProportional_desc() {
            return proportional_desc;
        }

        public void setProportional_desc(String proportional_desc) {
            this.proportional_desc = proportional_desc;
        }

        public String getQuota_desc() {
            return quota_desc;
        }

        public void setQuota_desc(String quota_desc) {
            this.quota_desc = quota_desc;
        }

        public String getOn_line_quota_desc() {
            return on_line_quota_desc;
        }

        public void setOn_line_quota_desc(String on_line_quota_desc) {
            this.on_line_quota_desc = on_line_quota_desc;
        }

        public String getSurolus_num() {
            return surolus_num;
        }

        public void setSurolus_num(String surolus_num) {
            this.surolus_num = surolus_num;
        }

        public String getOn_line_num() {
            return on_line_num;
        }

        public void setOn_line_num(String on_line_num) {
            this.on_line_num = on_line_num;
        }

        public String getShop_description() {
            return shop_description;
        }

        public void setShop_description(String shop_description) {
            this.shop_description = shop_description;
        }

        public String getPrice_display_status() {
            return price_display_status;
        }

        public void setPrice_display_status(String price_display_status) {
            this.price_display_status = price_display_status;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getShop_nature_status() {
            return shop_nature_status;
        }

        public void setShop_nature_status(String shop_nature_status) {
            this.shop_nature_status = shop_nature_status;
        }

        public List<ShopTypeInfoBean> getShop_type_info() {
            return shop_type_info;
        }

        public void setShop_type_info(List<ShopTypeInfoBean> shop_type_info) {
            this.shop_type_info = shop_type_info;
        }

        public List<ShopNatureBean> getShop_nature() {
            return shop_nature;
        }

        public void setShop_nature(List<ShopNatureBean> shop_nature) {
            this.shop_nature = shop_nature;
        }

        /**
         * One shop type entry; type_id holds text such as "5" in the sample, so a lookup by id
         * compares strings, not ints.
         */
        public static class ShopTypeInfoBean implements Serializable {
            /**
             * type_id : 5
             * type_name : 杂货店
             */

            private String type_id;
            private String type_name;

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }
        }

        /**
         * shop_opening_amount is a decimal string such as "100000.00"; parse it, for example with
         * BigDecimal, before any arithmetic so the two decimal places are kept.
         */
        public static class ShopNatureBean implements Serializable {
            /**
             * nature_name : 支行合作
             * nature_id : 2
             * shop_opening_amount : 100000.00
             */

            private String nature_name;
            private String nature_id;
            private String shop_opening_amount;

            public String getShop_opening_amount() {
                return shop_opening_amount;
            }

            public void setShop_opening_amount(String shop_opening_amount) {
                this.shop_opening_amount = shop_opening_amount;
            }

            public String getNature_id() {
                return nature_id;
            }

            public void setNature_id(String nature_id) {
                this.nature_id = nature_id;
            }

            public String getNature_name() {
                return nature_name;
            }

            public void setNature_name(String nature_name) {
                this.nature_name = nature_name;
            }
        }
    }
}
