/*
 * Carries the reply to a picture upload: an int rt, an error text and one DataBean with the
 * picture's id and url, both as strings. The classes only store and return values, and a DataBean
 * whose fields were never set keeps both as null.
 */
package com.prirolix.sousoustore.fragment.distsystem.model;

/**
 * Uploaded picture of a distribution application; an empty DataBean is the "add picture" cell.
 */
public class DistributionUploadModel {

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
         * image_id and image_url are independent strings, and nothing here checks that they belong
         * together.
         */
        private String image_id;
        private String image_url;

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

    }
}
