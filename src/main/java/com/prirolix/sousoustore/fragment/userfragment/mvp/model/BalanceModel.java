/*
 * Holds one balance reply: rt and error at the top, and a DataBean with the balance text, a copy
 * text and the integer recharge flag, all returned as received.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Wallet balance and whether recharging is open (is_recharge 1 = open).
 */
public class BalanceModel {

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

        private String walle_balance;
        private String copywriting;
        /**
         * Unlike the other data fields this is an int, so an absent key reads as 0, which a check
         * for 1 treats as closed.
         */
        private int is_recharge;

        public String getWalle_balance() {
            return walle_balance;
        }

        public void setWalle_balance(String walle_balance) {
            this.walle_balance = walle_balance;
        }

        public String getCopywriting() {
            return copywriting;
        }

        public void setCopywriting(String copywriting) {
            this.copywriting = copywriting;
        }

        public int getIs_recharge() {
            return is_recharge;
        }

        public void setIs_recharge(int is_recharge) {
            this.is_recharge = is_recharge;
        }

    }
}
