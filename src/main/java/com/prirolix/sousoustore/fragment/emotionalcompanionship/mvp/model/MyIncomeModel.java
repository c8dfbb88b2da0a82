/*
 * Holds the parsed income reply: rt and error, then one DataBean with three totals as strings and
 * two nested button descriptions. OneButtonBean pairs a label with a link url. TwoButtonBean
 * carries a label plus an open flag, a name, copy text, a user name, a path and a program type.
 * The classes only get and set; nothing converts the totals to numbers or checks the flags, and a
 * button object is null when the reply omits it.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

/**
 * Income page: sou-drill totals and the two action buttons (link / mini program).
 */
public class MyIncomeModel {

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
         * The totals stay as text, so sums or comparisons must parse them where read and must cope
         * with null or non-numeric values.
         */
        private String all_sou_drill;
        private String today_income;
        private String all_income;
        /**
         * Either button may be null, so check it before reading its name or link.
         */
        private OneButtonBean one_button;
        private TwoButtonBean two_button;

        public String getAll_sou_drill() {
            return all_sou_drill;
        }

        public void setAll_sou_drill(String all_sou_drill) {
            this.all_sou_drill = all_sou_drill;
        }

        public String getToday_income() {
            return today_income;
        }

        public void setToday_income(String today_income) {
            this.today_income = today_income;
        }

        public String getAll_income() {
            return all_income;
        }

        public void setAll_income(String all_income) {
            this.all_income = all_income;
        }

        public OneButtonBean getOne_button() {
            return one_button;
        }

        public void setOne_button(OneButtonBean one_button) {
            this.one_button = one_button;
        }

        public TwoButtonBean getTwo_button() {
            return two_button;
        }

        public void setTwo_button(TwoButtonBean two_button) {
            this.two_button = two_button;
        }

        /**
         * A button described by a label in name and a target in link_url, both unchecked strings.
         */
        public static class OneButtonBean {

            private String name;
            private String link_url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

        }

        public static class TwoButtonBean {

            private String name;
            /**
             * is_open_lite is a text flag rather than a boolean, so readers compare it as a
             * string; nothing here limits its values.
             */
            private String is_open_lite;
            /**
             * liteName and userName use camel case, unlike their neighbours, and their getters and
             * setters follow that spelling, so keep them in step when renaming.
             */
            private String liteName;
            private String lite_copywriting;
            private String userName;
            /**
             * path and program_type are passed along as given, and nothing here validates them.
             */
            private String path;
            private String program_type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIs_open_lite() {
                return is_open_lite;
            }

            public void setIs_open_lite(String is_open_lite) {
                this.is_open_lite = is_open_lite;
            }

            public String getLiteName() {
                return liteName;
            }

            public void setLiteName(String liteName) {
                this.liteName = liteName;
            }

            public String getLite_copywriting() {
                return lite_copywriting;
            }

            public void setLite_copywriting(String lite_copywriting) {
                this.lite_copywriting = lite_copywriting;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getProgram_type() {
                return program_type;
            }

            public void setProgram_type(String program_type) {
                this.program_type = program_type;
            }

        }
    }
}
