/*
 * A flat record whose fields are the union of the two coupon entry types in
 * HomePagePopupWindowAModel, that is store id, name, total_amount, discount_money, satisfy_money
 * and term_of_validity, plus a boolean flag, so one object type can hold the values of either kind
 * of entry.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class HomePagePopupWindowModel implements Serializable {
    /**
     * Defaults to false; being a primitive it has no unset state, and nothing here ties it to
     * which of the other fields are filled.
     */
    private boolean flag;
    private String store_id;
    /**
     * Every String field starts as null and only changes through its setter; there is no
     * constructor that fills them.
     */
    private String total_amount;
    private String term_of_validity;
    private String satisfy_money;
    private String discount_money;
    private String store_name;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTerm_of_validity() {
        return term_of_validity;
    }

    public void setTerm_of_validity(String term_of_validity) {
        this.term_of_validity = term_of_validity;
    }

    public String getSatisfy_money() {
        return satisfy_money;
    }

    public void setSatisfy_money(String satisfy_money) {
        this.satisfy_money = satisfy_money;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public void setDiscount_money(String discount_money) {
        this.discount_money = discount_money;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
