/*
 * Serializable holder for a single text value, with a no-argument constructor, a getter and a
 * setter.
 */
package com.prirolix.sousoustore.util.phoneclass;

import java.io.Serializable;

public class Complanitbean implements Serializable {
    private String text;

    public Complanitbean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


}
