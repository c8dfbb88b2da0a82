/*
 * Models the response for the gift-card application options: an int status field, an error string,
 * two double timing fields and a nested data object whose two string flags and two lists decide
 * which choices are offered. Every class here is a mutable bean with one getter and setter per
 * field and no logic, so each value is exactly what was last set. Each nested class implements
 * Serializable, so the whole tree can be written with Java serialization as long as the List
 * implementations stored in it are serializable too.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 申请购卡页的选项数据（礼品卡种类、推荐途径）。
 */
public class ApsmNewApplyForModel implements Serializable {

    /**
     * An int, so it reads 0 when never set; a caller cannot tell an unset value from an explicit
     * 0.
     */
    private int rt;
    private String error;
    /**
     * Primitive double that defaults to 0.0; nothing in this class reads or derives it.
     */
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set, so callers must check it before reading the flags or lists.
     */
    private DataBean data;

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

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * is_display_type / is_display_category 为 "1" 时显示对应的选择项。
     */
    public static class DataBean implements Serializable {

        /**
         * Kept as text, so callers compare with String.equals; written constant-first,
         * "1".equals(flag) returns false for a null flag instead of throwing.
         */
        private String is_display_type;
        private String is_display_category;
        /**
         * May be null or empty; an index taken from a view position must be checked against this
         * list's current size before get.
         */
        private List<CardTypeInfoBean> card_type_info;
        private List<RecommenderTypeInfoBean> recommender_type_info;

        public String getIs_display_type() {
            return is_display_type;
        }

        public void setIs_display_type(String is_display_type) {
            this.is_display_type = is_display_type;
        }

        public String getIs_display_category() {
            return is_display_category;
        }

        public void setIs_display_category(String is_display_category) {
            this.is_display_category = is_display_category;
        }

        public List<CardTypeInfoBean> getCard_type_info() {
            return card_type_info;
        }

        public void setCard_type_info(List<CardTypeInfoBean> card_type_info) {
            this.card_type_info = card_type_info;
        }

        public List<RecommenderTypeInfoBean> getRecommender_type_info() {
            return recommender_type_info;
        }

        public void setRecommender_type_info(List<RecommenderTypeInfoBean> recommender_type_info) {
            this.recommender_type_info = recommender_type_info;
        }

        /**
         * 礼品卡种类：other_options 为 "1" 时显示“其他”输入项，card_unit_price 是单价。
         */
        public static class CardTypeInfoBean implements Serializable {

            /**
             * Text rather than a number, so an id keeps any leading zeros and can be sent back
             * unchanged.
             */
            private String type_id;
            private String type_name;
            private String other_options;
            /**
             * Parsing this text into a number throws NumberFormatException on empty or non-numeric
             * input, for example "" or "abc".
             */
            private String card_unit_price;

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

            public String getOther_options() {
                return other_options;
            }

            public void setOther_options(String other_options) {
                this.other_options = other_options;
            }

            public String getCard_unit_price() {
                return card_unit_price;
            }

            public void setCard_unit_price(String card_unit_price) {
                this.card_unit_price = card_unit_price;
            }
        }

        /**
         * 推荐途径：other_options 为 "1" 时显示“其他”输入项。
         */
        public static class RecommenderTypeInfoBean implements Serializable {

            /**
             * Has the same three fields as CardTypeInfoBean but no price; the two classes share no
             * supertype, so code that handles both must treat them separately.
             */
            private String type_id;
            private String type_name;
            private String other_options;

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

            public String getOther_options() {
                return other_options;
            }

            public void setOther_options(String other_options) {
                this.other_options = other_options;
            }
        }
    }
}
