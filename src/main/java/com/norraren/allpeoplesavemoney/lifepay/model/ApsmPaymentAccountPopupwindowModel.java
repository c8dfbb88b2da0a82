/*
 * A plain Serializable triple of a field key, an option field and an option value, built either
 * empty or from all three strings.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;

public class ApsmPaymentAccountPopupwindowModel implements Serializable{

    private String field_key;
    private String option_field;
    private String option_value;

    /**
     * Leaves all three fields null until the setters run.
     */
    public ApsmPaymentAccountPopupwindowModel() {
    }

    public ApsmPaymentAccountPopupwindowModel(String field_key, String option_field, String option_value) {
        this.field_key = field_key;
        this.option_field = option_field;
        this.option_value = option_value;
    }

    public String getField_key() {
        return field_key;
    }

    public void setField_key(String field_key) {
        this.field_key = field_key;
    }

    public String getOption_field() {
        return option_field;
    }

    public void setOption_field(String option_field) {
        this.option_field = option_field;
    }

    public String getOption_value() {
        return option_value;
    }

    public void setOption_value(String option_value) {
        this.option_value = option_value;
    }

    @Override
    public String toString() {
        // Prints every field in single quotes; a null field shows as 'null' inside the quotes, so
        // it can't be told apart from the text null.
        return "ApsmPaymentAccountPopupwindowModel{" +
                "field_key='" + field_key + '\'' +
                ", option_field='" + option_field + '\'' +
                ", option_value='" + option_value + '\'' +
                '}';
    }
}
