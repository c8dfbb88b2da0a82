/*
 * Holds the parsed province, city and area tree used when creating an alliance store: rt and error
 * as the status pair, data as the province list, each province holding its cities and each city
 * its areas. Every level is a plain holder of String ids and names plus a child list; no level
 * checks ids for uniqueness or links a child back to its parent. Lists are null until set, and the
 * getters return the stored lists themselves.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Province -> city -> area tree offered when creating an alliance store.
 */
public class AppAllianceNewCreateCityModel {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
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

        /**
         * Ids are Strings; callers compare them as text.
         */
        private String province_id;
        private String province_name;
        /**
         * May be null for a province with no cities; callers check before iterating.
         */
        private List<CityInfoBean> city_info;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        /**
         * Returns the stored list itself, so edits through it change this province.
         */
        public List<CityInfoBean> getCity_info() {
            return city_info;
        }

        public void setCity_info(List<CityInfoBean> city_info) {
            this.city_info = city_info;
        }

        /**
         * Middle level: one city, its id and name, and its areas.
         */
        public static class CityInfoBean {

            private String city_id;
            private String city_name;
            /**
             * May be null; nothing here substitutes an empty list.
             */
            private List<AreaInfoBean> area_info;

            public String getCity_id() {
                return city_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public List<AreaInfoBean> getArea_info() {
                return area_info;
            }

            public void setArea_info(List<AreaInfoBean> area_info) {
                this.area_info = area_info;
            }

            /**
             * Leaf level with only an id and a name; no children.
             */
            public static class AreaInfoBean {

                private String area_id;
                private String area_name;

                public String getArea_id() {
                    return area_id;
                }

                public void setArea_id(String area_id) {
                    this.area_id = area_id;
                }

                public String getArea_name() {
                    return area_name;
                }

                public void setArea_name(String area_name) {
                    this.area_name = area_name;
                }

            }
        }
    }
}
