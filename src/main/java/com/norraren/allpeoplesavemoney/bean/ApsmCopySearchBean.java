/*
 * Plain data object for a search response: a numeric rt, an error string, two timing values and a
 * nested DataBean payload. The nested DataBean carries button and popup settings as strings, plus
 * a list of goods entries typed as ApsmGoodsDetailsMobel.DataBean, so its item model is shared
 * with that class. Every method only stores or returns one field. Nothing is validated or
 * defaulted, so unset objects and strings stay null and numbers stay zero.
 */
package com.norraren.allpeoplesavemoney.bean;

import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;

import java.util.List;

public class ApsmCopySearchBean {
    private int rt;
    private String error;
    private DataBean data; //数据
    /**
     * Two timing values held as doubles; nothing in this class relates them or gives their unit,
     * and the getters keep the leading underscore in their names.
     */
    private double _quit_time;
    private double _enter_time;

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

    /**
     * Payload of the response; a null data field means none was set, so callers must check it
     * before reading any popup or goods value.
     */
    public static class DataBean {
        private String button_type;
        private String button_msg; //提示框的提示信息
        private String work_type;
        /**
         * Items reuse the goods-details model's own DataBean type, so one item can move between
         * the two responses without conversion.
         */
        private List<ApsmGoodsDetailsMobel.DataBean> goods_detail;
        /**
         * Held as a string rather than a boolean, so callers compare text values and a null means
         * the flag was never set.
         */
        private String popup_show; //是否弹出提示框
        private String popup_type; //弹出提示框的状态
        private String popup_msg;  //弹出提示框的提示语
        private String popup_title; // 弹出提示框标题

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public String getPopup_show() {
            return popup_show;
        }

        public void setPopup_show(String popup_show) {
            this.popup_show = popup_show;
        }

        public String getPopup_type() {
            return popup_type;
        }

        public void setPopup_type(String popup_type) {
            this.popup_type = popup_type;
        }

        public String getPopup_title() {
            return popup_title;
        }

        public void setPopup_title(String popup_title) {
            this.popup_title = popup_title;
        }

        public String getPopup_msg() {
            return popup_msg;
        }

        public void setPopup_msg(String popup_msg) {
            this.popup_msg = popup_msg;
        }

        public String getButton_type() {
            return button_type;
        }

        public void setButton_type(String button_type) {
            this.button_type = button_type;
        }

        public String getButton_msg() {
            return button_msg;
        }

        public void setButton_msg(String button_msg) {
            this.button_msg = button_msg;
        }

        public List<ApsmGoodsDetailsMobel.DataBean> getGoods_detail() {
            return goods_detail;
        }

        public void setGoods_detail(List<ApsmGoodsDetailsMobel.DataBean> goods_detail) {
            this.goods_detail = goods_detail;
        }

    }
}
