/*
 * Holds one big-discount answer as nested plain objects: a wrapper whose data block carries an
 * image URL and a list of text entries, each with id, title, content and add time. Every level
 * implements Serializable, so the whole tree can go through Java serialization; a nested type
 * without it would make that fail with NotSerializableException.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

import java.io.Serializable;
import java.util.List;

public class ApsmBigDiscountBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String img_url;
        /**
         * Null until set. The setter keeps the caller's list instance rather than a copy, so later
         * changes the caller makes to that list show through here.
         */
        private List<ListBean> list;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String title;
            private String content;
            /**
             * Kept as the raw String; nothing here parses it or checks its format.
             */
            private String add_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

        }

    }
}
