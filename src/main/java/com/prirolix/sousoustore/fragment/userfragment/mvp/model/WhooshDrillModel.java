/*
 * Carries a reply listing records under a status rt and an error text. Each DataBean row holds a
 * mobile, an add time and an integral_num, all as text.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

public class WhooshDrillModel {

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

        private String mobile;
        private String add_time;
        /**
         * integral_num is a String, so a total over rows needs each value parsed; for example "5"
         * and "12" give 17 as ints but "512" if joined as text.
         */
        private String integral_num;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(String integral_num) {
            this.integral_num = integral_num;
        }

    }
}
