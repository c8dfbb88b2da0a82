/*
 * Defines only a nested DataBean with a sort type and a sort name; the outer class has no fields,
 * so a list of these beans has to be held by the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreClassifyLeftModel implements Serializable {
    public static class DataBean implements Serializable {
        private String sort_type;
        private String sort_name;

        public String getSort_type() {
            return sort_type;
        }

        public void setSort_type(String sort_type) {
            this.sort_type = sort_type;
        }

        public String getSort_name() {
            return sort_name;
        }

        public void setSort_name(String sort_name) {
            this.sort_name = sort_name;
        }

    }
}
