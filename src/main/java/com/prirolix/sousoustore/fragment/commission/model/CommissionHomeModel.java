/*
 * Gson-built response for the commission home goods list. rt and error wrap a DataBean that holds
 * page and share settings plus two goods lists, hot_goods and high_goods. CommissionHomeImpl
 * parses the SOUCOMSION_GOODS_LIST reply into this class and passes it to the view's
 * getHomeListData. Hot goods implement MultiItemEntity, so a multi-type list adapter can ask each
 * item for its layout, which depends on whether the item carries a share profit. High goods have
 * the same fields but no item type. Field names are the JSON keys Gson matches, so renaming one
 * silently stops that key from being filled.
 */
package com.prirolix.sousoustore.fragment.commission.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CommissionHomeModel {

    /**
     * rt stays 0 and data stays null when their keys are absent from the JSON, so callers must
     * check data before using the lists.
     */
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

    /**
     * Holds the page-level values that apply to every item, such as the store header and share
     * texts, alongside the two goods lists. Either list is null, not empty, when its key is
     * missing.
     */
    public static class DataBean {

        private String inv_user_id;
        private String share_title_1;
        private String share_title_2;
        private String share_img;
        private String page_title;
        private String store_head_img;
        private String store_head_name;
        private String share_h5_url;
        private String share_qr_code;
        /**
         * button_type is the only numeric field here. Gson reads a JSON number into it and leaves
         * it at 0 when the key is absent, so a sent 0 cannot be told apart from a missing value.
         */
        private int button_type;
        /**
         * Gson fills hot_goods with HotGoodsBean instances because the element type is kept in the
         * field's generic signature; a raw List would yield maps instead.
         */
        private List<HotGoodsBean> hot_goods;
        /**
         * Elements are HighGoodsBean, which does not implement MultiItemEntity, so these entries
         * carry no layout type.
         */
        private List<HighGoodsBean> high_goods;

        public String getInv_user_id() {
            return inv_user_id;
        }

        public void setInv_user_id(String inv_user_id) {
            this.inv_user_id = inv_user_id;
        }

        public String getShare_title_1() {
            return share_title_1;
        }

        public void setShare_title_1(String share_title_1) {
            this.share_title_1 = share_title_1;
        }

        public String getShare_title_2() {
            return share_title_2;
        }

        public void setShare_title_2(String share_title_2) {
            this.share_title_2 = share_title_2;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public String getPage_title() {
            return page_title;
        }

        public void setPage_title(String page_title) {
            this.page_title = page_title;
        }

        public String getStore_head_img() {
            return store_head_img;
        }

        public void setStore_head_img(String store_head_img) {
            this.store_head_img = store_head_img;
        }

        public String getStore_head_name() {
            return store_head_name;
        }

        public void setStore_head_name(String store_head_name) {
            this.store_head_name = store_head_name;
        }

        public String getShare_h5_url() {
            return share_h5_url;
        }

        public void setShare_h5_url(String share_h5_url) {
            this.share_h5_url = share_h5_url;
        }

        public String getShare_qr_code() {
            return share_qr_code;
        }

        public void setShare_qr_code(String share_qr_code) {
            this.share_qr_code = share_qr_code;
        }

        public int getButton_type() {
            return button_type;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public List<HotGoodsBean> getHot_goods() {
            return hot_goods;
        }

        public void setHot_goods(List<HotGoodsBean> hot_goods) {
            this.hot_goods = hot_goods;
        }

        public List<HighGoodsBean> getHigh_goods() {
            return high_goods;
        }

        public void setHigh_goods(List<HighGoodsBean> high_goods) {
            this.high_goods = high_goods;
        }

        /**
         * One hot list entry. Implementing MultiItemEntity lets a multi-type adapter from
         * BaseRecyclerViewAdapterHelper call getItemType on each entry to pick its layout.
         */
        public static class HotGoodsBean implements MultiItemEntity {

            private String goods_id;
            private String goods_name;
            /**
             * Counts and prices are kept as Strings, exactly as sent, so any arithmetic needs
             * explicit parsing. Gson still reads a number-valued JSON field into a String field.
             */
            private String dummy_sell_num;
            private String crossed_price;
            private String sales_price;
            /**
             * share_buy_profit also decides the entry's layout in getItemType, so what the server
             * sends here changes how the entry is drawn.
             */
            private String share_buy_profit;
            private String sell_num_desc;
            private String img_url;
            /**
             * Holds the entry's share data; it is null when the entry has no share_info object.
             */
            private ShareInfoBean share_info;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getDummy_sell_num() {
                return dummy_sell_num;
            }

            public void setDummy_sell_num(String dummy_sell_num) {
                this.dummy_sell_num = dummy_sell_num;
            }

            public String getCrossed_price() {
                return crossed_price;
            }

            public void setCrossed_price(String crossed_price) {
                this.crossed_price = crossed_price;
            }

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public String getShare_buy_profit() {
                return share_buy_profit;
            }

            public void setShare_buy_profit(String share_buy_profit) {
                this.share_buy_profit = share_buy_profit;
            }

            public String getSell_num_desc() {
                return sell_num_desc;
            }

            public void setSell_num_desc(String sell_num_desc) {
                this.sell_num_desc = sell_num_desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public ShareInfoBean getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfoBean share_info) {
                this.share_info = share_info;
            }

            /**
             * Share card details for one hot entry: the sharer's avatar and nickname, a page link
             * and a QR code value, all as strings.
             */
            public static class ShareInfoBean {

                private String share_user_avatar;
                private String share_user_nickname;
                private String share_h5_url;
                private String share_qr_code;

                public String getShare_user_avatar() {
                    return share_user_avatar;
                }

                public void setShare_user_avatar(String share_user_avatar) {
                    this.share_user_avatar = share_user_avatar;
                }

                public String getShare_user_nickname() {
                    return share_user_nickname;
                }

                public void setShare_user_nickname(String share_user_nickname) {
                    this.share_user_nickname = share_user_nickname;
                }

                public String getShare_h5_url() {
                    return share_h5_url;
                }

                public void setShare_h5_url(String share_h5_url) {
                    this.share_h5_url = share_h5_url;
                }

                public String getShare_qr_code() {
                    return share_qr_code;
                }

                public void setShare_qr_code(String share_qr_code) {
                    this.share_qr_code = share_qr_code;
                }
            }

            // Items with a share profit use the first layout, all others the second
            @Override
            public int getItemType() {
                // TextUtils.isEmpty is true for both null and "". A missing or empty
                // share_buy_profit therefore gives type 2, while any non-empty text gives type 1.
                // For example, "1.50" and "0" both return COMMISSION_HEAD_ITEM_ONE.
                if (!TextUtils.isEmpty(share_buy_profit)) {
                    return COMMISSION_HEAD_ITEM_ONE;
                } else {
                    return COMMISSION_HEAD_TEM_TWO;
                }
            }

            /**
             * getItemType returns only these two values. They must stay distinct, because equal
             * values would make both kinds of entry report the same type.
             */
            public static final int COMMISSION_HEAD_ITEM_ONE = 1;
            public static final int COMMISSION_HEAD_TEM_TWO = 2;
        }

        /**
         * One high list entry with the same fields as HotGoodsBean but its own share class and no
         * item type. Gson treats the two classes independently, so changing one class's fields
         * does not affect the other.
         */
        public static class HighGoodsBean {

            private String goods_id;
            private String goods_name;
            private String dummy_sell_num;
            private String crossed_price;
            private String sales_price;
            /**
             * Unlike in HotGoodsBean, share_buy_profit here decides no layout; it is only data.
             */
            private String share_buy_profit;
            private String sell_num_desc;
            private String img_url;
            /**
             * Typed as ShareInfoBeanX, so Gson builds that class for the nested share_info object
             * of high goods.
             */
            private ShareInfoBeanX share_info;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getDummy_sell_num() {
                return dummy_sell_num;
            }

            public void setDummy_sell_num(String dummy_sell_num) {
                this.dummy_sell_num = dummy_sell_num;
            }

            public String getCrossed_price() {
                return crossed_price;
            }

            public void setCrossed_price(String crossed_price) {
                this.crossed_price = crossed_price;
            }

            public String getSales_price() {
                return sales_price;
            }

            public void setSales_price(String sales_price) {
                this.sales_price = sales_price;
            }

            public String getShare_buy_profit() {
                return share_buy_profit;
            }

            public void setShare_buy_profit(String share_buy_profit) {
                this.share_buy_profit = share_buy_profit;
            }

            public String getSell_num_desc() {
                return sell_num_desc;
            }

            public void setSell_num_desc(String sell_num_desc) {
                this.sell_num_desc = sell_num_desc;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public ShareInfoBeanX getShare_info() {
                return share_info;
            }

            public void setShare_info(ShareInfoBeanX share_info) {
                this.share_info = share_info;
            }

            /**
             * Field-for-field twin of ShareInfoBean. Because it is a separate class, an instance
             * of one cannot be assigned to a variable of the other type.
             */
            public static class ShareInfoBeanX {

                private String share_user_avatar;
                private String share_user_nickname;
                private String share_h5_url;
                private String share_qr_code;

                public String getShare_user_avatar() {
                    return share_user_avatar;
                }

                public void setShare_user_avatar(String share_user_avatar) {
                    this.share_user_avatar = share_user_avatar;
                }

                public String getShare_user_nickname() {
                    return share_user_nickname;
                }

                public void setShare_user_nickname(String share_user_nickname) {
                    this.share_user_nickname = share_user_nickname;
                }

                public String getShare_h5_url() {
                    return share_h5_url;
                }

                public void setShare_h5_url(String share_h5_url) {
                    this.share_h5_url = share_h5_url;
                }

                public String getShare_qr_code() {
                    return share_qr_code;
                }

                public void setShare_qr_code(String share_qr_code) {
                    this.share_qr_code = share_qr_code;
                }
            }
        }
    }
}
