/*
 * Response model for the distribution application options: an rt code, an error string and a
 * DataBean. The data holds a need_id_card marker and a list of TypeListBean entries, each with a
 * type id, a name and a need_unit_price value. Every field is a string except rt, and all stay
 * null until their setters run.
 */
package com.prirolix.sousoustore.fragment.distsystem.model;

import java.util.List;

/**
 * Distribution types that can be applied for, and whether an id card is needed.
 */
public class DIstributionSystemBean {

    /**
     * Result code stored as sent; nothing here maps it to success or failure.
     */
    private int rt;
    private String error;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A string, not a boolean, so callers compare its text to decide whether to ask for an id
         * card.
         */
        private String need_id_card;
        /**
         * Null until set; callers check it before listing the types.
         */
        private List<TypeListBean> type_list;

        public String getNeed_id_card() {
            return need_id_card;
        }

        public void setNeed_id_card(String need_id_card) {
            this.need_id_card = need_id_card;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        public void setType_list(List<TypeListBean> type_list) {
            this.type_list = type_list;
        }

        /**
         * One type that can be applied for; type_id is kept as a string and not parsed.
         */
        public static class TypeListBean {

            private String type_id;
            private String type_name;
            /**
             * Stored as a raw string; nothing here says whether it is a price or a flag, so
             * callers read it as sent.
             */
            private String need_unit_price;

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

            public String getNeed_unit_price() {
                return need_unit_price;
            }

            public void setNeed_unit_price(String need_unit_price) {
                this.need_unit_price = need_unit_price;
            }

        }
    }
}
