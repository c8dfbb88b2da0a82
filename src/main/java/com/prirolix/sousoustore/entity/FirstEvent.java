/*
 * Value object whose constructors fill different groups of fields: a message alone, a message with
 * a name, a message with a position, or a full set of cart and price values with an add flag. Any
 * field a constructor does not touch stays null, 0 or false, so readers must know which
 * constructor built the instance; for example, the cart constructor leaves getMsg returning null.
 * After construction, only the position, packing fee, total price, price difference and favorable
 * price can be changed.
 */
package com.prirolix.sousoustore.entity;

public class FirstEvent {
    private String mMsg;
    private String mName;
    private int mPosition;
    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getGoodType() {
        return goodType;
    }

    public String getIsDiscount() {
        return isDiscount;
    }


    private String cartNum;
    private int goodNum;
    private String goodPrice;
    private String discountPrice;
    private String goodType;
    private String isDiscount;
    private String packing_fee;
    /**
     * The only numeric price field; the other prices are kept as text and are not converted here.
     */
    private double total_price;

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getPrice_difference() {
        return price_difference;
    }

    public void setPrice_difference(String price_difference) {
        this.price_difference = price_difference;
    }

    public String getFavorable_price() {
        return favorable_price;
    }

    public void setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
    }

    private String price_difference;
    private String favorable_price;

    public FirstEvent(String msg){
        this.mMsg = msg;

    }
    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
    /**
     * Set only by the cart constructor; the other constructors leave it false.
     */
    private boolean isAdd;

    public String getMsg() {
        return mMsg;
    }

    public String getmName() {
        return mName;
    }

    public FirstEvent(String msg, String name) {
        mMsg = msg;
        mName = name;

    }

    public FirstEvent(String msg, int position) {
        mMsg = msg;
        mPosition = position;
    }


    public String getCartNum(){
        return cartNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public boolean isAdd(){
        return isAdd;
    }
    
    public String getPacking_fee() {
        return packing_fee;
    }

    public void setPacking_fee(String packing_fee) {
        this.packing_fee = packing_fee;
    }

    /**
     * Copies its eleven arguments unchanged and does not parse the string prices; mMsg, mName and
     * mPosition keep their defaults.
     */
    public FirstEvent(String cartNum, int goodNum, String goodPrice, String discountPrice, String goodType, String isDiscount, String packing_fee, double total_price,String price_difference,String favorable_price,boolean isAdd){
        this.cartNum = cartNum;
        this.goodNum = goodNum;
        this.goodPrice = goodPrice;
        this.discountPrice = discountPrice;
        this.goodType = goodType;
        this.isDiscount = isDiscount;
        this.packing_fee = packing_fee;
        this.total_price = total_price;
        this.price_difference = price_difference;
        this.favorable_price = favorable_price;
        this.isAdd = isAdd;
    }



}
