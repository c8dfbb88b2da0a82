/*
 * Models one earnings summary under data: several money totals as Strings, a message, a link, card
 * display settings, and four nested groups, commission_detail, fans_detail, card_detail and
 * last_order_list. LastOrderListBean describes one recent order with its amounts, order number,
 * time, status text, goods and a nested WorkDetailBean, while FansDetailBean and CardDetailBean
 * hold counts, also as Strings. CommissionDetailBean adds nothing to
 * ApsmMakeMoneyStatBean.DataBean.CommissionDetailBean, so it has exactly that parent's fields. No
 * setter validates or converts, and every reference field starts as null.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyStatBean;
import java.io.Serializable;
import java.util.List;

public class NewApsmMakeMoneyModel implements Serializable {
    /**
     * Null until setData is called; every nested group hangs off this one object, so a null here
     * hides all of them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * question_url is held as given; nothing checks that it is a well-formed URL.
         */
        private String question_url;
        /**
         * commission_price, express_price, withdraw_total and commission_total are all text;
         * summing or comparing them needs parsing first, and a non-numeric value fails at that
         * step, not here.
         */
        private String commission_price;
        private String express_price;
        private String withdraw_total;
        private String commission_total;
        private String commission_msg;
        /**
         * Each of the three detail objects and last_order_list may be null independently; having
         * one gives no guarantee about the others.
         */
        private DataBean.CommissionDetailBean commission_detail;
        private DataBean.FansDetailBean fans_detail;
        private DataBean.CardDetailBean card_detail;
        private List<DataBean.LastOrderListBean> last_order_list;
        /**
         * card_style and card_recharge_show are plain Strings, so any test on them is a String
         * comparison made by the caller.
         */
        private String card_style;
        private String card_recharge_show;

        public String getQuestion_url() {
            return question_url;
        }

        public void setQuestion_url(String question_url) {
            this.question_url = question_url;
        }

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }

        public String getExpress_price() {
            return express_price;
        }

        public void setExpress_price(String express_price) {
            this.express_price = express_price;
        }

        public String getWithdraw_total() {
            return withdraw_total;
        }

        public void setWithdraw_total(String withdraw_total) {
            this.withdraw_total = withdraw_total;
        }

        public String getCommission_total() {
            return commission_total;
        }

        public void setCommission_total(String commission_total) {
            this.commission_total = commission_total;
        }

        public String getCommission_msg() {
            return commission_msg;
        }

        public void setCommission_msg(String commission_msg) {
            this.commission_msg = commission_msg;
        }

        public DataBean.CommissionDetailBean getCommission_detail() {
            return commission_detail;
        }

        public void setCommission_detail(DataBean.CommissionDetailBean commission_detail) {
            this.commission_detail = commission_detail;
        }

        public DataBean.FansDetailBean getFans_detail() {
            return fans_detail;
        }

        public void setFans_detail(DataBean.FansDetailBean fans_detail) {
            this.fans_detail = fans_detail;
        }

        public DataBean.CardDetailBean getCard_detail() {
            return card_detail;
        }

        public void setCard_detail(DataBean.CardDetailBean card_detail) {
            this.card_detail = card_detail;
        }

        /**
         * Returns the stored list object itself, so changes made through the returned list show up
         * in this DataBean.
         */
        public List<DataBean.LastOrderListBean> getLast_order_list() {
            return last_order_list;
        }

        public void setLast_order_list(List<DataBean.LastOrderListBean> last_order_list) {
            this.last_order_list = last_order_list;
        }

        public String getCard_style() {
            return card_style;
        }

        public void setCard_style(String card_style) {
            this.card_style = card_style;
        }

        public String getCard_recharge_show() {
            return card_recharge_show;
        }

        public void setCard_recharge_show(String card_recharge_show) {
            this.card_recharge_show = card_recharge_show;
        }

        /**
         * One row of last_order_list; comm_amount and total_fee are separate text amounts with no
         * link enforced between them.
         */
        public static class LastOrderListBean implements Serializable {
            private String comm_amount;
            private String total_fee;
            private String order_sn;
            /**
             * add_time is kept as raw text; ordering rows by time needs parsing, since string
             * order need not match time order.
             */
            private String add_time;
            private String status_desc;
            /**
             * Nested one level deeper and null until set, so reading work_name or the images needs
             * a null check on this field first.
             */
            private DataBean.LastOrderListBean.WorkDetailBean work_detail;
            /**
             * goods_name and goods_img describe the ordered item directly on the row, separately
             * from the images held in work_detail.
             */
            private String goods_name;
            private String goods_img;

            public String getComm_amount() {
                return comm_amount;
            }

            public void setComm_amount(String comm_amount) {
                this.comm_amount = comm_amount;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getStatus_desc() {
                return status_desc;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public DataBean.LastOrderListBean.WorkDetailBean getWork_detail() {
                return work_detail;
            }

            public void setWork_detail(DataBean.LastOrderListBean.WorkDetailBean work_detail) {
                this.work_detail = work_detail;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            /**
             * Holds a work's name, an icon_2 value and a work image, all as Strings, and is
             * reached from an order row through getWork_detail.
             */
            public static class WorkDetailBean implements Serializable {
                private String work_name;
                /**
                 * icon_2 and work_img are separate values; either can be set without the other.
                 */
                private String icon_2;
                private String work_img;

                public String getWork_name() {
                    return work_name;
                }

                public void setWork_name(String work_name) {
                    this.work_name = work_name;
                }

                public String getIcon_2() {
                    return icon_2;
                }

                public void setIcon_2(String icon_2) {
                    this.icon_2 = icon_2;
                }

                public String getWork_img() {
                    return work_img;
                }

                public void setWork_img(String work_img) {
                    this.work_img = work_img;
                }

            }

        }

        /**
         * Declares no members, so its state comes entirely from
         * ApsmMakeMoneyStatBean.DataBean.CommissionDetailBean, and an instance can be used
         * wherever that parent type is expected.
         */
        public static class CommissionDetailBean extends ApsmMakeMoneyStatBean.DataBean.CommissionDetailBean {
        }

        /**
         * Holds fans_desc plus three counts, fans_total, new_fans_num and buy_fans_num, all as
         * text; nothing checks that the counts add up or are non-negative.
         */
        public static class FansDetailBean implements Serializable {
            private String fans_desc;
            private String fans_total;
            private String new_fans_num;
            private String buy_fans_num;

            public String getFans_desc() {
                return fans_desc;
            }

            public void setFans_desc(String fans_desc) {
                this.fans_desc = fans_desc;
            }

            public String getFans_total() {
                return fans_total;
            }

            public void setFans_total(String fans_total) {
                this.fans_total = fans_total;
            }

            public String getNew_fans_num() {
                return new_fans_num;
            }

            public void setNew_fans_num(String new_fans_num) {
                this.new_fans_num = new_fans_num;
            }

            public String getBuy_fans_num() {
                return buy_fans_num;
            }

            public void setBuy_fans_num(String buy_fans_num) {
                this.buy_fans_num = buy_fans_num;
            }

        }

        /**
         * card_total and use_num are independent Strings; nothing keeps use_num at or below
         * card_total.
         */
        public static class CardDetailBean implements Serializable {
            private String card_total;
            private String use_num;

            public String getCard_total() {
                return card_total;
            }

            public void setCard_total(String card_total) {
                this.card_total = card_total;
            }

            public String getUse_num() {
                return use_num;
            }

            public void setUse_num(String use_num) {
                this.use_num = use_num;
            }

        }

    }
}
