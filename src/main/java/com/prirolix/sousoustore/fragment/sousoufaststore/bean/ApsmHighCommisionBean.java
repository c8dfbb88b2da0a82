/*
 * Only the data block extends ApsmFreeShopBean.DataBean; the outer wrapper does not extend
 * ApsmFreeShopBean. So getData here returns this file's DataBean type, and an instance cannot be
 * passed where an ApsmFreeShopBean is expected.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * High-commission activity: the free-shop answer shape plus the tab list.
 */
public class ApsmHighCommisionBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean extends ApsmFreeShopBean.DataBean {
        private List<DataBean.TabListBean> tab_list;

        public List<DataBean.TabListBean> getTab_list() {
            return tab_list;
        }

        public void setTab_list(List<DataBean.TabListBean> tab_list) {
            this.tab_list = tab_list;
        }

        /**
         * Each tab carries only its name. The tab_list field stays null until it is set.
         */
        public static class TabListBean implements Serializable {
            private String tab_name;

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }
        }
    }
}
