/*
 * Holds a reply of system messages: status rt, error text and a list of DataBean entries. Each
 * entry is one message with its type, jump kind, title, content, icon and creation time, all as
 * text. Getters return fields as stored, and data is null, not empty, when unset.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * System messages shown on the order message screen.
 */
public class OrderMessageModel {

    private int rt;
    private String error;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message. type_id and jump_type are Strings, so routing on them compares text with
     * equals. creat_time is also text, so sorting by it is lexical unless it is parsed first; for
     * example "9" sorts after "10".
     */
    public static class DataBean {

        private String type_id;
        private String jump_type;
        private String push_title;
        private String push_content;
        private String push_icon;
        private String creat_time;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getPush_title() {
            return push_title;
        }

        public void setPush_title(String push_title) {
            this.push_title = push_title;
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

        public String getCreat_time() {
            return creat_time;
        }

        public void setCreat_time(String creat_time) {
            this.creat_time = creat_time;
        }

    }
}
