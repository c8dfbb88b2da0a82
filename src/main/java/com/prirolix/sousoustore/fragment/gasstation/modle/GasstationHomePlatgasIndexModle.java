/*
 * Holds a gas station list response as plain data: the shared envelope (rt, error, _enter_time,
 * _quit_time) and a payload. The payload has a description object, two lists of id/name pairs and
 * a list of station rows. Each row keeps every value as a String, coordinates, prices, distance
 * and amounts included, so callers parse before doing arithmetic or comparisons. Getters return
 * fields as stored with no copying, so list getters hand out the live instances, and any field
 * never set stays null.
 */
package com.prirolix.sousoustore.fragment.gasstation.modle;

import java.io.Serializable;
import java.util.List;

public class GasstationHomePlatgasIndexModle implements Serializable {


    /**
     * Null until set; callers reaching the lists need a null check here first.
     */
    private DataBean data;
    private double _enter_time;
    private String error;
    /**
     * Defaults to 0 when never set.
     */
    private int rt;
    /**
     * Stored as a double alongside _enter_time; no conversion happens here.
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
     * Payload; its four fields are independent and each may be null, including the lists.
     */
    public static class DataBean {

        /**
         * A single object, unlike the three list fields beside it.
         */
        private EmptyDescription empty_description;
        /**
         * Entries carry only id and name, both Strings.
         */
        private List<GasSortBean> gas_sort;
        /**
         * Live list returned by its getter; callers that sort or filter it in place change this
         * object.
         */
        private List<GasListBean> gas_list;
        /**
         * Same id and name shape as gas_sort, but a separate class, so the two lists cannot be
         * swapped without conversion.
         */
        private List<OilSortBean> oil_sort;

        public List<OilSortBean> getOil_sort() {
            return oil_sort;
        }

        public void setOil_sort(List<OilSortBean> oil_sort) {
            this.oil_sort = oil_sort;
        }

        public List<GasSortBean> getGas_sort() {
            return gas_sort;
        }

        public void setGas_sort(List<GasSortBean> gas_sort) {
            this.gas_sort = gas_sort;
        }

        public List<GasListBean> getGas_list() {
            return gas_list;
        }

        public void setGas_list(List<GasListBean> gas_list) {
            this.gas_list = gas_list;
        }

        public EmptyDescription getEmpty_description() {
            return empty_description;
        }

        public void setEmpty_description(EmptyDescription empty_description) {
            this.empty_description = empty_description;
        }




        /**
         * Id/name pair; id is a String, so equality checks need equals.
         */
        public static class GasSortBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One station row; all sixteen fields are Strings, each with its own getter and setter.
         */
        public static class GasListBean {

            private String gas_id;
            private String gasname;
            private String gasaddress;
            private String gaslogosmall;
            /**
             * Coordinates stay as text; turning "116.40" into a number needs Double.parseDouble,
             * which throws on null or malformed input.
             */
            private String gasaddresslongitude;
            private String gasaddresslatitude;
            private String oilno;
            private String oilname;
            private String pointname;
            /**
             * Prices are kept as text exactly as given, so comparing priceyfq with priceofficial
             * numerically requires parsing both first.
             */
            private String priceyfq;
            private String priceofficial;
            /**
             * A second coordinate pair stored next to gasaddresslatitude and gasaddresslongitude;
             * nothing here converts between them or chooses among them.
             */
            private String bdaddresslatitude;
            private String bdaddresslongitude;
            /**
             * Distance text is kept as given; no unit is attached or checked here.
             */
            private String distance;
            /**
             * Both amounts are text, so adding them needs parsing each first; "3.5" + "1.2" on
             * Strings concatenates to "3.51.2".
             */
            private String income_amount;
            private String card_amount;

            public String getOilno() {
                return oilno;
            }

            public void setOilno(String oilno) {
                this.oilno = oilno;
            }

            public String getPointname() {
                return pointname;
            }

            public void setPointname(String pointname) {
                this.pointname = pointname;
            }

            public String getBdaddresslatitude() {
                return bdaddresslatitude;
            }

            public void setBdaddresslatitude(String bdaddresslatitude) {
                this.bdaddresslatitude = bdaddresslatitude;
            }

            public String getBdaddresslongitude() {
                return bdaddresslongitude;
            }

            public void setBdaddresslongitude(String bdaddresslongitude) {
                this.bdaddresslongitude = bdaddresslongitude;
            }

            public String getGas_id() {
                return gas_id;
            }

            public void setGas_id(String gas_id) {
                this.gas_id = gas_id;
            }

            public String getGasname() {
                return gasname;
            }

            public void setGasname(String gasname) {
                this.gasname = gasname;
            }

            public String getGasaddress() {
                return gasaddress;
            }

            public void setGasaddress(String gasaddress) {
                this.gasaddress = gasaddress;
            }

            public String getGaslogosmall() {
                return gaslogosmall;
            }

            public void setGaslogosmall(String gaslogosmall) {
                this.gaslogosmall = gaslogosmall;
            }

            public String getGasaddresslongitude() {
                return gasaddresslongitude;
            }

            public void setGasaddresslongitude(String gasaddresslongitude) {
                this.gasaddresslongitude = gasaddresslongitude;
            }

            public String getGasaddresslatitude() {
                return gasaddresslatitude;
            }

            public void setGasaddresslatitude(String gasaddresslatitude) {
                this.gasaddresslatitude = gasaddresslatitude;
            }

            public String getOilname() {
                return oilname;
            }

            public void setOilname(String oilname) {
                this.oilname = oilname;
            }

            public String getPriceyfq() {
                return priceyfq;
            }

            public void setPriceyfq(String priceyfq) {
                this.priceyfq = priceyfq;
            }

            public String getPriceofficial() {
                return priceofficial;
            }

            public void setPriceofficial(String priceofficial) {
                this.priceofficial = priceofficial;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getCard_amount() {
                return card_amount;
            }

            public void setCard_amount(String card_amount) {
                this.card_amount = card_amount;
            }



            public String getIncome_amount() {
                return income_amount;
            }

            public void setIncome_amount(String income_amount) {
                this.income_amount = income_amount;
            }
        }

        /**
         * Same id/name shape as GasSortBean but kept as its own type for oil_sort.
         */
        public static class OilSortBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
        /**
         * Grouped text fields: two titles, a button label and an h5_url, all Strings and each
         * possibly null.
         */
        public static class EmptyDescription {

            private String title;
            private String title_sec;
            private String button;
            /**
             * Stored as given; nothing here validates or builds the URL.
             */
            private String h5_url;

            public String getButton() {
                return button;
            }

            public void setButton(String button) {
                this.button = button;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle_sec() {
                return title_sec;
            }

            public void setTitle_sec(String title_sec) {
                this.title_sec = title_sec;
            }

            public String getH5_url() {
                return h5_url;
            }

            public void setH5_url(String h5_url) {
                this.h5_url = h5_url;
            }
        }


    }
}
