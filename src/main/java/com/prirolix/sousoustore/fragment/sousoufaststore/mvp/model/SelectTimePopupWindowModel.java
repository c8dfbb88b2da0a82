/*
 * Serializable list of day groups. Each DataBean has a day_desc and a list of InfoBean slots, and
 * each slot holds a time_desc, a time_stamp and a text. Both levels of lists stay null until set,
 * and no method does more than get or set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SelectTimePopupWindowModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The slots for this day. Null is different from an empty day, so iterate only after a
         * null check.
         */
        private List<InfoBean> info;
        private String day_desc;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getDay_desc() {
            return day_desc;
        }

        public void setDay_desc(String day_desc) {
            this.day_desc = day_desc;
        }

        public static class InfoBean implements Serializable {
            private String time_desc;
            /**
             * The timestamp is kept as text. Long.parseLong converts it, and a null or non-numeric
             * value throws NumberFormatException.
             */
            private String time_stamp;
            private String text;

            public String getTime_desc() {
                return time_desc;
            }

            public void setTime_desc(String time_desc) {
                this.time_desc = time_desc;
            }

            public String getTime_stamp() {
                return time_stamp;
            }

            public void setTime_stamp(String time_stamp) {
                this.time_stamp = time_stamp;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

        }

    }
}
