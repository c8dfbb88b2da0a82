/*
 * Holds a response made of an error string and a data block that carries a message and a list of
 * goods, where each entry has a name, a pay number description and a reason text. Fields use
 * snake_case names with plain getters and setters, so a parser that maps by field or property name
 * can fill them directly. Every level implements Serializable, so the whole object can travel in
 * an Intent or Bundle.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.List;

public class AnotherOrderRebuildCartBean implements Serializable {
    private String error;
    private DataBean data;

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

    public static class DataBean implements Serializable {
        private String message;
        /**
         * Null until set; a response without this list leaves it null, so check it before
         * iterating.
         */
        private List<UnqualifiedGoodsBean> unqualified_goods;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<UnqualifiedGoodsBean> getUnqualified_goods() {
            return unqualified_goods;
        }

        public void setUnqualified_goods(List<UnqualifiedGoodsBean> unqualified_goods) {
            this.unqualified_goods = unqualified_goods;
        }

        /**
         * A static nested class needs no enclosing DataBean instance, which reflective parsers
         * require when they create entries.
         */
        public static class UnqualifiedGoodsBean implements Serializable {
            private String goods_name;
            private String pay_num_desc;
            private String reason;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getPay_num_desc() {
                return pay_num_desc;
            }

            public void setPay_num_desc(String pay_num_desc) {
                this.pay_num_desc = pay_num_desc;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

        }

    }
}
