/*
 * Describes one store's detail page as a tree of serializable beans under a single DataBean: store
 * profile, coupon summary, one banner, sharing fields, display flags and a list of sort
 * categories. The sort list links to the goods side, because each SortListBean holds sub_sort_list
 * entries of FastStoreHomeDetailsGoodsMarketModle.DataBean, the expandable headers whose children
 * are goods DataBeans. Coupons split into received ones, kept as a list, and receivable ones,
 * wrapped in one ReceivableListBean that holds separate market and ordinary lists. Getters hand
 * back the stored reference and setters keep the one passed in, with nothing copied or checked.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

/**
 * A single DataBean rather than a list as in the goods wrappers, and null until setData is called.
 */
public class FastStoreHomeDetailsInfoModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field starts null, so reading a nested value such as the name inside store_info needs
     * a null check at each step of the path.
     */
    public static class DataBean implements Serializable {
        /**
         * All of store_info's own fields are Strings; shop_name and name are stored independently,
         * and neither is derived from the other.
         */
        private DataBean.StoreInfoBean store_info;
        /**
         * Bundles the coupon count and money totals, as Strings, alongside the two coupon
         * collections.
         */
        private StoreCouponInfoBean store_coupon_info;
        private String rest_description;
        /**
         * Holds one TxpBannerListBean rather than a List, so only one banner's fields fit here.
         */
        private TxpBannerListBean txp_banner_list;
        /**
         * is_market_store and is_display_search are Strings rather than booleans. Tests on them
         * are string comparisons, and a null must be guarded before equals is called on it.
         */
        private String is_market_store;
        /**
         * This paging is separate from the paging field on each SortListBean, and nothing here
         * derives one from the other.
         */
        private String paging;
        /**
         * Keeps whatever order the setter received; nothing here sorts the entries or removes
         * duplicates by sort_id.
         */
        private List<SortListBean> sort_list;
        private String is_display_search;
        /**
         * Groups the sharing fields and stays null when setLite_share was never called.
         */
        private DataBean.LiteShareBean lite_share;

        public DataBean.StoreInfoBean getStore_info() {
            return store_info;
        }

        public void setStore_info(DataBean.StoreInfoBean store_info) {
            this.store_info = store_info;
        }

        public StoreCouponInfoBean getStore_coupon_info() {
            return store_coupon_info;
        }

        public void setStore_coupon_info(StoreCouponInfoBean store_coupon_info) {
            this.store_coupon_info = store_coupon_info;
        }

        public String getRest_description() {
            return rest_description;
        }

        public void setRest_description(String rest_description) {
            this.rest_description = rest_description;
        }

        public TxpBannerListBean getTxp_banner_list() {
            return txp_banner_list;
        }

        public void setTxp_banner_list(TxpBannerListBean txp_banner_list) {
            this.txp_banner_list = txp_banner_list;
        }

        public String getIs_market_store() {
            return is_market_store;
        }

        public void setIs_market_store(String is_market_store) {
            this.is_market_store = is_market_store;
        }

        public String getPaging() {
            return paging;
        }

        public void setPaging(String paging) {
            this.paging = paging;
        }

        public List<SortListBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<SortListBean> sort_list) {
            this.sort_list = sort_list;
        }

        public String getIs_display_search() {
            return is_display_search;
        }

        public void setIs_display_search(String is_display_search) {
            this.is_display_search = is_display_search;
        }

        public DataBean.LiteShareBean getLite_share() {
            return lite_share;
        }

        public void setLite_share(DataBean.LiteShareBean lite_share) {
            this.lite_share = lite_share;
        }

        /**
         * coupon_count, not_received_money and received_money are text stored exactly as given,
         * not computed from the lists below. For example, two received entries with discount_money
         * 5 and 10 leave received_money at whatever string was set; nothing here recomputes 15.
         */
        public static class StoreCouponInfoBean implements Serializable {
            private String coupon_count;
            private String not_received_money;
            private String received_money;
            /**
             * A single holder object; the coupons themselves are in its two list fields.
             */
            private DataBean.StoreCouponInfoBean.ReceivableListBean receivable_list;
            /**
             * A plain List of ReceivedListBean that is null until set, and empty only when an
             * empty list is passed in.
             */
            private List<DataBean.StoreCouponInfoBean.ReceivedListBean> received_list;

            public String getCoupon_count() {
                return coupon_count;
            }

            public void setCoupon_count(String coupon_count) {
                this.coupon_count = coupon_count;
            }

            public String getNot_received_money() {
                return not_received_money;
            }

            public void setNot_received_money(String not_received_money) {
                this.not_received_money = not_received_money;
            }

            public String getReceived_money() {
                return received_money;
            }

            public void setReceived_money(String received_money) {
                this.received_money = received_money;
            }

            public DataBean.StoreCouponInfoBean.ReceivableListBean getReceivable_list() {
                return receivable_list;
            }

            public void setReceivable_list(DataBean.StoreCouponInfoBean.ReceivableListBean receivable_list) {
                this.receivable_list = receivable_list;
            }

            public List<DataBean.StoreCouponInfoBean.ReceivedListBean> getReceived_list() {
                return received_list;
            }

            public void setReceived_list(List<DataBean.StoreCouponInfoBean.ReceivedListBean> received_list) {
                this.received_list = received_list;
            }

            /**
             * discount_money, satisfy_money and invalid_time are all Strings, so comparing an
             * amount with satisfy_money, or a time with invalid_time, needs parsing first.
             */
            public static class ReceivedListBean implements Serializable {
                private String discount_money;
                private String satisfy_money;
                private String invalid_time;

                public String getDiscount_money() {
                    return discount_money;
                }

                public void setDiscount_money(String discount_money) {
                    this.discount_money = discount_money;
                }

                public String getSatisfy_money() {
                    return satisfy_money;
                }

                public void setSatisfy_money(String satisfy_money) {
                    this.satisfy_money = satisfy_money;
                }

                public String getInvalid_time() {
                    return invalid_time;
                }

                public void setInvalid_time(String invalid_time) {
                    this.invalid_time = invalid_time;
                }

            }

            /**
             * Keeps market and ordinary coupons apart because the two bean types carry different
             * fields. Only the ordinary one has discount_money, satisfy_money, receive_type and
             * use_status; only the market one has total_amount.
             */
            public static class ReceivableListBean implements Serializable {
                private List<DataBean.StoreCouponInfoBean.ReceivableListBean.MarketCouponListBean> market_coupon_list;
                private List<DataBean.StoreCouponInfoBean.ReceivableListBean.OrdinaryCouponListBean> ordinary_coupon_list;

                public List<DataBean.StoreCouponInfoBean.ReceivableListBean.MarketCouponListBean> getMarket_coupon_list() {
                    return market_coupon_list;
                }

                public void setMarket_coupon_list(List<DataBean.StoreCouponInfoBean.ReceivableListBean.MarketCouponListBean> market_coupon_list) {
                    this.market_coupon_list = market_coupon_list;
                }

                public List<DataBean.StoreCouponInfoBean.ReceivableListBean.OrdinaryCouponListBean> getOrdinary_coupon_list() {
                    return ordinary_coupon_list;
                }

                public void setOrdinary_coupon_list(List<DataBean.StoreCouponInfoBean.ReceivableListBean.OrdinaryCouponListBean> ordinary_coupon_list) {
                    this.ordinary_coupon_list = ordinary_coupon_list;
                }

                public static class MarketCouponListBean implements Serializable {
                    private String coupon_id;
                    private String invalid_time;
                    /**
                     * A primitive boolean, so it defaults to false and is never null, unlike the
                     * String flags elsewhere in this tree.
                     */
                    private boolean is_receive;
                    private String store_id;
                    private String store_name;
                    /**
                     * Text with no discount or threshold field beside it in this bean, so any
                     * numeric use needs a parse.
                     */
                    private String total_amount;

                    public String getCoupon_id() {
                        return coupon_id;
                    }

                    public void setCoupon_id(String coupon_id) {
                        this.coupon_id = coupon_id;
                    }

                    public String getInvalid_time() {
                        return invalid_time;
                    }

                    public void setInvalid_time(String invalid_time) {
                        this.invalid_time = invalid_time;
                    }

                    public boolean isIs_receive() {
                        return is_receive;
                    }

                    public void setIs_receive(boolean is_receive) {
                        this.is_receive = is_receive;
                    }

                    public String getStore_id() {
                        return store_id;
                    }

                    public void setStore_id(String store_id) {
                        this.store_id = store_id;
                    }

                    public String getStore_name() {
                        return store_name;
                    }

                    public void setStore_name(String store_name) {
                        this.store_name = store_name;
                    }

                    public String getTotal_amount() {
                        return total_amount;
                    }

                    public void setTotal_amount(String total_amount) {
                        this.total_amount = total_amount;
                    }

                }

                /**
                 * store_id and store_name are stored on every entry rather than once for the whole
                 * list.
                 */
                public static class OrdinaryCouponListBean implements Serializable {
                    private String coupon_id;
                    private String discount_money;
                    private String invalid_time;
                    /**
                     * receive_type and use_status are separate Strings, and nothing here ties
                     * either one to is_receive.
                     */
                    private String receive_type;
                    /**
                     * Defaults to false, so an entry built without calling setIs_receive reads
                     * false from isIs_receive.
                     */
                    private boolean is_receive;
                    private String satisfy_money;
                    private String store_id;
                    private String store_name;
                    private String use_status;

                    public String getCoupon_id() {
                        return coupon_id;
                    }

                    public void setCoupon_id(String coupon_id) {
                        this.coupon_id = coupon_id;
                    }

                    public String getDiscount_money() {
                        return discount_money;
                    }

                    public void setDiscount_money(String discount_money) {
                        this.discount_money = discount_money;
                    }

                    public String getInvalid_time() {
                        return invalid_time;
                    }

                    public void setInvalid_time(String invalid_time) {
                        this.invalid_time = invalid_time;
                    }

                    public String getReceive_type() {
                        return receive_type;
                    }

                    public void setReceive_type(String receive_type) {
                        this.receive_type = receive_type;
                    }

                    public boolean isIs_receive() {
                        return is_receive;
                    }

                    public void setIs_receive(boolean is_receive) {
                        this.is_receive = is_receive;
                    }

                    public String getSatisfy_money() {
                        return satisfy_money;
                    }

                    public void setSatisfy_money(String satisfy_money) {
                        this.satisfy_money = satisfy_money;
                    }

                    public String getStore_id() {
                        return store_id;
                    }

                    public void setStore_id(String store_id) {
                        this.store_id = store_id;
                    }

                    public String getStore_name() {
                        return store_name;
                    }

                    public void setStore_name(String store_name) {
                        this.store_name = store_name;
                    }

                    public String getUse_status() {
                        return use_status;
                    }

                    public void setUse_status(String use_status) {
                        this.use_status = use_status;
                    }

                }

            }

        }

        /**
         * sort_type, entrance_img, sort_icon and paging are plain Strings, read back exactly as
         * they were set.
         */
        public static class SortListBean implements Serializable {
            private String sort_type;
            private String sort_id;
            private String entrance_img;
            private String paging;
            /**
             * Typed as the expandable header bean from FastStoreHomeDetailsGoodsMarketModle, so
             * these entries are level-0, type-0 rows as they stand. Their goods still have to be
             * added with addSubItem before a header can expand.
             */
            private List<FastStoreHomeDetailsGoodsMarketModle.DataBean> sub_sort_list;
            private String sort_name;
            private String sort_icon;

            public String getSort_type() {
                return sort_type;
            }

            public void setSort_type(String sort_type) {
                this.sort_type = sort_type;
            }

            public String getSort_id() {
                return sort_id;
            }

            public void setSort_id(String sort_id) {
                this.sort_id = sort_id;
            }

            public String getEntrance_img() {
                return entrance_img;
            }

            public void setEntrance_img(String entrance_img) {
                this.entrance_img = entrance_img;
            }

            public String getPaging() {
                return paging;
            }

            public void setPaging(String paging) {
                this.paging = paging;
            }

            public List<FastStoreHomeDetailsGoodsMarketModle.DataBean> getSub_sort_list() {
                return sub_sort_list;
            }

            public void setSub_sort_list(List<FastStoreHomeDetailsGoodsMarketModle.DataBean> sub_sort_list) {
                this.sub_sort_list = sub_sort_list;
            }

            public String getSort_name() {
                return sort_name;
            }

            public void setSort_name(String sort_name) {
                this.sort_name = sort_name;
            }

            public String getSort_icon() {
                return sort_icon;
            }

            public void setSort_icon(String sort_icon) {
                this.sort_icon = sort_icon;
            }

            public static class SubSortListBean implements Serializable {
                private String sub_sort_id;

                public String getSub_sort_id() {
                    return sub_sort_id;
                }

                public void setSub_sort_id(String sub_sort_id) {
                    this.sub_sort_id = sub_sort_id;
                }

            }

        }

        /**
         * Three Strings for one banner; txp_label, img_url and location_url come back exactly as
         * they were stored.
         */
        public static class TxpBannerListBean implements Serializable {
            private String txp_label;
            private String img_url;
            private String location_url;

            public String getTxp_label() {
                return txp_label;
            }

            public void setTxp_label(String txp_label) {
                this.txp_label = txp_label;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getLocation_url() {
                return location_url;
            }

            public void setLocation_url(String location_url) {
                this.location_url = location_url;
            }

        }

        /**
         * All profile fields are Strings, including least_price and monthly_sale, which need
         * parsing before any numeric use.
         */
        public static class StoreInfoBean implements Serializable {
            /**
             * mobile, commercial_mobile and im_store_mobile are three independent fields; setting
             * one leaves the others untouched.
             */
            private String mobile;
            private String avatar;
            private String corporate_licences;
            private String business_license;
            private String name;
            private String announcement;
            private String store_address;
            private String shop_name;
            private String discount_str;
            /**
             * is_auto, is_auto_second and log_status are text flags, so compare them as strings
             * and guard against null first.
             */
            private String is_auto;
            private String is_auto_second;
            private String log_status;
            private String log_copywriting;
            private String commercial_mobile;
            private String im_store_mobile;
            private String least_price;
            private String monthly_sale;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCorporate_licences() {
                return corporate_licences;
            }

            public void setCorporate_licences(String corporate_licences) {
                this.corporate_licences = corporate_licences;
            }

            public String getBusiness_license() {
                return business_license;
            }

            public void setBusiness_license(String business_license) {
                this.business_license = business_license;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAnnouncement() {
                return announcement;
            }

            public void setAnnouncement(String announcement) {
                this.announcement = announcement;
            }

            public String getStore_address() {
                return store_address;
            }

            public void setStore_address(String store_address) {
                this.store_address = store_address;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getDiscount_str() {
                return discount_str;
            }

            public void setDiscount_str(String discount_str) {
                this.discount_str = discount_str;
            }

            public String getIs_auto() {
                return is_auto;
            }

            public void setIs_auto(String is_auto) {
                this.is_auto = is_auto;
            }

            public String getIs_auto_second() {
                return is_auto_second;
            }

            public void setIs_auto_second(String is_auto_second) {
                this.is_auto_second = is_auto_second;
            }

            public String getLog_status() {
                return log_status;
            }

            public void setLog_status(String log_status) {
                this.log_status = log_status;
            }

            public String getLog_copywriting() {
                return log_copywriting;
            }

            public void setLog_copywriting(String log_copywriting) {
                this.log_copywriting = log_copywriting;
            }

            public String getCommercial_mobile() {
                return commercial_mobile;
            }

            public void setCommercial_mobile(String commercial_mobile) {
                this.commercial_mobile = commercial_mobile;
            }

            public String getIm_store_mobile() {
                return im_store_mobile;
            }

            public void setIm_store_mobile(String im_store_mobile) {
                this.im_store_mobile = im_store_mobile;
            }

            public String getLeast_price() {
                return least_price;
            }

            public void setLeast_price(String least_price) {
                this.least_price = least_price;
            }

            public String getMonthly_sale() {
                return monthly_sale;
            }

            public void setMonthly_sale(String monthly_sale) {
                this.monthly_sale = monthly_sale;
            }

        }

        /**
         * Ten Strings, share_amount included, so any numeric use of share_amount needs a parse.
         * Nothing here checks weburl, path or img_qrcode before storing them.
         */
        public static class LiteShareBean implements Serializable {
            private String share_status;
            private String img_qrcode;
            private String weburl;
            private String program_id;
            private String program_type;
            private String path;
            private String title;
            private String desc;
            private String img;
            private String share_amount;

            public String getShare_status() {
                return share_status;
            }

            public void setShare_status(String share_status) {
                this.share_status = share_status;
            }

            public String getImg_qrcode() {
                return img_qrcode;
            }

            public void setImg_qrcode(String img_qrcode) {
                this.img_qrcode = img_qrcode;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getProgram_id() {
                return program_id;
            }

            public void setProgram_id(String program_id) {
                this.program_id = program_id;
            }

            public String getProgram_type() {
                return program_type;
            }

            public void setProgram_type(String program_type) {
                this.program_type = program_type;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getShare_amount() {
                return share_amount;
            }

            public void setShare_amount(String share_amount) {
                this.share_amount = share_amount;
            }

        }

    }
}
