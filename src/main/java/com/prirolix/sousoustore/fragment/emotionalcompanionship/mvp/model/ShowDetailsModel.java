/*
 * Holds a list reply with rt and error at the top. Each DataBean row has a type name, a sou_drill
 * amount and an add time, all strings, and the classes only store and return values.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

import java.util.List;

/**
 * Sou-drill detail rows.
 */
public class ShowDetailsModel {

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

    public static class DataBean {

        private String type_name;
        /**
         * sou_drill and add_time are unparsed text, so totals or date sorting must parse them
         * where they are read.
         */
        private String sou_drill;
        private String add_time;

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getSou_drill() {
            return sou_drill;
        }

        public void setSou_drill(String sou_drill) {
            this.sou_drill = sou_drill;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

    }
}
