/*
 * Holds a wallet reply made of an rt code, an error string and a DataBean of amounts, a rank label
 * and a display flag, all stored as strings, with only getters and setters and no logic of its
 * own.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.io.Serializable;

public class AppMyNewWalletModel implements Serializable {

    /**
     * rt : 1
     * data : {"operate_price":"0.00","commission_price":"0.00","settled_operate_price":"0.00","settled_commission_price":"0.00","ss_wallet_price":"0.00","member_rank":"注册商户","promoter_price":"10.00","settled_promoter_price":"10.00","wallet_balance":"20.00","promoter_show":"1"}
     * error :
     */

    private int rt;
    /**
     * Null until setData is called, so getData can return null.
     */
    private DataBean data;
    private String error;

    /**
     * rt is a primitive int, so it reads 0 when never set; the sample reply carries 1.
     */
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

    /**
     * All ten values are strings, such as "0.00" or "20.00" for amounts, so totals or comparisons
     * need parsing first, for example with BigDecimal.
     */
    public static class DataBean {
        /**
         * operate_price : 0.00
         * commission_price : 0.00
         * settled_operate_price : 0.00
         * settled_commission_price : 0.00
         * ss_wallet_price : 0.00
         * member_rank : 注册商户
         * promoter_price : 10.00
         * settled_promoter_price : 10.00
         * wallet_balance : 20.00
         * promoter_show : 1
         */

        private String operate_price;
        private String commission_price;
        private String settled_operate_price;
        private String settled_commission_price;
        private String ss_wallet_price;
        private String member_rank;
        private String promoter_price;
        private String settled_promoter_price;
        /**
         * In the sample, wallet_balance 20.00 equals promoter_price 10.00 plus
         * settled_promoter_price 10.00, but the bean stores each value on its own and derives
         * nothing.
         */
        private String wallet_balance;
        /**
         * Holds the text "1" in the sample, so a check needs a string comparison rather than a
         * boolean or int test.
         */
        private String promoter_show;

        public String getPromoter_show() {
            return promoter_show;
        }

        public void setPromoter_show(String promoter_show) {
            this.promoter_show = promoter_show;
        }

        public String getWallet_balance() {
            return wallet_balance;
        }

        public void setWallet_balance(String wallet_balance) {
            this.wallet_balance = wallet_balance;
        }

        public String getOperate_price() {
            return operate_price;
        }

        public void setOperate_price(String operate_price) {
            this.operate_price = operate_price;
        }

        public String getCommission_price() {
            return commission_price;
        }

        public void setCommission_price(String commission_price) {
            this.commission_price = commission_price;
        }

        public String getSettled_commission_price() {
            return settled_commission_price;
        }

        public void setSettled_commission_price(String settled_commission_price) {
            this.settled_commission_price = settled_commission_price;
        }

        public String getSettled_operate_price() {
            return settled_operate_price;
        }

        public void setSettled_operate_price(String settled_operate_price) {
            this.settled_operate_price = settled_operate_price;
        }

        public String getSs_wallet_price() {
            return ss_wallet_price;
        }

        public void setSs_wallet_price(String ss_wallet_price) {
            this.ss_wallet_price = ss_wallet_price;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getPromoter_price() {
            return promoter_price;
        }

        public void setPromoter_price(String promoter_price) {
            this.promoter_price = promoter_price;
        }

        public String getSettled_promoter_price() {
            return settled_promoter_price;
        }

        public void setSettled_promoter_price(String settled_promoter_price) {
            this.settled_promoter_price = settled_promoter_price;
        }
    }
}
