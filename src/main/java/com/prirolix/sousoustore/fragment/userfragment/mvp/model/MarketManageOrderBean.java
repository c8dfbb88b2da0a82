/*
 * Holds a list reply whose data is an array of orders. Each order has its time, status and profit
 * text, plus goods rows whose fields all come from the goods row type of SpellOrderDetailBean.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import com.prirolix.sousoustore.fragment.lump.mvp.model.SpellOrderDetailBean;
import java.util.List;

/**
 * Orders of the fast-store market; add_time is a Unix time in seconds as text, order_status "1"-"4".
 */
public class MarketManageOrderBean {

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
         * To get a Java millisecond time, parse with Long.parseLong and multiply by 1000; for
         * example, "60" gives 60000. Null or non-numeric text makes the parse throw.
         */
        private String add_time;
        private String order_status;
        private String total_profit;
        private List<GoodsListBean> goods_list;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getTotal_profit() {
            return total_profit;
        }

        public void setTotal_profit(String total_profit) {
            this.total_profit = total_profit;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Empty subclass that adds no fields, so each goods row has exactly the fields of the
         * parent type, and any change to the parent changes these rows too.
         */
        public static class GoodsListBean extends SpellOrderDetailBean.DataBean.GoodsListBean {
        }
    }
}
