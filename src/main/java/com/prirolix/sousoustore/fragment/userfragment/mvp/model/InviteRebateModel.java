/*
 * Holds one reply as rt, error and a single DataBean with three totals and the share material. All
 * nine data fields are strings returned unchanged. The amounts and the people count are therefore
 * text and need parsing before any arithmetic. A key missing from the reply leaves its field null.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Invite page: totals and the share material.
 */
public class InviteRebateModel {

    private int rt;
    private String error;
    /**
     * Null when the reply has no data object, so check it before filling the page.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String amount;
        private String account_price;
        private String people_num;
        /**
         * The QR image and the invite address are separate values, and nothing here derives one
         * from the other.
         */
        private String img_qrcode;
        private String invite_url;
        private String share_title;
        /**
         * Title, content and desc arrive as three separate texts, so a share card picks which of
         * content and desc to show with the title.
         */
        private String share_content;
        private String share_desc;
        private String share_img;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAccount_price() {
            return account_price;
        }

        public void setAccount_price(String account_price) {
            this.account_price = account_price;
        }

        public String getPeople_num() {
            return people_num;
        }

        public void setPeople_num(String people_num) {
            this.people_num = people_num;
        }

        public String getImg_qrcode() {
            return img_qrcode;
        }

        public void setImg_qrcode(String img_qrcode) {
            this.img_qrcode = img_qrcode;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_img() {
            return share_img;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

    }
}
