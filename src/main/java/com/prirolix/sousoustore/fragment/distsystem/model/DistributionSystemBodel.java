/*
 * Holds one parsed reply that lists distribution applications: an int rt, an error text and a list
 * of DataBean rows, one per application. The outer class and its nested row type are plain get/set
 * holders with no logic, so whatever fills them decides every value. A fresh instance has rt 0 and
 * null error and data. Every row field, the times and status included, is kept as text, and
 * nothing here parses or checks it.
 */
package com.prirolix.sousoustore.fragment.distsystem.model;

import java.util.List;

/**
 * Distribution applications of the user; status "0"/"1"/... picks the state label.
 */
public class DistributionSystemBodel {

    private int rt;
    private String error;
    /**
     * Null until setData is called or when the reply has no list, so callers should check it
     * before iterating.
     */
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
     * One application row with ten text fields and matching accessors. Nothing ties the fields
     * together, so status and status_name can disagree if the source sends them that way.
     */
    public static class DataBean {

        private String id;
        private String type_name;
        private String enterprise_name;
        private String enterpriseer_name;
        private String enterpriseer_mobile;
        /**
         * add_time, check_time and cannel_time stay as unparsed strings, so any formatting or
         * comparison must happen where they are read.
         */
        private String add_time;
        private String check_time;
        private String cannel_time;
        /**
         * status is a code held as text and status_name is its display text. They are stored
         * separately, and neither is derived from the other here.
         */
        private String status;
        private String status_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getEnterprise_name() {
            return enterprise_name;
        }

        public void setEnterprise_name(String enterprise_name) {
            this.enterprise_name = enterprise_name;
        }

        public String getEnterpriseer_name() {
            return enterpriseer_name;
        }

        public void setEnterpriseer_name(String enterpriseer_name) {
            this.enterpriseer_name = enterpriseer_name;
        }

        public String getEnterpriseer_mobile() {
            return enterpriseer_mobile;
        }

        public void setEnterpriseer_mobile(String enterpriseer_mobile) {
            this.enterpriseer_mobile = enterpriseer_mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getCannel_time() {
            return cannel_time;
        }

        public void setCannel_time(String cannel_time) {
            this.cannel_time = cannel_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

    }
}
