/*
 * Plain data holder for one life-pay info reply: an envelope with an int rt field, an error
 * string, three timing doubles and a DataBean payload. DataBean carries the bill amount, account
 * details, money input settings with a list of preset ChooseAmountBean entries, no-arrears text,
 * service type info and a list of display attribute rows. Each type only stores and returns
 * values, with no checks or conversions, so amounts and flags stay the strings they were set to.
 * Every class in the tree implements Serializable and every nested one is static, so the whole
 * object graph can be serialized and each bean built without an outer instance.
 */
package com.norraren.allpeoplesavemoney.lifepay.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so each nested bean type below also
 * implements Serializable; adding a field of a non-serializable type would make writing this
 * object throw NotSerializableException.
 */
public class NewApsmLifePayInfoModel implements Serializable {

    /**
     * Primitive, so it reads 0 until set rather than null; a zero cannot be told apart from a
     * value never filled in.
     */
    private int rt;
    /**
     * Null until set.
     */
    private String error;
    /**
     * The three timing values are doubles that read 0.0 when never set; nothing here relates
     * exe_time to the other two or computes a difference.
     */
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
    /**
     * Null when never set, so callers must check getData() before reaching into DataBean's nested
     * beans, which may themselves be null.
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

    public double getExe_time() {
        return exe_time;
    }

    public void setExe_time(double exe_time) {
        this.exe_time = exe_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing NewApsmLifePayInfoModel instance,
     * which reflection-based JSON mappers such as Gson need in order to build it.
     */
    public static class DataBean implements Serializable {

        private String flag;
        /**
         * Amount kept as text, not a number: a caller must parse it before arithmetic and handle
         * null or non-numeric text, e.g. "12.50" parses to 12.5 but an empty string makes
         * Double.parseDouble throw NumberFormatException.
         */
        private String bill_amount;
        private AccountInfoBean account_info;
        private String service_category;
        /**
         * This and the three show_ fields are string flags, not booleans, so tests must compare
         * text with equals; a missing value is null, which makes value.equals(...) throw while a
         * literal's equals(value) just returns false.
         */
        private String is_confirm;
        private String show_no_account;
        /**
         * The add-account presenter reads the same show_no_arrears key straight from raw JSON with
         * optString, which yields an empty string when the key is missing, whereas this field
         * stays null when never set.
         */
        private String show_no_arrears;
        private String show_business_hours;
        private MoneyInputCfgBean money_input_cfg;
        private NoArrearsInfoBean no_arrears_info;
        private ServiceInfoBean service_info;
        /**
         * Stored by reference: the setter keeps the caller's list object, so later changes to that
         * list show through here; null when never set, so check before iterating.
         */
        private List<MoneyInputAttributeBean> money_input_attribute;
        private String save_money_msg;

        public String getSave_money_msg() {
            return save_money_msg;
        }

        public void setSave_money_msg(String save_money_msg) {
            this.save_money_msg = save_money_msg;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public void setBill_amount(String bill_amount) {
            this.bill_amount = bill_amount;
        }

        public AccountInfoBean getAccount_info() {
            return account_info;
        }

        public void setAccount_info(AccountInfoBean account_info) {
            this.account_info = account_info;
        }

        public String getService_category() {
            return service_category;
        }

        public void setService_category(String service_category) {
            this.service_category = service_category;
        }

        public String getIs_confirm() {
            return is_confirm;
        }

        public void setIs_confirm(String is_confirm) {
            this.is_confirm = is_confirm;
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

        public String getShow_business_hours() {
            return show_business_hours;
        }

        public void setShow_business_hours(String show_business_hours) {
            this.show_business_hours = show_business_hours;
        }

        public MoneyInputCfgBean getMoney_input_cfg() {
            return money_input_cfg;
        }

        public void setMoney_input_cfg(MoneyInputCfgBean money_input_cfg) {
            this.money_input_cfg = money_input_cfg;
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

        public List<MoneyInputAttributeBean> getMoney_input_attribute() {
            return money_input_attribute;
        }

        public void setMoney_input_attribute(List<MoneyInputAttributeBean> money_input_attribute) {
            this.money_input_attribute = money_input_attribute;
        }

        /**
         * Account details; the id, amounts, company, name and address are all plain strings and
         * none is checked or formatted here.
         */
        public static class AccountInfoBean implements Serializable {

            private String account_id;
            /**
             * Arrears and balance are text like bill_amount, so comparing them as strings orders
             * "9" after "10"; parse to numbers before comparing or summing.
             */
            private String arrears_amount;
            private String attr_company;
            private String attr_account_name;
            private String balance;
            private String attr_address;
            private String account;

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getArrears_amount() {
                return arrears_amount;
            }

            public void setArrears_amount(String arrears_amount) {
                this.arrears_amount = arrears_amount;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getAttr_account_name() {
                return attr_account_name;
            }

            public void setAttr_account_name(String attr_account_name) {
                this.attr_account_name = attr_account_name;
            }

            public String getAttr_address() {
                return attr_address;
            }

            public void setAttr_address(String attr_address) {
                this.attr_address = attr_address;
            }

            public String getAttr_company() {
                return attr_company;
            }

            public void setAttr_company(String attr_company) {
                this.attr_company = attr_company;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }

        /**
         * Groups the amount input settings: two strings, rang_limit and input_value, and a list of
         * ChooseAmountBean entries; no range is parsed or enforced here.
         */
        public static class MoneyInputCfgBean implements Serializable {

            private String rang_limit;
            private String input_value;
            /**
             * Same reference rule as money_input_attribute: the setter keeps the list object
             * passed in, and it is null until set.
             */
            private List<ChooseAmountBean> choose_amount;

            public String getRang_limit() {
                return rang_limit;
            }

            public void setRang_limit(String rang_limit) {
                this.rang_limit = rang_limit;
            }

            public String getInput_value() {
                return input_value;
            }

            public void setInput_value(String input_value) {
                this.input_value = input_value;
            }

            public List<ChooseAmountBean> getChoose_amount() {
                return choose_amount;
            }

            public void setChoose_amount(List<ChooseAmountBean> choose_amount) {
                this.choose_amount = choose_amount;
            }

            /**
             * One preset amount entry: a show_field and show_value pair, a select marker and a
             * save-money text, all strings except select.
             */
            public static class ChooseAmountBean implements Serializable {

                private String show_field;
                private String show_value;
                /**
                 * The only boolean in the DataBean tree; as a primitive it is false until set, and
                 * setSelect changes this entry in place, so anyone holding the same list sees the
                 * change.
                 */
                private boolean select;
                private String show_save_money;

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

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public String getShow_save_money() {
                    return show_save_money;
                }

                public void setShow_save_money(String show_save_money) {
                    this.show_save_money = show_save_money;
                }
            }
        }

        /**
         * Four strings for the no-arrears case: message, remark, icon and help URL; each is null
         * until set and the URL is not validated.
         */
        public static class NoArrearsInfoBean implements Serializable {

            private String no_arrears_msg;
            private String no_arrears_remark;
            private String no_arrears_icon;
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
         * Service type details; type_id is a string, so ids must be compared with equals, and the
         * two icon fields are independent values with no fallback between them.
         */
        public static class ServiceInfoBean implements Serializable {

            private String type_id;
            private String type_name;
            private String type_icon;
            private String type_icon2;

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

            public String getType_icon2() {
                return type_icon2;
            }

            public void setType_icon2(String type_icon2) {
                this.type_icon2 = type_icon2;
            }
        }

        /**
         * A display row with the same show_field and show_value pair as ChooseAmountBean but no
         * select marker; is_bold is a string flag, not a boolean, so it needs a text comparison.
         */
        public static class MoneyInputAttributeBean implements Serializable {

            private String show_field;
            private String show_value;
            private String is_bold;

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

            public String getIs_bold() {
                return is_bold;
            }

            public void setIs_bold(String is_bold) {
                this.is_bold = is_bold;
            }
        }
    }
}
