/*
 * Serializable holder for one item name as a String, with a getter, a setter and a no-arg
 * constructor that leaves it null.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class FirstServiceModel implements Serializable {
    private String item;

    public FirstServiceModel() {
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }


}
