/*
 * Holds one parsed result for a life-payment home screen as a tree of plain data holders with no
 * logic of their own. The top level carries a status code, an error message, three timing numbers
 * and one DataBean payload. The payload carries page text and images, share details, the current
 * region, a list of accounts, a list of banners and a list of payment types. Accounts carry
 * form-field descriptors with option lists, and payment types carry an open check that lists
 * services, each with a config, input fields and display fields. Every member is a private field
 * with a get/set pair, so the only state shared is whatever objects and lists are handed in
 * through the setters.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope object; it does not implement Serializable, unlike its DataBean payload, so standard
 * Java serialization can write the payload on its own but not this wrapper. A fresh instance has
 * rt 0, all three times 0.0 and error and data null until the setters run.
 */
public class LifePayCostHomeModle {

    /**
     * Nothing in this class interprets rt; a new instance reports 0 before setRt is called, so a
     * caller cannot tell an unset code from an explicit 0 by reading it.
     */
    private int rt;
    /**
     * Stays null until setError stores a value; no setter here checks or trims its argument, so an
     * empty string and null are kept as different values.
     */
    private String error;
    /**
     * The three timing values are doubles, so fractional numbers survive as set; the two
     * underscore-prefixed fields keep that prefix in their accessor names, giving get_enter_time
     * and get_quit_time.
     */
    private double _enter_time;
    private double _quit_time;
    /**
     * Nothing here computes exe_time from the enter and quit times; each of the three is set on
     * its own, so callers that need them to agree must keep them consistent themselves.
     */
    private double exe_time;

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

    /**
     * Any code that finds accessors by name must use this exact spelling with the underscore; it
     * does not follow the camel-case pattern used by getRt or getError.
     */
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

    public double getExe_time() {
        return exe_time;
    }

    public void setExe_time(double exe_time) {
        this.exe_time = exe_time;
    }

    /**
     * Declared after the timing accessors, which does not affect behaviour; it is null until
     * setData runs, so readers must check it before drilling into the nested lists, or they get a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, with no copy and no null check; later changes made through
     * the caller's reference show up in this object too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The payload of the response. No serialVersionUID is declared, so the JVM derives one from
     * the class shape; adding or removing a field changes it, and bytes written before the change
     * then fail to read back with InvalidClassException. Standard serialization also walks every
     * non-transient field, so the share, city, banner and payment-type members must be
     * serializable or null when a DataBean is written.
     */
    public static class DataBean implements Serializable {

        private String home_title;
        private String img_guide;
        private String msg_add_payent;
        /**
         * ShareInfoBean does not implement Serializable, so this field must be null whenever a
         * DataBean goes through standard Java serialization, or writing fails with
         * NotSerializableException.
         */
        private ShareInfoBean share_info;
        /**
         * Like share_info, CurrentCityBean is not Serializable, so the same null-at-serialization
         * rule applies to this field.
         */
        private CurrentCityBean current_city;
        /**
         * Null and an empty list are different states here: null means setList_account was never
         * called or was given null, so a loop over the getter needs a null check first.
         */
        private List<ListAccountBean> list_account;
        private List<ListBannerBean> list_banner;
        /**
         * The field and both accessors use the spelling paymemt, and the three must stay in step,
         * because code that binds by name sees only that spelling.
         */
        private List<PaymemtTypeBean> paymemt_type;

        public CurrentCityBean getCurrent_city() {
            return current_city;
        }

        public void setCurrent_city(CurrentCityBean current_city) {
            this.current_city = current_city;
        }

        public String getHome_title() {
            return home_title;
        }

        public void setHome_title(String home_title) {
            this.home_title = home_title;
        }

        public String getImg_guide() {
            return img_guide;
        }

        public void setImg_guide(String img_guide) {
            this.img_guide = img_guide;
        }


        public String getMsg_add_payent() {
            return msg_add_payent;
        }

        public void setMsg_add_payent(String msg_add_payent) {
            this.msg_add_payent = msg_add_payent;
        }

        public ShareInfoBean getShare_info() {
            return share_info;
        }

        public void setShare_info(ShareInfoBean share_info) {
            this.share_info = share_info;
        }



        /**
         * Returns the stored list itself; adding to or removing from the result changes this
         * bean's contents directly.
         */
        public List<ListAccountBean> getList_account() {
            return list_account;
        }

        /**
         * Keeps the caller's list instance, so the bean and the caller share it; passing the same
         * list to two beans makes both see every later edit.
         */
        public void setList_account(List<ListAccountBean> list_account) {
            this.list_account = list_account;
        }

        public List<ListBannerBean> getList_banner() {
            return list_banner;
        }

        public void setList_banner(List<ListBannerBean> list_banner) {
            this.list_banner = list_banner;
        }

        public List<PaymemtTypeBean> getPaymemt_type() {
            return paymemt_type;
        }

        public void setPaymemt_type(List<PaymemtTypeBean> paymemt_type) {
            this.paymemt_type = paymemt_type;
        }

        /**
         * Four text values grouped for sharing; the class adds no checks, so any of them may be
         * null or empty when a caller reads them.
         */
        public  static class ShareInfoBean {

            private String share_img;
            private String share_url;
            private String share_desc;
            private String share_title;

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }
        }

        /**
         * Both members are text, so region_id values compare as strings: "1" and "01" are not
         * equal under String.equals even though they parse to the same number.
         */
        public  static class CurrentCityBean {

            private String region_name;
            private String region_id;

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }
        }

        /**
         * One account entry. It and its nested types implement Serializable, so a list of them can
         * be written with standard serialization as long as the list instance is serializable too.
         * No serialVersionUID is declared, so the derived id changes whenever fields are added or
         * removed.
         */
        public static class ListAccountBean implements Serializable{

            private String account;
            private String account_id;
            private String account_msg;
            private String account_type;
            /**
             * The field sits apart from the rest of the declarations; field placement in the
             * source does not change how Java stores or accesses it.
             */
            private String service_category;

            public String getService_category() {
                return service_category;
            }

            public void setService_category(String service_category) {
                this.service_category = service_category;
            }

            private String service_id;
            private String service_type;
            /**
             * Held as text rather than boolean, so a flag test must compare strings;
             * Boolean.parseBoolean returns true only for "true" in any letter case, and false for
             * everything else, including null.
             */
            private String show_elastic_frame;
            private String account_type_icon;
            private String account_type_icon2;
            private String account_type_name;
            /**
             * Stored as text; Integer.parseInt on it throws NumberFormatException for null, for an
             * empty string and for values such as "3.0", so parsing needs a guard.
             */
            private String request_times;
            private String income_msg;

            /**
             * Typed list of field descriptors for this account; like the other lists it is stored
             * and returned by reference, and is null until set.
             */
            private List<ElasticFrameAttributeBean> elastic_frame_attribute;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getAccount_msg() {
                return account_msg;
            }

            public void setAccount_msg(String account_msg) {
                this.account_msg = account_msg;
            }

            public String getAccount_type() {
                return account_type;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }


            public String getService_id() {
                return service_id;
            }

            public void setService_id(String service_id) {
                this.service_id = service_id;
            }

            public String getService_type() {
                return service_type;
            }

            public void setService_type(String service_type) {
                this.service_type = service_type;
            }

            public String getShow_elastic_frame() {
                return show_elastic_frame;
            }

            public void setShow_elastic_frame(String show_elastic_frame) {
                this.show_elastic_frame = show_elastic_frame;
            }

            public String getAccount_type_icon() {
                return account_type_icon;
            }

            public void setAccount_type_icon(String account_type_icon) {
                this.account_type_icon = account_type_icon;
            }

            public String getAccount_type_icon2() {
                return account_type_icon2;
            }

            public void setAccount_type_icon2(String account_type_icon2) {
                this.account_type_icon2 = account_type_icon2;
            }

            public String getAccount_type_name() {
                return account_type_name;
            }

            public void setAccount_type_name(String account_type_name) {
                this.account_type_name = account_type_name;
            }

            public String getRequest_times() {
                return request_times;
            }

            public void setRequest_times(String request_times) {
                this.request_times = request_times;
            }

            public String getIncome_msg() {
                return income_msg;
            }

            public void setIncome_msg(String income_msg) {
                this.income_msg = income_msg;
            }

            public List<ElasticFrameAttributeBean> getElastic_frame_attribute() {
                return elastic_frame_attribute;
            }

            public void setElastic_frame_attribute(List<ElasticFrameAttributeBean> elastic_frame_attribute) {
                this.elastic_frame_attribute = elastic_frame_attribute;
            }

            /**
             * Describes one input field tied to an account: its label, length limits, keys and
             * values to send, whether it is hidden, its kind and an optional list of choices.
             * Serializable with a derived serialVersionUID, so its stored form changes whenever
             * its fields change.
             */
            public static class ElasticFrameAttributeBean  implements  Serializable{

                private String field_name;
                private String field_description;
                private String field_send_key;
                /**
                 * Both length limits are text, so they must be parsed before comparing: as
                 * strings, "9".compareTo("11") is positive, which would put a limit of 9 above a
                 * limit of 11.
                 */
                private String filed_max_length;
                private String filed_min_length;
                /**
                 * field_send_value and field_write_value are separate fields with separate
                 * setters; nothing here copies one into the other or keeps them equal.
                 */
                private String field_send_value;
                private String field_is_hidden;
                private String field_write_value;
                /**
                 * This bean has both filed_type and type; the class does not relate them, so each
                 * holds only what was set into it.
                 */
                private String filed_type;
                private String type;
                /**
                 * Unlike the untyped option list in InputFieldsBean, this one is typed, so
                 * elements can be read as FieldListBoxOptionsBean without a cast.
                 */
                private List<FieldListBoxOptionsBean> field_list_box_options;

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

                public String getField_send_key() {
                    return field_send_key;
                }

                public void setField_send_key(String field_send_key) {
                    this.field_send_key = field_send_key;
                }

                public String getFiled_max_length() {
                    return filed_max_length;
                }

                public void setFiled_max_length(String filed_max_length) {
                    this.filed_max_length = filed_max_length;
                }

                public String getFiled_min_length() {
                    return filed_min_length;
                }

                public void setFiled_min_length(String filed_min_length) {
                    this.filed_min_length = filed_min_length;
                }

                public String getField_send_value() {
                    return field_send_value;
                }

                public void setField_send_value(String field_send_value) {
                    this.field_send_value = field_send_value;
                }

                public String getField_is_hidden() {
                    return field_is_hidden;
                }

                public void setField_is_hidden(String field_is_hidden) {
                    this.field_is_hidden = field_is_hidden;
                }

                public String getField_write_value() {
                    return field_write_value;
                }

                public void setField_write_value(String field_write_value) {
                    this.field_write_value = field_write_value;
                }

                public String getFiled_type() {
                    return filed_type;
                }

                public void setFiled_type(String filed_type) {
                    this.filed_type = filed_type;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public List<FieldListBoxOptionsBean> getField_list_box_options() {
                    return field_list_box_options;
                }

                public void setField_list_box_options(List<FieldListBoxOptionsBean> field_list_box_options) {
                    this.field_list_box_options = field_list_box_options;
                }

                /**
                 * A single choice for a list-box field, held as a pair of strings; Serializable
                 * with a derived serialVersionUID, like its enclosing types.
                 */
                public static class FieldListBoxOptionsBean implements Serializable{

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
        }

        /**
         * One banner entry with a nested RecomInfoBean. It is not Serializable, so a DataBean
         * holding a non-null banner list fails standard serialization with
         * NotSerializableException.
         */
        public static class ListBannerBean {

            private String work_type;
            private String qrcode_show_type;
            /**
             * Null unless set; callers reading recommendation details must check it first.
             */
            private RecomInfoBean recom_info;
            private String goods_id;
            private String banner_url;
            private String banner_img;
            /**
             * Sort key held as text; sorting banners by this string puts "10" before "2", so
             * numeric ordering requires parsing each value, which fails on null or non-numeric
             * text.
             */
            private String banner_sort;
            private String goods_type;
            private String act_id;
            private String app_params;
            private String appid;
            private String banner_type;
            private String icon_description;
            private String banner_ext;
            /**
             * Height and width are text; an aspect ratio needs both parsed first, for example
             * "300" and "600" give 300.0 / 600.0 = 0.5, and a zero width would give Infinity with
             * double division.
             */
            private String img_high;
            private String img_width;
            /**
             * Separate from the path field inside RecomInfoBean; setting one never touches the
             * other.
             */
            private String path;
            private String banner_id;
            private String relate_id;
            private String super_script;
            private String banner_title;

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getQrcode_show_type() {
                return qrcode_show_type;
            }

            public void setQrcode_show_type(String qrcode_show_type) {
                this.qrcode_show_type = qrcode_show_type;
            }

            public RecomInfoBean getRecom_info() {
                return recom_info;
            }

            public void setRecom_info(RecomInfoBean recom_info) {
                this.recom_info = recom_info;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getBanner_sort() {
                return banner_sort;
            }

            public void setBanner_sort(String banner_sort) {
                this.banner_sort = banner_sort;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getApp_params() {
                return app_params;
            }

            public void setApp_params(String app_params) {
                this.app_params = app_params;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getIcon_description() {
                return icon_description;
            }

            public void setIcon_description(String icon_description) {
                this.icon_description = icon_description;
            }

            public String getBanner_ext() {
                return banner_ext;
            }

            public void setBanner_ext(String banner_ext) {
                this.banner_ext = banner_ext;
            }

            public String getImg_high() {
                return img_high;
            }

            public void setImg_high(String img_high) {
                this.img_high = img_high;
            }

            public String getImg_width() {
                return img_width;
            }

            public void setImg_width(String img_width) {
                this.img_width = img_width;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getRelate_id() {
                return relate_id;
            }

            public void setRelate_id(String relate_id) {
                this.relate_id = relate_id;
            }

            public String getSuper_script() {
                return super_script;
            }

            public void setSuper_script(String super_script) {
                this.super_script = super_script;
            }

            public String getBanner_title() {
                return banner_title;
            }

            public void setBanner_title(String banner_title) {
                this.banner_title = banner_title;
            }

            /**
             * Recommendation details attached to a banner; every member is text, including ids and
             * flag-like values, and none is validated on set.
             */
            public static class RecomInfoBean {

                private String tag_url;
                private String path;
                /**
                 * is_login and is_open_lite are text flags, so callers must compare strings rather
                 * than test booleans; a null value makes String.equals calls on it throw
                 * NullPointerException.
                 */
                private String is_login;
                private String lite_copywriting;
                /**
                 * liteName and userName use camel case while the other fields use underscores;
                 * code that binds by field name must match each spelling exactly.
                 */
                private String liteName;
                private String is_open_lite;
                private String type;
                private String userName;
                private String active_img;
                private String third_item;
                private String program_type;
                private String recom_name;
                private String jump_link;
                private String store_type_id;
                private String template_store_id;
                private String third_industry;

                public String getTag_url() {
                    return tag_url;
                }

                public void setTag_url(String tag_url) {
                    this.tag_url = tag_url;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getIs_login() {
                    return is_login;
                }

                public void setIs_login(String is_login) {
                    this.is_login = is_login;
                }

                public String getLite_copywriting() {
                    return lite_copywriting;
                }

                public void setLite_copywriting(String lite_copywriting) {
                    this.lite_copywriting = lite_copywriting;
                }

                public String getLiteName() {
                    return liteName;
                }

                public void setLiteName(String liteName) {
                    this.liteName = liteName;
                }

                public String getIs_open_lite() {
                    return is_open_lite;
                }

                public void setIs_open_lite(String is_open_lite) {
                    this.is_open_lite = is_open_lite;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getActive_img() {
                    return active_img;
                }

                public void setActive_img(String active_img) {
                    this.active_img = active_img;
                }

                public String getThird_item() {
                    return third_item;
                }

                public void setThird_item(String third_item) {
                    this.third_item = third_item;
                }

                public String getProgram_type() {
                    return program_type;
                }

                public void setProgram_type(String program_type) {
                    this.program_type = program_type;
                }

                public String getRecom_name() {
                    return recom_name;
                }

                public void setRecom_name(String recom_name) {
                    this.recom_name = recom_name;
                }

                public String getJump_link() {
                    return jump_link;
                }

                public void setJump_link(String jump_link) {
                    this.jump_link = jump_link;
                }

                public String getStore_type_id() {
                    return store_type_id;
                }

                public void setStore_type_id(String store_type_id) {
                    this.store_type_id = store_type_id;
                }

                public String getTemplate_store_id() {
                    return template_store_id;
                }

                public void setTemplate_store_id(String template_store_id) {
                    this.template_store_id = template_store_id;
                }

                public String getThird_industry() {
                    return third_industry;
                }

                public void setThird_industry(String third_industry) {
                    this.third_industry = third_industry;
                }
            }
        }

        /**
         * One payment type: icon, second icon, id, display name and an open check describing what
         * to show when the type is not opened. Not Serializable, so a non-null list of these
         * blocks standard serialization of DataBean.
         */
        public static class PaymemtTypeBean {

            /**
             * Nested detail that may be null; reading its service list needs a check at each
             * level, open_check and then service_list.
             */
            private OpenCheckBean open_check;
            private String type_icon;
            private String type_icon2;
            private String type_id;
            private String type_name;

            public OpenCheckBean getOpen_check() {
                return open_check;
            }

            public void setOpen_check(OpenCheckBean open_check) {
                this.open_check = open_check;
            }

            public String getType_icon() {
                return type_icon;
            }

            public void setType_icon(String type_icon) {
                this.type_icon = type_icon;
            }

            public String getType_icon2() {
                return type_icon2;
            }

            public void setType_icon2(String type_icon2) {
                this.type_icon2 = type_icon2;
            }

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

            /**
             * Carries a message and image, a selection value, a flag for other services, a help
             * link, an untyped list of other services and a typed service list, all stored without
             * checks.
             */
            public static class OpenCheckBean {

                private String no_opened_msg;
                private String no_opened_img;
                private String selection;
                private String show_other_services;
                private String use_help_url;
                /**
                 * Elements can be read only as Object because of the wildcard; using them as a
                 * specific type needs a cast that the compiler cannot check.
                 */
                private List<?> other_services;
                /**
                 * Typed list of services; stored and returned by reference like the other lists,
                 * and null until set.
                 */
                private List<ServiceListBean> service_list;

                public String getNo_opened_msg() {
                    return no_opened_msg;
                }

                public void setNo_opened_msg(String no_opened_msg) {
                    this.no_opened_msg = no_opened_msg;
                }

                public String getNo_opened_img() {
                    return no_opened_img;
                }

                public void setNo_opened_img(String no_opened_img) {
                    this.no_opened_img = no_opened_img;
                }

                public String getSelection() {
                    return selection;
                }

                public void setSelection(String selection) {
                    this.selection = selection;
                }

                public String getShow_other_services() {
                    return show_other_services;
                }

                public void setShow_other_services(String show_other_services) {
                    this.show_other_services = show_other_services;
                }

                public String getUse_help_url() {
                    return use_help_url;
                }

                public void setUse_help_url(String use_help_url) {
                    this.use_help_url = use_help_url;
                }

                public List<?> getOther_services() {
                    return other_services;
                }

                public void setOther_services(List<?> other_services) {
                    this.other_services = other_services;
                }

                public List<ServiceListBean> getService_list() {
                    return service_list;
                }

                public void setService_list(List<ServiceListBean> service_list) {
                    this.service_list = service_list;
                }

                /**
                 * One service inside an open check: a name, an id and an AttributeBean with its
                 * configuration and fields.
                 */
                public static class ServiceListBean {

                    private String service_name;
                    private AttributeBean attribute;
                    private String service_id;

                    public String getService_name() {
                        return service_name;
                    }

                    public void setService_name(String service_name) {
                        this.service_name = service_name;
                    }

                    public AttributeBean getAttribute() {
                        return attribute;
                    }

                    public void setAttribute(AttributeBean attribute) {
                        this.attribute = attribute;
                    }

                    public String getService_id() {
                        return service_id;
                    }

                    public void setService_id(String service_id) {
                        this.service_id = service_id;
                    }

                    /**
                     * Groups three parts of a service: a type config and two lists, one of
                     * input-field descriptors and one of display fields; all three are null until
                     * set.
                     */
                    public static class AttributeBean {

                        private ServiceCfgBean service_cfg;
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
                         * One display entry as three strings; the type member is independent of
                         * the type fields in the sibling beans.
                         */
                        public static class ShowFieldsBean {

                            private String show_field;
                            private String show_value;
                            private String type;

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

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }
                        }

                        /**
                         * Carries most of the same field descriptors as ElasticFrameAttributeBean
                         * but no send or write values and an untyped option list; the two share no
                         * supertype, so moving data between them means copying field by field.
                         */
                        public static class InputFieldsBean {

                            private String filed_max_length;
                            private String field_description;
                            private String field_send_key;
                            private String filed_min_length;
                            private String field_name;
                            private String filed_type;
                            private String type;
                            private String field_is_hidden;
                            /**
                             * Wildcard list, so options come back as Object and need a cast,
                             * unlike the typed FieldListBoxOptionsBean list on
                             * ElasticFrameAttributeBean.
                             */
                            private List<?> field_list_box_options;

                            public String getFiled_max_length() {
                                return filed_max_length;
                            }

                            public void setFiled_max_length(String filed_max_length) {
                                this.filed_max_length = filed_max_length;
                            }

                            public String getField_description() {
                                return field_description;
                            }

                            public void setField_description(String field_description) {
                                this.field_description = field_description;
                            }

                            public String getField_send_key() {
                                return field_send_key;
                            }

                            public void setField_send_key(String field_send_key) {
                                this.field_send_key = field_send_key;
                            }

                            public String getFiled_min_length() {
                                return filed_min_length;
                            }

                            public void setFiled_min_length(String filed_min_length) {
                                this.filed_min_length = filed_min_length;
                            }

                            public String getField_is_hidden() {
                                return field_is_hidden;
                            }

                            public void setField_is_hidden(String field_is_hidden) {
                                this.field_is_hidden = field_is_hidden;
                            }

                            public String getField_name() {
                                return field_name;
                            }

                            public void setField_name(String field_name) {
                                this.field_name = field_name;
                            }


                            public String getFiled_type() {
                                return filed_type;
                            }

                            public void setFiled_type(String filed_type) {
                                this.filed_type = filed_type;
                            }

                            public String getType() {
                                return type;
                            }

                            public void setType(String type) {
                                this.type = type;
                            }

                            public List<?> getField_list_box_options() {
                                return field_list_box_options;
                            }

                            public void setField_list_box_options(List<?> field_list_box_options) {
                                this.field_list_box_options = field_list_box_options;
                            }
                        }

                        /**
                         * Holds the same four type fields as PaymemtTypeBean in a separate class
                         * with no common type, so values move between them only by copying each
                         * field.
                         */
                        public static class ServiceCfgBean {

                            private String type_icon2;
                            private String type_name;
                            private String type_icon;
                            private String type_id;

                            public String getType_icon2() {
                                return type_icon2;
                            }

                            public void setType_icon2(String type_icon2) {
                                this.type_icon2 = type_icon2;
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

                            public String getType_id() {
                                return type_id;
                            }

                            public void setType_id(String type_id) {
                                this.type_id = type_id;
                            }
                        }
                    }
                }
            }
        }
    }
}
