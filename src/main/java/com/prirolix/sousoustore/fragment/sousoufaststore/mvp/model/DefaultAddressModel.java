/*
 * Carries a nested structure: the outer object holds one DataBean, which holds a store name, a
 * freight string and one AddrInfoBean with address, name, mobile and aid strings. Each level can
 * be null on its own, so reading the address means checking getData() and then getAddr_info().
 * Every nested class implements Serializable because each is held as an instance field, and
 * serializing the outer object walks the whole chain.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class DefaultAddressModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private DataBean.AddrInfoBean addr_info;
        private String store_name;
        /**
         * Freight is stored as text with no parsing; a caller converting it to a number must
         * handle null or non-numeric values.
         */
        private String freight;

        public DataBean.AddrInfoBean getAddr_info() {
            return addr_info;
        }

        public void setAddr_info(DataBean.AddrInfoBean addr_info) {
            this.addr_info = addr_info;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public static class AddrInfoBean implements Serializable {
            private String address;
            private String name;
            private String mobile;
            private String aid;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

        }

    }
}
