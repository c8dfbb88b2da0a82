/*
 * Holds the state of a report form as one mutable DataBean under a status rt and an error text.
 * For each of four photos (business, cashier, doorhead, licence), the bean keeps three Strings: an
 * image address and two ids. Alongside these it keeps a method text, an int photo_type, a message
 * flag with two texts, the chosen shop type and the list of types. Nothing here checks that a
 * photo's three fields agree or that selected_shop_type names an entry of the list, so the code
 * that fills and reads the bean must keep them in step.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Report (open store) form state: uploaded photo ids/urls, the shop types to choose from and the selected one.
 */
public class RePortInfoModel {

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

        /**
         * method is free text with no fixed set of values in this class, and it stays null until
         * set.
         */
        private String method;
        /**
         * photo_type is a primitive int and reads 0 until set, so 0 cannot be told apart from a
         * value that was never set.
         */
        private int photo_type;
        /**
         * show_message defaults to false, and the two info texts stay null until set, so code that
         * shows them when the flag is true should still guard for null.
         */
        private boolean show_message;
        private String show_message_info1;
        private String show_message_info2;
        /**
         * selected_shop_type is an int while ShopTypeListBean.id is a String, so matching the
         * choice to a list entry needs a conversion, such as Integer.parseInt("3") == 3 or
         * String.valueOf(3).equals(id). An unset selection reads 0.
         */
        private int selected_shop_type;
        /**
         * Each photo's three fields are set one by one through separate setters, so after a
         * partial update a photo can hold a new address with an old id.
         */
        private String business_img;
        private String business_img_id;
        private String business_use_img_id;
        private String cashier_img;
        private String cashier_img_id;
        private String cashier_use_img_id;
        private String doorhead_img;
        private String doorhead_img_id;
        private String doorhead_use_img_id;
        private String licence_img;
        private String licence_img_id;
        private String licence_use_img_id;
        private List<ShopTypeListBean> shop_type_list;

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public int getPhoto_type() {
            return photo_type;
        }

        public void setPhoto_type(int photo_type) {
            this.photo_type = photo_type;
        }

        public boolean isShow_message() {
            return show_message;
        }

        public void setShow_message(boolean show_message) {
            this.show_message = show_message;
        }

        public String getShow_message_info1() {
            return show_message_info1;
        }

        public void setShow_message_info1(String show_message_info1) {
            this.show_message_info1 = show_message_info1;
        }

        public String getShow_message_info2() {
            return show_message_info2;
        }

        public void setShow_message_info2(String show_message_info2) {
            this.show_message_info2 = show_message_info2;
        }

        public int getSelected_shop_type() {
            return selected_shop_type;
        }

        public void setSelected_shop_type(int selected_shop_type) {
            this.selected_shop_type = selected_shop_type;
        }

        public String getBusiness_img() {
            return business_img;
        }

        public void setBusiness_img(String business_img) {
            this.business_img = business_img;
        }

        public String getBusiness_img_id() {
            return business_img_id;
        }

        public void setBusiness_img_id(String business_img_id) {
            this.business_img_id = business_img_id;
        }

        public String getBusiness_use_img_id() {
            return business_use_img_id;
        }

        public void setBusiness_use_img_id(String business_use_img_id) {
            this.business_use_img_id = business_use_img_id;
        }

        public String getCashier_img() {
            return cashier_img;
        }

        public void setCashier_img(String cashier_img) {
            this.cashier_img = cashier_img;
        }

        public String getCashier_img_id() {
            return cashier_img_id;
        }

        public void setCashier_img_id(String cashier_img_id) {
            this.cashier_img_id = cashier_img_id;
        }

        public String getCashier_use_img_id() {
            return cashier_use_img_id;
        }

        public void setCashier_use_img_id(String cashier_use_img_id) {
            this.cashier_use_img_id = cashier_use_img_id;
        }

        public String getDoorhead_img() {
            return doorhead_img;
        }

        public void setDoorhead_img(String doorhead_img) {
            this.doorhead_img = doorhead_img;
        }

        public String getDoorhead_img_id() {
            return doorhead_img_id;
        }

        public void setDoorhead_img_id(String doorhead_img_id) {
            this.doorhead_img_id = doorhead_img_id;
        }

        public String getDoorhead_use_img_id() {
            return doorhead_use_img_id;
        }

        public void setDoorhead_use_img_id(String doorhead_use_img_id) {
            this.doorhead_use_img_id = doorhead_use_img_id;
        }

        public String getLicence_img() {
            return licence_img;
        }

        public void setLicence_img(String licence_img) {
            this.licence_img = licence_img;
        }

        public String getLicence_img_id() {
            return licence_img_id;
        }

        public void setLicence_img_id(String licence_img_id) {
            this.licence_img_id = licence_img_id;
        }

        public String getLicence_use_img_id() {
            return licence_use_img_id;
        }

        public void setLicence_use_img_id(String licence_use_img_id) {
            this.licence_use_img_id = licence_use_img_id;
        }

        /**
         * Returns the stored list itself, or null when unset, so changes made through it change
         * this bean.
         */
        public List<ShopTypeListBean> getShop_type_list() {
            return shop_type_list;
        }

        public void setShop_type_list(List<ShopTypeListBean> shop_type_list) {
            this.shop_type_list = shop_type_list;
        }

        /**
         * One selectable shop type, with id and name both as text. The list keeps entries in the
         * order given, and nothing here prevents duplicate ids.
         */
        public static class ShopTypeListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

        }
    }
}
