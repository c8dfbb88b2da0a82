/*
 * Describes the cities that can be picked for utility payment. The data object holds an
 * other-services flag, the current city, and a list of groups, each with a key and its cities as
 * region id and name pairs. The current-city type extends the one in ApsmSelectInstitutionModel,
 * so both models share the same region fields. Nothing is computed, and lists and nested objects
 * are null when never set.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 可选城市列表，按首字母分组（接口返回）
 */
public class ApsmSelectCityModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The flag is held as text rather than a boolean; this class defines no accepted values,
         * so a check compares the String and treats null separately.
         */
        private String show_other_services;
        private CurrentCityBean current_city;
        /**
         * The groups keep the order they were given in; this class neither sorts nor merges groups
         * that share a key.
         */
        private List<CityListBean> city_list;

        public String getShow_other_services() {
            return show_other_services;
        }

        public void setShow_other_services(String show_other_services) {
            this.show_other_services = show_other_services;
        }

        public CurrentCityBean getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(CurrentCityBean current_city) {
            this.current_city = current_city;
        }

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        /**
         * Adds nothing to the institution model's city bean, so region_id and region_name come
         * from there. A field added to that parent appears here too.
         */
        public static class CurrentCityBean extends ApsmSelectInstitutionModel.DataBean.CurrentCityBean {
        }

        public static class CityListBean implements Serializable {
            /**
             * Per the class comment, groups are keyed by first letter, so a key such as "B" heads
             * the cities listed under it.
             */
            private String key;
            /**
             * Cities within a group stay in their given order and may be null when the group was
             * never filled.
             */
            private List<ValueBean> value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public List<ValueBean> getValue() {
                return value;
            }

            public void setValue(List<ValueBean> value) {
                this.value = value;
            }

            public static class ValueBean implements Serializable {
                /**
                 * The same id and name pair forms the current-city bean, so a chosen entry's two
                 * values map field for field onto current_city.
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
