/*
 * Holds a gas station pay-info response as plain data, using the same envelope fields as the other
 * gas station models (rt, error, _enter_time, _quit_time, data). The payload carries a message, a
 * redirectionurl and a nested distance alert. The alert's four fields are all Strings, alertstatus
 * included, so any status test compares text.
 */
package com.prirolix.sousoustore.fragment.gasstation.modle;

import java.io.Serializable;

public class GasStationPayInfoModle  implements Serializable{


    /**
     * Null until set; callers reaching into data need a null check.
     */
    private DataBean data;
    private double _enter_time;
    private String error;
    /**
     * Left at 0 if never set.
     */
    private int rt;

    /**
     * A double like _enter_time; nothing here relates the two.
     */
    private double _quit_time;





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
     * Payload; each of its three fields may be null independently.
     */
    public static class DataBean {

        private String message;
        private DistancealertBean distancealert;
        /**
         * Stored as given; no URL parsing or validation happens here.
         */
        private String redirectionurl;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DistancealertBean getDistancealert() {
            return distancealert;
        }

        public void setDistancealert(DistancealertBean distancealert) {
            this.distancealert = distancealert;
        }

        public String getRedirectionurl() {
            return redirectionurl;
        }

        public void setRedirectionurl(String redirectionurl) {
            this.redirectionurl = redirectionurl;
        }


        /**
         * Alert details; alertstatus is a String, so comparing it needs equals rather than ==.
         */
        public static class DistancealertBean {

            private String alerttitle;
            private String alertstatus;
            private String alertcontent;
            private String alertgasname;

            public String getAlerttitle() {
                return alerttitle;
            }

            public void setAlerttitle(String alerttitle) {
                this.alerttitle = alerttitle;
            }

            public String getAlertstatus() {
                return alertstatus;
            }

            public void setAlertstatus(String alertstatus) {
                this.alertstatus = alertstatus;
            }

            public String getAlertcontent() {
                return alertcontent;
            }

            public void setAlertcontent(String alertcontent) {
                this.alertcontent = alertcontent;
            }

            public String getAlertgasname() {
                return alertgasname;
            }

            public void setAlertgasname(String alertgasname) {
                this.alertgasname = alertgasname;
            }
        }
    }
}
