/*
 * Wraps a list of message entries under data; each nested DataBean holds a type id, title, time,
 * content, icon and jump type, all as Strings, with no parsing or checks on set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class HomeFastStoreMessageModel implements Serializable {
    /**
     * Stays null until setData is called, so readers must check for null before iterating; an
     * unset list and an empty list are different states.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String type_id;
        private String push_title;
        /**
         * push_time is kept as raw text; any date handling has to parse it where it is used.
         */
        private String push_time;
        private String push_content;
        private String push_icon;
        /**
         * jump_type is a String, so comparisons against it must use equals rather than ==.
         */
        private String jump_type;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getPush_title() {
            return push_title;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
        }

        public String getPush_time() {
            return push_time;
        }

        public void setPush_time(String push_time) {
            this.push_time = push_time;
        }

        public String getPush_content() {
            return push_content;
        }

        public void setPush_content(String push_content) {
            this.push_content = push_content;
        }

        public String getPush_icon() {
            return push_icon;
        }

        public void setPush_icon(String push_icon) {
            this.push_icon = push_icon;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

    }
}
