package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费账户信息（接口返回）
 */
public class ApsmPaymentAccountTowModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String no_opened_img;
        private String no_opened_msg;
        private AccountInfoBean account_info;
        private CurrentCityBean current_city;
        private NoArrearsInfoBean no_arrears_info;
        private ServiceInfoBean service_info;
        private List<ApsmSelectInstitutionModel.DataBean.OtherServicesBean> other_services;

        public String getNo_opened_img() {
            return no_opened_img;
        }

        public void setNo_opened_img(String no_opened_img) {
            this.no_opened_img = no_opened_img;
        }

        public String getNo_opened_msg() {
            return no_opened_msg;
        }

        public void setNo_opened_msg(String no_opened_msg) {
            this.no_opened_msg = no_opened_msg;
        }

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public CurrentCityBean getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(CurrentCityBean current_city) {
            this.current_city = current_city;
        }

        public NoArrearsInfoBean getNo_arrears_info() {
            return no_arrears_info;
        }

        public void setNo_arrears_info(NoArrearsInfoBean no_arrears_info) {
            this.no_arrears_info = no_arrears_info;
        }

        public ServiceInfoBean getService_info() {
            return service_info;
        }

        public void setService_info(ServiceInfoBean service_info) {
            this.service_info = service_info;
        }

        public List<ApsmSelectInstitutionModel.DataBean.OtherServicesBean> getOther_services() {
            return other_services;
        }

        public void setOther_services(List<ApsmSelectInstitutionModel.DataBean.OtherServicesBean> other_services) {
            this.other_services = other_services;
        }

        public static class AccountInfoBean implements Serializable {
            private String account_id;
            private String account;
            private String attr_company;
            private String attr_address;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAttr_company() {
                return attr_company;
            }

            public void setAttr_company(String attr_company) {
                this.attr_company = attr_company;
            }

            public String getAttr_address() {
                return attr_address;
            }

            public void setAttr_address(String attr_address) {
                this.attr_address = attr_address;
            }
        }

        public static class CurrentCityBean implements Serializable {
            private String region_id;
            private String region_name;

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }
        }

        public static class NoArrearsInfoBean implements Serializable {
            private String no_arrears_icon;
            private String no_arrears_msg;
            private String no_arrears_remark;
            private String use_help_url;

            public String getNo_arrears_icon() {
                return no_arrears_icon;
            }

            public void setNo_arrears_icon(String no_arrears_icon) {
                this.no_arrears_icon = no_arrears_icon;
            }

            public String getNo_arrears_msg() {
                return no_arrears_msg;
            }

            public void setNo_arrears_msg(String no_arrears_msg) {
                this.no_arrears_msg = no_arrears_msg;
            }

            public String getNo_arrears_remark() {
                return no_arrears_remark;
            }

            public void setNo_arrears_remark(String no_arrears_remark) {
                this.no_arrears_remark = no_arrears_remark;
            }

            public String getUse_help_url() {
                return use_help_url;
            }

            public void setUse_help_url(String use_help_url) {
                this.use_help_url = use_help_url;
            }
        }

        public static class ServiceInfoBean implements Serializable {
            private String type_name;
            private String type_icon2;

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_icon2() {
                return type_icon2;
            }

            public void setType_icon2(String type_icon2) {
                this.type_icon2 = type_icon2;
            }
        }
    }
}
