/*
 * Holds a response split into a status part and a payload. The status part is an int rt, an error
 * string and three timing doubles. The payload is a DataBean carrying one SaveMoneyInfo card plus
 * lists of BannerListBean, IconListBean and SortListBean items, where each IconListBean also holds
 * its own list of WorkListBean items. Every class is a mutable holder: each field has a plain
 * getter and setter, and no method validates, copies or derives anything. State is shared only by
 * reference, since setters keep the object or list they receive and getters hand back that same
 * object. No call order is needed, and a field that is never set keeps its Java default of 0, 0.0,
 * false or null.
 */
package com.norraren.allpeoplesavemoney.selected.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's structure. Adding,
 * removing or renaming a field here or in a nested class changes that value, and objects written
 * before such a change can no longer be read back.
 */
public class SaveMoneyHomeBannerModel implements Serializable {

    /**
     * An int that is 0 until set; this class never reads or checks it and gives no meaning to any
     * of its values.
     */
    private int rt;
    /**
     * Null until set. No code here ties it to rt, so a nonzero rt with a null error, or the
     * reverse, is stored exactly as given.
     */
    private String error;
    /**
     * The three timing doubles default to 0.0 and are independent. exe_time is never computed from
     * _enter_time and _quit_time here, so the three agree only if whoever fills them makes them
     * agree.
     */
    private double _enter_time;
    private double _quit_time;
    private double exe_time;
    /**
     * Null until setData is called, and getData returns it as it is, so callers must check for
     * null before reaching the card or lists inside.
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

    /**
     * Returns the stored reference itself, or null when no payload was set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given DataBean reference without copying, so later changes made through that
     * object are visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the header response: one info card and three lists. Like the outer class, this
     * class and its nested classes implement Serializable.
     */
    public static class DataBean implements Serializable {


        /**
         * The one member of the payload that is a single object rather than a list; it is null
         * until set.
         */
        private SaveMoneyInfo save_money_info;

        /**
         * List fields start as null rather than empty, so a getter can return null, and a for-each
         * over it then throws NullPointerException. When the object is serialized, the runtime
         * List passed in must itself be serializable, or writing fails with
         * NotSerializableException.
         */
        private List<BannerListBean> banner_list;

        private List<IconListBean> icon_list;

        private List<SortListBean> sort_list;

        public SaveMoneyInfo getSave_money_info() {
            return save_money_info;
        }

        public void setSave_money_info(SaveMoneyInfo save_money_info) {
            this.save_money_info = save_money_info;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items is
         * changing this object's state.
         */
        public List<BannerListBean> getBanner_list() {
            return banner_list;
        }

        /**
         * Keeps the caller's list itself, so adding to or clearing that list afterwards changes
         * what getBanner_list returns.
         */
        public void setBanner_list(List<BannerListBean> banner_list) {
            this.banner_list = banner_list;
        }

        public List<IconListBean> getIcon_list() {
            return icon_list;
        }

        public void setIcon_list(List<IconListBean> icon_list) {
            this.icon_list = icon_list;
        }

        public List<SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<SortListBean> sort_list) {
            this.sort_list = sort_list;
        }



        /**
         * One item of banner_list; all twenty fields are Strings that default to null.
         * WorkListBean inside IconListBean declares exactly the same twenty fields but is a
         * separate type. One cannot be passed where the other is expected, and a field added to
         * one is not added to the other.
         */
        public static class BannerListBean implements Serializable {
            private String banner_id;
            /**
             * Kept as a String. If it holds digits, comparing two values as Strings is
             * lexicographic, so "10" orders before "9" unless the caller parses them first.
             */
            private String banner_sort;
            private String banner_img;
            private String banner_url;
            private String banner_type;
            private String relate_id;
            private String banner_title;
            private String banner_ext;
            private String app_params;
            /**
             * Stored as text with no parsing here. Code that needs a number from img_high or
             * img_width must parse it and handle null or non-numeric text itself.
             */
            private String img_high;
            private String img_width;
            private String super_script;
            private String icon_description;
            private String qrcode_show_type;
            private String appid;
            private String path;
            private String goods_type;
            private String goods_id;
            private String act_id;
            private String work_type;

            public String getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(String banner_id) {
                this.banner_id = banner_id;
            }

            public String getBanner_sort() {
                return banner_sort;
            }

            public void setBanner_sort(String banner_sort) {
                this.banner_sort = banner_sort;
            }

            public String getBanner_img() {
                return banner_img;
            }

            public void setBanner_img(String banner_img) {
                this.banner_img = banner_img;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public void setBanner_type(String banner_type) {
                this.banner_type = banner_type;
            }

            public String getRelate_id() {
                return relate_id;
            }

            public void setRelate_id(String relate_id) {
                this.relate_id = relate_id;
            }

            public String getBanner_title() {
                return banner_title;
            }

            public void setBanner_title(String banner_title) {
                this.banner_title = banner_title;
            }

            public String getBanner_ext() {
                return banner_ext;
            }

            public void setBanner_ext(String banner_ext) {
                this.banner_ext = banner_ext;
            }

            public String getApp_params() {
                return app_params;
            }

            public void setApp_params(String app_params) {
                this.app_params = app_params;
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

            public String getSuper_script() {
                return super_script;
            }

            public void setSuper_script(String super_script) {
                this.super_script = super_script;
            }

            public String getIcon_description() {
                return icon_description;
            }

            public void setIcon_description(String icon_description) {
                this.icon_description = icon_description;
            }

            public String getQrcode_show_type() {
                return qrcode_show_type;
            }

            public void setQrcode_show_type(String qrcode_show_type) {
                this.qrcode_show_type = qrcode_show_type;
            }

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getGoods_type() {
                return goods_type;
            }

            public void setGoods_type(String goods_type) {
                this.goods_type = goods_type;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getAct_id() {
                return act_id;
            }

            public void setAct_id(String act_id) {
                this.act_id = act_id;
            }

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }
        }


        /**
         * One item of icon_list: three String fields, a selection flag and its own work_list. The
         * icon data therefore forms a two-level tree, with IconListBean items above WorkListBean
         * items.
         */
        public static class IconListBean implements Serializable {
            private String sort_id;
            private String sort_name;
            /**
             * A primitive boolean, so it is false until set and can never be null. It is the only
             * non-String field besides the list.
             */
            private boolean Is_select;
            private String sort_img;

            /**
             * Null until set; a list that was set but is empty and a list that was never set are
             * different states to a caller.
             */
            private List<WorkListBean> work_list;

            public boolean isIs_select() {
                return Is_select;
            }

            public void setIs_select(boolean is_select) {
                // No "this." is needed because the parameter is_select differs from the field
                // Is_select only by case. Renaming either one to match the other would turn this
                // line into a self-assignment that leaves the field unchanged.
                Is_select = is_select;
            }

            public String getSort_id() {
                return sort_id;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public String getSort_name() {
                return sort_name;
            }

            public void setSort_name(String sort_name) {
                this.sort_name = sort_name;
            }

            public String getSort_img() {
                return sort_img;
            }

            public void setSort_img(String sort_img) {
                this.sort_img = sort_img;
            }

            public List<WorkListBean> getWork_list() {
                return work_list;
            }

            public void setWork_list(List<WorkListBean> work_list) {
                this.work_list = work_list;
            }

            /**
             * Holds the same twenty String fields as BannerListBean. As a static nested class it
             * keeps no link to the IconListBean that lists it, so it can be held or serialized on
             * its own.
             */
            public static class WorkListBean implements Serializable {
                private String banner_id;
                private String banner_sort;
                private String banner_img;
                private String banner_url;
                private String banner_type;
                private String relate_id;
                private String banner_title;
                private String banner_ext;
                private String app_params;
                private String img_high;
                private String img_width;
                private String super_script;
                private String icon_description;
                private String qrcode_show_type;
                private String appid;
                private String path;
                private String goods_type;
                private String goods_id;
                private String act_id;
                private String work_type;

                public String getBanner_id() {
                    return banner_id;
                }

                public void setBanner_id(String banner_id) {
                    this.banner_id = banner_id;
                }

                public String getBanner_sort() {
                    return banner_sort;
                }

                public void setBanner_sort(String banner_sort) {
                    this.banner_sort = banner_sort;
                }

                public String getBanner_img() {
                    return banner_img;
                }

                public void setBanner_img(String banner_img) {
                    this.banner_img = banner_img;
                }

                public String getBanner_url() {
                    return banner_url;
                }

                public void setBanner_url(String banner_url) {
                    this.banner_url = banner_url;
                }

                public String getBanner_type() {
                    return banner_type;
                }

                public void setBanner_type(String banner_type) {
                    this.banner_type = banner_type;
                }

                public String getRelate_id() {
                    return relate_id;
                }

                public void setRelate_id(String relate_id) {
                    this.relate_id = relate_id;
                }

                public String getBanner_title() {
                    return banner_title;
                }

                public void setBanner_title(String banner_title) {
                    this.banner_title = banner_title;
                }

                public String getBanner_ext() {
                    return banner_ext;
                }

                public void setBanner_ext(String banner_ext) {
                    this.banner_ext = banner_ext;
                }

                public String getApp_params() {
                    return app_params;
                }

                public void setApp_params(String app_params) {
                    this.app_params = app_params;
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

                public String getSuper_script() {
                    return super_script;
                }

                public void setSuper_script(String super_script) {
                    this.super_script = super_script;
                }

                public String getIcon_description() {
                    return icon_description;
                }

                public void setIcon_description(String icon_description) {
                    this.icon_description = icon_description;
                }

                public String getQrcode_show_type() {
                    return qrcode_show_type;
                }

                public void setQrcode_show_type(String qrcode_show_type) {
                    this.qrcode_show_type = qrcode_show_type;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public String getGoods_type() {
                    return goods_type;
                }

                public void setGoods_type(String goods_type) {
                    this.goods_type = goods_type;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getAct_id() {
                    return act_id;
                }

                public void setAct_id(String act_id) {
                    this.act_id = act_id;
                }

                public String getWork_type() {
                    return work_type;
                }

                public void setWork_type(String work_type) {
                    this.work_type = work_type;
                }

            }
        }

        /**
         * One item of sort_list. Its flag accessor is getIs_select, whereas IconListBean uses
         * isIs_select, so code that handles both types must call different method names for the
         * same kind of flag.
         */
        public static class SortListBean implements Serializable {
            private String from_type;
            private String sort_id;
            private String sort_img;
            private String sort_type;
            private String img_link;
            private String img_visited;
            /**
             * A primitive boolean defaulting to false. Here the field and the setter parameter
             * share the name is_select, so the setter has to write through "this.".
             */
            private boolean is_select;
            private String sort_name;

            public boolean getIs_select() {
                return is_select;
            }

            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }

            public String getSort_name() {
                return sort_name;
            }

            public void setSort_name(String sort_name) {
                this.sort_name = sort_name;
            }

            public String getFrom_type() {
                return from_type;
            }

            public void setFrom_type(String from_type) {
                this.from_type = from_type;
            }

            public String getSort_id() {
                return sort_id;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public String getSort_img() {
                return sort_img;
            }

            public void setSort_img(String sort_img) {
                this.sort_img = sort_img;
            }

            public String getSort_type() {
                return sort_type;
            }

            public void setSort_type(String sort_type) {
                this.sort_type = sort_type;
            }

            public String getImg_link() {
                return img_link;
            }

            public void setImg_link(String img_link) {
                this.img_link = img_link;
            }

            public String getImg_visited() {
                return img_visited;
            }

            public void setImg_visited(String img_visited) {
                this.img_visited = img_visited;
            }
        }


        /**
         * The single card inside DataBean. All six fields are Strings, including is_click, so
         * unlike the boolean select flags elsewhere it can be null and has to be compared by
         * content with equals.
         */
        public static class SaveMoneyInfo implements Serializable {
            private String img_url;
            private String card_text;
            /**
             * card_text and card_text_1 to card_text_3 are four separate fields, not a list, so
             * adding another line of text means adding a new field with its own getter and setter.
             */
            private String card_text_1;
            private String card_text_2;
            private String card_text_3;
            private String is_click;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getCard_text() {
                return card_text;
            }

            public void setCard_text(String card_text) {
                this.card_text = card_text;
            }

            public String getCard_text_1() {
                return card_text_1;
            }

            public void setCard_text_1(String card_text_1) {
                this.card_text_1 = card_text_1;
            }

            public String getCard_text_2() {
                return card_text_2;
            }

            public void setCard_text_2(String card_text_2) {
                this.card_text_2 = card_text_2;
            }

            public String getCard_text_3() {
                return card_text_3;
            }

            public void setCard_text_3(String card_text_3) {
                this.card_text_3 = card_text_3;
            }

            public String getIs_click() {
                return is_click;
            }

            public void setIs_click(String is_click) {
                this.is_click = is_click;
            }
        }
    }
}
