/*
 * Describes the data for the payment-institution screen: display flags and help URLs, the user's
 * account, the current city, a no-arrears notice, the chosen service type, other services, and a
 * list of institutions. Each institution carries a configuration of input and display fields. It
 * is a tree of plain Serializable beans with no logic. Every leaf is a String, including flags and
 * lengths, so a reader converts and null-checks values itself. ApsmSelectCityModel reuses
 * CurrentCityBean, and ApsmPaymentAccountTowModel extends this class, so changes here reach both.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 缴费机构列表及账户输入项（接口返回）
 */
public class ApsmSelectInstitutionModel implements Serializable {
    /**
     * The root holds only this data object; when it was never set, every getter chain from here
     * must stop at the null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The selection value is a plain String with no fixed set of values here, so a reader
         * compares it as text and handles null.
         */
        private String selection;
        /**
         * The three show_ flags are Strings, not booleans, and nothing here maps them to true or
         * false. Each check must compare text, for example against whatever value the source sends
         * for "show", and treat null as a separate case rather than as false.
         */
        private String show_no_account;
        private String show_no_arrears;
        private String show_other_services;
        /**
         * The image and message for the not-opened state are independent Strings; either may be
         * set without the other.
         */
        private String no_opened_img;
        private String no_opened_msg;
        /**
         * These three URLs are stored exactly as given, with no checks or encoding. A use_help_url
         * also exists inside NoArrearsInfoBean as a separate field, so the two may hold different
         * values.
         */
        private String use_help_url;
        private String input_help_url;
        private String payment_agreement_url;
        /**
         * Each nested object is null when never set. A chain such as
         * getAccount_info().getAccount() must check the outer object first or it throws a
         * NullPointerException.
         */
        private AccountInfoBean account_info;
        private CurrentCityBean current_city;
        private NoArrearsInfoBean no_arrears_info;
        private ServiceInfoBean service_info;
        /**
         * other_services and service_list are separate lists of different bean types. Either may
         * be null or empty, independently of the show_other_services flag, which this class never
         * checks against the list.
         */
        private List<OtherServicesBean> other_services;
        private List<ServiceListBean> service_list;

        public String getSelection() {
            return selection;
        }

        public void setSelection(String selection) {
            this.selection = selection;
        }

        public String getShow_no_account() {
            return show_no_account;
        }

        public void setShow_no_account(String show_no_account) {
            this.show_no_account = show_no_account;
        }

        public String getShow_no_arrears() {
            return show_no_arrears;
        }

        public void setShow_no_arrears(String show_no_arrears) {
            this.show_no_arrears = show_no_arrears;
        }

        public String getShow_other_services() {
            return show_other_services;
        }

        public void setShow_other_services(String show_other_services) {
            this.show_other_services = show_other_services;
        }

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

        public String getUse_help_url() {
            return use_help_url;
        }

        public void setUse_help_url(String use_help_url) {
            this.use_help_url = use_help_url;
        }

        public String getInput_help_url() {
            return input_help_url;
        }

        public void setInput_help_url(String input_help_url) {
            this.input_help_url = input_help_url;
        }

        public String getPayment_agreement_url() {
            return payment_agreement_url;
        }

        public void setPayment_agreement_url(String payment_agreement_url) {
            this.payment_agreement_url = payment_agreement_url;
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

        public List<OtherServicesBean> getOther_services() {
            return other_services;
        }

        public void setOther_services(List<OtherServicesBean> other_services) {
            this.other_services = other_services;
        }

        public List<ServiceListBean> getService_list() {
            return service_list;
        }

        public void setService_list(List<ServiceListBean> service_list) {
            this.service_list = service_list;
        }

        /**
         * Holds the user's account: an id, the account text, and the company and address attached
         * to it, as four independent Strings.
         */
        public static class AccountInfoBean implements Serializable {
            /**
             * The id and the visible account are separate values; updating one here does not touch
             * the other.
             */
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

        /**
         * ApsmSelectCityModel's CurrentCityBean extends this type, so adding, renaming or removing
         * a field here changes that model too.
         */
        public static class CurrentCityBean implements Serializable {
            /**
             * The region id is a String, so comparing two cities means comparing text, with null
             * handled by the reader.
             */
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

        /**
         * Holds what is shown when there is no arrears: an icon, a message, a remark and its own
         * help URL. All four are Strings set independently.
         */
        public static class NoArrearsInfoBean implements Serializable {
            private String no_arrears_icon;
            private String no_arrears_msg;
            private String no_arrears_remark;
            /**
             * This URL is separate from the data object's use_help_url of the same name; neither
             * falls back to the other here.
             */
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

        /**
         * Holds the chosen service type's name and an icon in type_icon2. OtherServicesBean names
         * its icon type_icon, so the two beans are not interchangeable even where their names
         * match.
         */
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

        /**
         * One entry of the other-services list: a type id, name, icon and a self_module value, all
         * Strings.
         */
        public static class OtherServicesBean implements Serializable {
            /**
             * The type id is a String; the same name appears in ServiceCfgBean, and any matching
             * between the two must compare text.
             */
            private String type_id;
            private String type_name;
            private String type_icon;
            /**
             * self_module is held as text with no meaning assigned here; a reader branching on it
             * compares the String and handles null.
             */
            private String self_module;

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_icon() {
                return type_icon;
            }

            public void setType_icon(String type_icon) {
                this.type_icon = type_icon;
            }

            public String getSelf_module() {
                return self_module;
            }

            public void setSelf_module(String self_module) {
                this.self_module = self_module;
            }
        }

        /**
         * One institution in the service list: its id, name and category, plus an attribute object
         * holding its form configuration. The attribute is null when never set.
         */
        public static class ServiceListBean implements Serializable {
            private String service_id;
            private String service_name;
            /**
             * The category is a String with no fixed values in this class.
             */
            private String service_category;
            private AttributeBean attribute;

            public String getService_id() {
                return service_id;
            }

            public void setService_id(String service_id) {
                this.service_id = service_id;
            }

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            public String getService_category() {
                return service_category;
            }

            public void setService_category(String service_category) {
                this.service_category = service_category;
            }

            public AttributeBean getAttribute() {
                return attribute;
            }

            public void setAttribute(AttributeBean attribute) {
                this.attribute = attribute;
            }

            /**
             * Groups one institution's configuration: a service config with a type id, the input
             * fields the user fills and the fields only shown. Each of the three may be null
             * independently.
             */
            public static class AttributeBean implements Serializable {
                private ServiceCfgBean service_cfg;
                /**
                 * Input and show fields are separate lists in their given order; nothing here
                 * sorts them or checks that their counts match.
                 */
                private List<InputFieldsBean> input_fields;
                private List<ShowFieldsBean> show_fields;

                public ServiceCfgBean getService_cfg() {
                    return service_cfg;
                }

                public void setService_cfg(ServiceCfgBean service_cfg) {
                    this.service_cfg = service_cfg;
                }

                public List<InputFieldsBean> getInput_fields() {
                    return input_fields;
                }

                public void setInput_fields(List<InputFieldsBean> input_fields) {
                    this.input_fields = input_fields;
                }

                public List<ShowFieldsBean> getShow_fields() {
                    return show_fields;
                }

                public void setShow_fields(List<ShowFieldsBean> show_fields) {
                    this.show_fields = show_fields;
                }

                /**
                 * Wraps only a type id as a String; it adds no other configuration.
                 */
                public static class ServiceCfgBean implements Serializable {
                    private String type_id;

                    public String getType_id() {
                        return type_id;
                    }

                    public void setType_id(String type_id) {
                        this.type_id = type_id;
                    }
                }

                /**
                 * Describes one input field: its type, name, description, hidden flag, kind,
                 * maximum length, the key and value to send, a written value and, for list boxes,
                 * the options.
                 */
                public static class InputFieldsBean implements Serializable {
                    private String type;
                    private String field_name;
                    private String field_description;
                    /**
                     * The hidden flag is a String, not a boolean, so a check compares text and
                     * must decide how to treat null.
                     */
                    private String field_is_hidden;
                    private String filed_type;
                    /**
                     * The maximum length is held as text, so enforcing it needs a parse, for
                     * example "11" to 11, plus handling of null or non-numeric values.
                     */
                    private String filed_max_length;
                    /**
                     * The send key and send value are a pair kept apart from field_write_value;
                     * this bean does not link or copy between them.
                     */
                    private String field_send_key;
                    private String field_send_value;
                    private String field_write_value;
                    /**
                     * Null when never set. Each option pairs an option_field with an option_value,
                     * and the list keeps its given order.
                     */
                    private List<FieldListBoxOptionsBean> field_list_box_options;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getField_name() {
                        return field_name;
                    }

                    public void setField_name(String field_name) {
                        this.field_name = field_name;
                    }

                    public String getField_description() {
                        return field_description;
                    }

                    public void setField_description(String field_description) {
                        this.field_description = field_description;
                    }

                    public String getField_is_hidden() {
                        return field_is_hidden;
                    }

                    public void setField_is_hidden(String field_is_hidden) {
                        this.field_is_hidden = field_is_hidden;
                    }

                    public String getFiled_type() {
                        return filed_type;
                    }

                    public void setFiled_type(String filed_type) {
                        this.filed_type = filed_type;
                    }

                    public String getFiled_max_length() {
                        return filed_max_length;
                    }

                    public void setFiled_max_length(String filed_max_length) {
                        this.filed_max_length = filed_max_length;
                    }

                    public String getField_send_key() {
                        return field_send_key;
                    }

                    public void setField_send_key(String field_send_key) {
                        this.field_send_key = field_send_key;
                    }

                    public String getField_send_value() {
                        return field_send_value;
                    }

                    public void setField_send_value(String field_send_value) {
                        this.field_send_value = field_send_value;
                    }

                    public String getField_write_value() {
                        return field_write_value;
                    }

                    public void setField_write_value(String field_write_value) {
                        this.field_write_value = field_write_value;
                    }

                    public List<FieldListBoxOptionsBean> getField_list_box_options() {
                        return field_list_box_options;
                    }

                    public void setField_list_box_options(List<FieldListBoxOptionsBean> field_list_box_options) {
                        this.field_list_box_options = field_list_box_options;
                    }

                    /**
                     * A single list-box choice held as two independent Strings; nothing here
                     * enforces unique fields or values.
                     */
                    public static class FieldListBoxOptionsBean implements Serializable {
                        private String option_field;
                        private String option_value;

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
                    }
                }

                /**
                 * One display-only field: a type plus a show_field and show_value pair, all
                 * Strings set independently.
                 */
                public static class ShowFieldsBean implements Serializable {
                    private String type;
                    private String show_field;
                    /**
                     * The value is shown as received; this bean applies no formatting, units or
                     * null default.
                     */
                    private String show_value;

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getShow_field() {
                        return show_field;
                    }

                    public void setShow_field(String show_field) {
                        this.show_field = show_field;
                    }

                    public String getShow_value() {
                        return show_value;
                    }

                    public void setShow_value(String show_value) {
                        this.show_value = show_value;
                    }
                }
            }
        }
    }
}
