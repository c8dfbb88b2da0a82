/*
 * Holds the contribution home response as plain mutable beans: a wrapper with rt, error, two
 * timing values and one DataBean, which carries the summary figures as text plus two lists of row
 * beans. Every class here implements Serializable, so the whole object tree can go through Java
 * serialization as long as each List put into it is itself serializable. There is no logic and no
 * call order to keep. Strings, Lists and data stay null, and the int and doubles stay 0, until a
 * setter fills them.
 */
package com.norraren.allpeoplesavemoney.mine.model;

import java.io.Serializable;
import java.util.List;

/**
 * 贡献值首页（CONTRIBUTION_INDEX）的返回。
 */
public class SmContributionModel implements Serializable {

    private int rt;
    private String error;
    /**
     * Both timing values are kept as double, so fractional parts survive, and nothing in this
     * class reads or checks them.
     */
    private double _enter_time;
    private double _quit_time;
    /**
     * Null until set. getData() does no null check, so a chained call such as getData().getList()
     * throws NullPointerException when a response came without data.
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
     * 金额与数值都是数字文本：convertible 可兑换值，proportion 兑换门槛，all_contribution 总贡献值，settlement 已结算值。
     */
    public static class DataBean implements Serializable {

        /**
         * Every figure is kept as String, so arithmetic needs parsing first.
         * Double.parseDouble("12.50") gives 12.5, a null value throws NullPointerException, and ""
         * throws NumberFormatException.
         */
        private String convertible;
        private String proportion;
        private String all_contribution;
        private String settlement;
        /**
         * require, convertibility and url are passed through as raw text, with no format enforced
         * here.
         */
        private String require;
        private String convertibility;
        private String url;
        /**
         * Both lists are null, not empty, when never set, so check for null before iterating.
         * Every element must stay Serializable or serializing the whole model fails.
         */
        private List<RequireListBean> require_list;
        private List<ListBean> list;

        public String getConvertible() {
            return convertible;
        }

        public void setConvertible(String convertible) {
            this.convertible = convertible;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getAll_contribution() {
            return all_contribution;
        }

        public void setAll_contribution(String all_contribution) {
            this.all_contribution = all_contribution;
        }

        public String getSettlement() {
            return settlement;
        }

        public void setSettlement(String settlement) {
            this.settlement = settlement;
        }

        public String getRequire() {
            return require;
        }

        public void setRequire(String require) {
            this.require = require;
        }

        public String getConvertibility() {
            return convertibility;
        }

        public void setConvertibility(String convertibility) {
            this.convertibility = convertibility;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<RequireListBean> getRequire_list() {
            return require_list;
        }

        public void setRequire_list(List<RequireListBean> require_list) {
            this.require_list = require_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一条规则说明，str 里可用 # 分隔要高亮的部分；str1 是右侧文字，为空时不显示。
         */
        public static class RequireListBean implements Serializable {

            private String str;
            /**
             * str1 is independent of str. Because an empty str1 means no right-side text, test
             * both null and isEmpty() before showing it.
             */
            private String str1;

            public String getStr() {
                return str;
            }

            public void setStr(String str) {
                this.str = str;
            }

            public String getStr1() {
                return str1;
            }

            public void setStr1(String str1) {
                this.str1 = str1;
            }
        }

        /**
         * 滚动播报的一条记录，describe_type 里可用 # 分隔要高亮的部分。
         */
        public static class ListBean implements Serializable {

            /**
             * Held as raw text with the '#' markers still in it. For example, "a#b#c".split("#")
             * yields the three segments "a", "b" and "c".
             */
            private String describe_type;

            public String getDescribe_type() {
                return describe_type;
            }

            public void setDescribe_type(String describe_type) {
                this.describe_type = describe_type;
            }
        }
    }
}
