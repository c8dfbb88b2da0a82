/*
 * Carries an image upload reply: status rt, error text and one DataBean with the image address and
 * two ids, original_id and compress_id, all as text.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.model;

/**
 * Image upload reply for the report screen.
 */
public class ReportModel {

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
     * All three fields are Strings and null until set. A caller copying them into a form bean must
     * check data first, since getData() is null when the reply has no data part.
     */
    public static class DataBean {

        private String image_url;
        private String original_id;
        private String compress_id;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getOriginal_id() {
            return original_id;
        }

        public void setOriginal_id(String original_id) {
            this.original_id = original_id;
        }

        public String getCompress_id() {
            return compress_id;
        }

        public void setCompress_id(String compress_id) {
            this.compress_id = compress_id;
        }

    }
}
