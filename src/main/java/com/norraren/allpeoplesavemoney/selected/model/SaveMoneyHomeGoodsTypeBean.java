/*
 * Parsed goods-category response: data wraps sort_list, a list of categories that each have an id,
 * a name, a type and a selection flag; every class is Serializable, so the object can travel in an
 * Intent or Bundle.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省钱首页商品分类（接口返回）
 */
public class SaveMoneyHomeGoodsTypeBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<SortListBean> sort_list;

        public List<SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<SortListBean> sort_list) {
            this.sort_list = sort_list;
        }

        /**
         * Also the base of the shop-mall SortListBean, which inherits every field and accessor
         * from it.
         */
        public static class SortListBean implements Serializable {
            private String sort_id;
            private String sort_name;
            private String sort_type;
            /**
             * Starts false for every new instance and changes only through setIs_select, so a
             * single-selection list has to clear the other entries itself.
             */
            private boolean is_select;

            public String getSort_id() {
                return sort_id;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public String getSort_name() {
                return sort_name;
            }

            public void setSort_name(String sort_name) {
                this.sort_name = sort_name;
            }

            public String getSort_type() {
                return sort_type;
            }

            public void setSort_type(String sort_type) {
                this.sort_type = sort_type;
            }

            public boolean isIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
