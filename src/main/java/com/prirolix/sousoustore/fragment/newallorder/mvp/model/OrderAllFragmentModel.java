/*
 * Holds the order entry page data: rt, error and a DataBean whose top_nav_list is a list of named
 * navigation groups. Each group carries a work_list of order kinds, typed as SmMyOrderItemModel's
 * WorkListBean so both models share one item type. Group 0 and group 1 are told apart only by list
 * position; nothing here checks the list size.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.model;

import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import java.util.List;

/**
 * Order entry page: two navigation groups (0 = top, 1 = bottom), each with its order kinds.
 */
public class OrderAllFragmentModel {

    private int rt;
    private String error;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<TopNavListBean> top_nav_list;

        public List<TopNavListBean> getTop_nav_list() {
            return top_nav_list;
        }

        public void setTop_nav_list(List<TopNavListBean> top_nav_list) {
            this.top_nav_list = top_nav_list;
        }

        public static class TopNavListBean {

            private String nav_name;
            /**
             * Uses the nested type of another model, so a change to
             * SmMyOrderItemModel.DataBean.WorkListBean changes the items held here too.
             */
            private List<SmMyOrderItemModel.DataBean.WorkListBean> work_list;

            public String getNav_name() {
                return nav_name;
            }

            public void setNav_name(String nav_name) {
                this.nav_name = nav_name;
            }

            public List<SmMyOrderItemModel.DataBean.WorkListBean> getWork_list() {
                return work_list;
            }

            public void setWork_list(List<SmMyOrderItemModel.DataBean.WorkListBean> work_list) {
                this.work_list = work_list;
            }

        }
    }
}
