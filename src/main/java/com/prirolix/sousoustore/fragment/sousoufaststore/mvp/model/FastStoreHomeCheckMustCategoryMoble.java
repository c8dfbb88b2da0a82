/*
 * Wraps one DataBean holding must_category and message strings; getData() is null until set, and
 * because must_category is text, any yes/no test on it is a string comparison done by the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class FastStoreHomeCheckMustCategoryMoble implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String must_category;
        private String message;

        public String getMust_category() {
            return must_category;
        }

        public void setMust_category(String must_category) {
            this.must_category = must_category;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
