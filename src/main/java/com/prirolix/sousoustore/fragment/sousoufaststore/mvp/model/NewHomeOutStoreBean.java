/*
 * Carries one store's display fields as public mutable fields with no accessors or checks, so
 * callers read and write them directly; unset references stay null and is_open stays false.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class NewHomeOutStoreBean implements Serializable {
    public String avatar;
    public String name;
    public String store_desc;
    public String distance;
    public String store_address;
    public String store_status;
    public String is_dummy;
    public String store_coupon;
    public List<String> subtraction_message;
    public boolean is_open;
    public String store_id;
    public String status_desc;
    public String mobile;
    public String driver_id;
    public String least_price;
    public String order_num;
}
