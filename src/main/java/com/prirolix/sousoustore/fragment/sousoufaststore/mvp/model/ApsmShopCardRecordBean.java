/*
 * Serializable response holder whose data contains mvdata_list, a list of entries, each holding
 * three Strings: a time, main_code and a mobile number. None of the values are parsed or checked.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class ApsmShopCardRecordBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; callers must check it before iterating.
         */
        private List<DataBean.MvdataListBean> mvdata_list;

        public List<DataBean.MvdataListBean> getMvdata_list() {
            return mvdata_list;
        }

        public void setMvdata_list(List<DataBean.MvdataListBean> mvdata_list) {
            this.mvdata_list = mvdata_list;
        }

        public static class MvdataListBean implements Serializable {
            /**
             * Raw text; ordering records by time requires parsing it first.
             */
            private String add_time;
            private String main_code;
            /**
             * Stored exactly as received, with no format check.
             */
            private String user_mobile;

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getMain_code() {
                return main_code;
            }

            public void setMain_code(String main_code) {
                this.main_code = main_code;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

        }

    }
}
