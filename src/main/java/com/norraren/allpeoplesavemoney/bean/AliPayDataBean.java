/*
 * Serializable holder for one string, aLiPayParmas, with a plain getter and setter and no other
 * logic.
 */
package com.norraren.allpeoplesavemoney.bean;

import java.io.Serializable;

public class AliPayDataBean implements Serializable {

    private String aLiPayParmas;

    public String getaLiPayParmas() {
        return aLiPayParmas;
    }

    public void setaLiPayParmas(String aLiPayParmas) {
        this.aLiPayParmas = aLiPayParmas;
    }
}
