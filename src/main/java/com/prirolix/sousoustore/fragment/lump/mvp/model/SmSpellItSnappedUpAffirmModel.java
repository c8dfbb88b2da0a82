/*
 * Holds the order confirmation reply: rt and error, then one DataBean with the address flag,
 * freight, order type, order id, total fee and a nested AddrInfoBean. Every value is a string, and
 * the classes only store and return them. addr_info is a separate object that may be null, and
 * nothing here ties it to is_have_addr.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.model;

/**
 * Order confirmation defaults: the default address (is_have_addr "1" when there is one), freight as decimal text and order_type ("1" = post or pick up).
 */
public class SmSpellItSnappedUpAffirmModel {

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
         * is_have_addr is text that readers compare as a string. They should still guard addr_info
         * against null, because the two are set independently.
         */
        private String is_have_addr;
        /**
         * freight and total_fee are text, so "8.00" + "20.50" would join into "8.0020.50". Parse
         * both before any sum.
         */
        private String freight;
        private String order_type;
        private String order_id;
        private String total_fee;
        private AddrInfoBean addr_info;

        public String getIs_have_addr() {
            return is_have_addr;
        }

        public void setIs_have_addr(String is_have_addr) {
            this.is_have_addr = is_have_addr;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public AddrInfoBean getAddr_info() {
            return addr_info;
        }

        public void setAddr_info(AddrInfoBean addr_info) {
            this.addr_info = addr_info;
        }

        /**
         * The default address: aid identifies it, and name, mobile and address are display text.
         * All of them stay null when the reply has no address.
         */
        public static class AddrInfoBean {

            private String aid;
            private String name;
            private String mobile;
            private String address;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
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
