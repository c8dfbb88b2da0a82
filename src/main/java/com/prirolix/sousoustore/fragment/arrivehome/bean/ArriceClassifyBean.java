/*
 * Plain beans for classify data: DataBean describes a group by item and type, and the nested
 * ListBean describes a child entry with item, type, an image url and a tag url. DataBean holds no
 * list of ListBean objects itself. Code that links children to their group has to keep that link
 * outside these classes. ArriveClassifyItemAdapter shows a ListBean's item and active_img.
 */
package com.prirolix.sousoustore.fragment.arrivehome.bean;

/**
 * Classify groups of the arrive-home page (filled from JSON by hand); each group's children are keyed by the group's item in a map.
 */
public class ArriceClassifyBean {

    /**
     * A group entry: only its item and type, both null until set.
     */
    public static class DataBean {

        private String item;
        private String type;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Static nested, so a ListBean can exist without any DataBean instance; all four fields
         * start null.
         */
        public static class ListBean {

            private String item;
            private String type;
            /**
             * Image url that ArriveClassifyItemAdapter passes to the image loader for each cell.
             */
            private String active_img;
            /**
             * Stored as given; nothing in these classes reads or checks it.
             */
            private String tag_url;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getActive_img() {
                return active_img;
            }

            public void setActive_img(String active_img) {
                this.active_img = active_img;
            }

            public String getTag_url() {
                return tag_url;
            }

            public void setTag_url(String tag_url) {
                this.tag_url = tag_url;
            }

        }
    }
}
