/*
 * Models one reply as rt, error and a DataBean that holds the overall earnings text and a list of
 * goods rows. Each row carries its name, image, prices and divide amount, plus a nested
 * LiteShareInfoBean. That bean holds the QR image, the page path, the program id and type, and a
 * web address for sharing code to read. Values are only stored and returned, and keys absent from
 * the reply leave their fields null.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

import java.util.List;

/**
 * Goods offered for sharing through WeChat, with the mini program share info of each.
 */
public class FullNameWechatBusinessModel {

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
         * A single text value taken from the reply. Nothing here sums it from the rows'
         * divide_amount values.
         */
        private String total_earnings;
        private List<GoodsListBean> goods_list;

        public String getTotal_earnings() {
            return total_earnings;
        }

        public void setTotal_earnings(String total_earnings) {
            this.total_earnings = total_earnings;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public static class GoodsListBean {

            private String goods_name;
            private String img_url;
            /**
             * The regular and discount prices are separate strings. Showing a saving means parsing
             * both, for example "30.00" and "25.00" give 5.00.
             */
            private String shop_price;
            private String discount_price;
            private String divide_amount;
            /**
             * Null when a row has no share info, so sharing code must check it before reading the
             * path or id.
             */
            private LiteShareInfoBean lite_share_info;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getDivide_amount() {
                return divide_amount;
            }

            public void setDivide_amount(String divide_amount) {
                this.divide_amount = divide_amount;
            }

            public LiteShareInfoBean getLite_share_info() {
                return lite_share_info;
            }

            public void setLite_share_info(LiteShareInfoBean lite_share_info) {
                this.lite_share_info = lite_share_info;
            }

            public static class LiteShareInfoBean {

                private String img_qrcode;
                private String path;
                private String program_id;
                private String program_type;
                /**
                 * The web address sits next to the program fields. The caller decides which of
                 * them a sharing call uses; nothing here chooses.
                 */
                private String weburl;

                public String getImg_qrcode() {
                    return img_qrcode;
                }

                public void setImg_qrcode(String img_qrcode) {
                    this.img_qrcode = img_qrcode;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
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

                public String getWeburl() {
                    return weburl;
                }

                public void setWeburl(String weburl) {
                    this.weburl = weburl;
                }

            }
        }
    }
}
