/*
 * Holds the recharge page reply: rt and error, then one DataBean with the balance in
 * all_sou_drill, a message text and a list of RechargeListBean options. Each option pairs a money
 * amount with a sou_drill amount and a parameter string, all text. The classes only store and
 * return values, and the list is null when the reply leaves it out.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

import java.util.List;

/**
 * Recharge options of sou-drill and the current balance.
 */
public class SouChatRechargeModel {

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

        private String all_sou_drill;
        private String message;
        /**
         * The list keeps the order it was set with; nothing here sorts or deduplicates options.
         */
        private List<RechargeListBean> recharge_list;

        public String getAll_sou_drill() {
            return all_sou_drill;
        }

        public void setAll_sou_drill(String all_sou_drill) {
            this.all_sou_drill = all_sou_drill;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<RechargeListBean> getRecharge_list() {
            return recharge_list;
        }

        public void setRecharge_list(List<RechargeListBean> recharge_list) {
            this.recharge_list = recharge_list;
        }

        public static class RechargeListBean {

            private String money;
            private String sou_drill;
            /**
             * parameter is a string carried with each option, and nothing here reads or builds it.
             */
            private String parameter;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getSou_drill() {
                return sou_drill;
            }

            public void setSou_drill(String sou_drill) {
                this.sou_drill = sou_drill;
            }

            public String getParameter() {
                return parameter;
            }

            public void setParameter(String parameter) {
                this.parameter = parameter;
            }

        }
    }
}
