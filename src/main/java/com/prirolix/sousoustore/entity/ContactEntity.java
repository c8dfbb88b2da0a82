/*
 * Serializable holder for one contact's name and number, with a sortLetters string and a boolean
 * flag; every field is read and written only through its getter and setter. The empty constructor
 * leaves the strings null and the flag false, so callers must fill each field before reading it.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class ContactEntity implements Serializable {
    private String contact_name;
    private String contact_number;
    private String sortLetters;
    private boolean flag;

    public ContactEntity() {
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_number() {
        return contact_number;
    }

    public void setContact_number(String contact_number) {
        this.contact_number = contact_number;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }


}
