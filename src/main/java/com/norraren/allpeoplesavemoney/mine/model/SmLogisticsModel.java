/*
 * Holds the express tracking response. Unlike the other wrappers, data here is a List of DataBean
 * steps, each holding only time and context text. Both classes are Serializable mutable beans with
 * no logic. Unset values are null or 0.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 物流详情（USER_GET_EXPRESS_DETAIL）的返回。
 */
public class SmLogisticsModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null or empty when there are no steps. With newest first, get(0) is the current status, but
     * on an empty list it throws IndexOutOfBoundsException, so check size() first.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条物流轨迹：time 时间，context 描述。列表按时间倒序，第一条是最新状态。
     */
    public static class DataBean implements Serializable {

        /**
         * Time is kept as text, so the list order is never re-sorted here.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
