/*
 * Models the confirm-order response for buying cards: the common int status, error string and two
 * double timing fields, and a data object with card details, pricing text, a minimum count and a
 * default address. Every value in the data tree is a string, so the reader parses the numbers and
 * decides what empty values mean. Like the other beans, each class is mutable and Serializable
 * with no validation.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;

/**
 * 购卡确认订单页的数据返回。
 */
public class SmConfirmAnOrderModel implements Serializable {

    private int rt;
    private String error;
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set.
     */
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

    public double get_enter_time() {
        return _enter_time;
    }

    public void set_enter_time(double _enter_time) {
        this._enter_time = _enter_time;
    }

    public double get_quit_time() {
        return _quit_time;
    }

    public void set_quit_time(double _quit_time) {
        this._quit_time = _quit_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * card_price、buy_card_freight_fee、min_num 都是数字文本，页面自行解析后计算总价。
     */
    public static class DataBean implements Serializable {

        /**
         * Flag kept as text; compare constant-first so a null value does not throw.
         */
        private String is_exist;
        /**
         * Double.parseDouble("5.00") gives 5.0, while new BigDecimal("5.00") keeps a scale of 2,
         * which matters when the result is shown as money; both throw NumberFormatException on
         * empty text.
         */
        private String buy_card_freight_fee;
        /**
         * Integer.parseInt("2") gives 2 but "2.0" throws NumberFormatException, so the exact text
         * format matters here.
         */
        private String min_num;
        /**
         * Image address and title are shown as given; nothing here checks them.
         */
        private String card_img;
        private String card_title;
        private String card_price;
        /**
         * Can be null even when data is set, so check it before reading its fields.
         */
        private DefaultAddressBean default_address;

        public String getIs_exist() {
            return is_exist;
        }

        public void setIs_exist(String is_exist) {
            this.is_exist = is_exist;
        }

        public String getBuy_card_freight_fee() {
            return buy_card_freight_fee;
        }

        public void setBuy_card_freight_fee(String buy_card_freight_fee) {
            this.buy_card_freight_fee = buy_card_freight_fee;
        }

        public String getMin_num() {
            return min_num;
        }

        public void setMin_num(String min_num) {
            this.min_num = min_num;
        }

        public String getCard_img() {
            return card_img;
        }

        public void setCard_img(String card_img) {
            this.card_img = card_img;
        }

        public String getCard_title() {
            return card_title;
        }

        public void setCard_title(String card_title) {
            this.card_title = card_title;
        }

        public String getCard_price() {
            return card_price;
        }

        public void setCard_price(String card_price) {
            this.card_price = card_price;
        }

        public DefaultAddressBean getDefault_address() {
            return default_address;
        }

        public void setDefault_address(DefaultAddressBean default_address) {
            this.default_address = default_address;
        }

        /**
         * 默认收货地址；address_id 为空表示还没有地址。
         */
        public static class DefaultAddressBean implements Serializable {

            /**
             * A no-address check has to cover null as well as empty text, such as id == null ||
             * id.isEmpty().
             */
            private String address_id;
            private String consignee_name;
            private String consignee_mobile;
            /**
             * One detail string; unlike the address list entries there are no separate region
             * fields.
             */
            private String address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getConsignee_name() {
                return consignee_name;
            }

            public void setConsignee_name(String consignee_name) {
                this.consignee_name = consignee_name;
            }

            public String getConsignee_mobile() {
                return consignee_mobile;
            }

            public void setConsignee_mobile(String consignee_mobile) {
                this.consignee_mobile = consignee_mobile;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
