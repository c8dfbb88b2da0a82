/*
 * Models a three-level region tree: the common int status, error string and two double timing
 * fields, then a data object with a list of top-level regions, each holding second-level regions,
 * each holding leaf regions. The nesting is fixed at three classes, so a deeper level cannot be
 * represented without a new class. Each node carries an id and a name as strings; selecting by
 * position walks the lists in order, so indexes (2, 0, 5) read
 * city_list.get(2).getChild_list().get(0).getChild_list().get(5).
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区三级地区数据（APSM_GET_CITY_INFO）的返回，供填写地址页的三个滚轮使用。
 */
public class SmConplteAdressListBean implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set.
     */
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

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * An index into a child list is only valid for the parent it came from, because each
         * parent has its own list of its own length.
         */
        private List<CityListBean> city_list;

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        /**
         * 省，child_list 是它下面的市。
         */
        public static class CityListBean implements Serializable {

            /**
             * The same id-plus-name pair is repeated at every level, and ids are compared as text.
             */
            private String region_id;
            private String region_name;
            /**
             * May be null or empty, so walking code must check before get(0).
             */
            private List<ChildListBeanX> child_list;

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public List<ChildListBeanX> getChild_list() {
                return child_list;
            }

            public void setChild_list(List<ChildListBeanX> child_list) {
                this.child_list = child_list;
            }

            /**
             * 市，child_list 是它下面的区/县。
             */
            public static class ChildListBeanX implements Serializable {

                private String region_id;
                private String region_name;
                /**
                 * Leaf lists may likewise be null or empty.
                 */
                private List<ChildListBean> child_list;

                public String getRegion_id() {
                    return region_id;
                }

                public void setRegion_id(String region_id) {
                    this.region_id = region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }

                public List<ChildListBean> getChild_list() {
                    return child_list;
                }

                public void setChild_list(List<ChildListBean> child_list) {
                    this.child_list = child_list;
                }

                /**
                 * 区/县。
                 */
                public static class ChildListBean implements Serializable {

                    /**
                     * Leaf nodes have no child list, which ends the tree at three levels.
                     */
                    private String region_id;
                    private String region_name;

                    public String getRegion_id() {
                        return region_id;
                    }

                    public void setRegion_id(String region_id) {
                        this.region_id = region_id;
                    }

                    public String getRegion_name() {
                        return region_name;
                    }

                    public void setRegion_name(String region_name) {
                        this.region_name = region_name;
                    }
                }
            }
        }
    }
}
