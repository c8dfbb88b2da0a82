/*
 * Holds one DataBean under data with seven String values: tb_code, chunk_show, qr_code_url,
 * tb_login_status, jump_url, act_id and web_jump_url. Nothing is parsed, so chunk_show and
 * tb_login_status are plain text rather than booleans, and any test on them is a String comparison
 * made by the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class NewApsmElemeHomeModel implements Serializable {
    /**
     * Null until setData is called; every value is read through it, so a null here hides all
     * seven.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String tb_code;
        private String chunk_show;
        /**
         * qr_code_url is stored as given, with no URL validation.
         */
        private String qr_code_url;
        private String tb_login_status;
        /**
         * jump_url and web_jump_url are independent fields; setting one leaves the other
         * unchanged, and either can be null on its own.
         */
        private String jump_url;
        private String act_id;
        private String web_jump_url;

        public String getTb_code() {
            return tb_code;
        }

        public void setTb_code(String tb_code) {
            this.tb_code = tb_code;
        }

        public String getChunk_show() {
            return chunk_show;
        }

        public void setChunk_show(String chunk_show) {
            this.chunk_show = chunk_show;
        }

        public String getQr_code_url() {
            return qr_code_url;
        }

        public void setQr_code_url(String qr_code_url) {
            this.qr_code_url = qr_code_url;
        }

        public String getTb_login_status() {
            return tb_login_status;
        }

        public void setTb_login_status(String tb_login_status) {
            this.tb_login_status = tb_login_status;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getAct_id() {
            return act_id;
        }

        public void setAct_id(String act_id) {
            this.act_id = act_id;
        }

        public String getWeb_jump_url() {
            return web_jump_url;
        }

        public void setWeb_jump_url(String web_jump_url) {
            this.web_jump_url = web_jump_url;
        }

    }
}
