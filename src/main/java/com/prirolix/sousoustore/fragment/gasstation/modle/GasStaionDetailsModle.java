/*
 * Holds a gas station detail response as plain data. The envelope has an int rt, an error string,
 * the doubles _enter_time and _quit_time, and a data payload. The payload carries station info and
 * a list of oil entries, each holding a list of gun strings. Every getter returns its field as
 * stored, with no parsing or copying, and unset fields stay null or zero.
 */
package com.prirolix.sousoustore.fragment.gasstation.modle;

import java.io.Serializable;
import java.util.List;

public class GasStaionDetailsModle implements Serializable{

    /**
     * Null until set; nothing here builds a default.
     */
    private DataBean data;
    private double _enter_time;
    private String error;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int rt;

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
     * Payload grouping one station's info with its oil entries.
     */
    public static class DataBean {

        private GasInfoBean gas_info;
        /**
         * The getter hands out the same list instance, so edits by a caller change this object; it
         * may be null.
         */
        private List<OilListBean> oil_list;

        public GasInfoBean getGas_info() {
            return gas_info;
        }

        public void setGas_info(GasInfoBean gas_info) {
            this.gas_info = gas_info;
        }

        public List<OilListBean> getOil_list() {
            return oil_list;
        }

        public void setOil_list(List<OilListBean> oil_list) {
            this.oil_list = oil_list;
        }





        /**
         * All four station fields are Strings, including gasnumber, so any numeric use must parse
         * it.
         */
        public static class GasInfoBean {

            private String gaslogosmall;
            private String gasaddress;
            private String gasnumber;
            private String gasname;

            public String getGaslogosmall() {
                return gaslogosmall;
            }

            public void setGaslogosmall(String gaslogosmall) {
                this.gaslogosmall = gaslogosmall;
            }

            public String getGasaddress() {
                return gasaddress;
            }

            public void setGasaddress(String gasaddress) {
                this.gasaddress = gasaddress;
            }

            public String getGasnumber() {
                return gasnumber;
            }

            public void setGasnumber(String gasnumber) {
                this.gasnumber = gasnumber;
            }

            public String getGasname() {
                return gasname;
            }

            public void setGasname(String gasname) {
                this.gasname = gasname;
            }
        }

        public static class OilListBean {

            private String oilname;
            private String oilno;
            /**
             * Returned as the same instance, like oil_list; no copy and no null replacement.
             */
            private List<String> gun_list;

            public String getOilname() {
                return oilname;
            }

            public void setOilname(String oilname) {
                this.oilname = oilname;
            }

            public String getOilno() {
                return oilno;
            }

            public void setOilno(String oilno) {
                this.oilno = oilno;
            }

            public List<String> getGun_list() {
                return gun_list;
            }

            public void setGun_list(List<String> gun_list) {
                this.gun_list = gun_list;
            }
        }
    }
}
