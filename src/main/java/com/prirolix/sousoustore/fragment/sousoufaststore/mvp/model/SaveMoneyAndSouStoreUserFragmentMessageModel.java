/*
 * Serializable response with a top-level code and msg and a DataBean carrying is_news and
 * news_num, both strings, with no logic beyond getters and setters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;

public class SaveMoneyAndSouStoreUserFragmentMessageModel implements Serializable {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both are strings, so a count needs Integer.parseInt. For example, "3" gives 3, while
         * null or "" throw NumberFormatException, so the reader must guard the parse.
         */
        private String is_news;
        private String news_num;

        public String getIs_news() {
            return is_news;
        }

        public void setIs_news(String is_news) {
            this.is_news = is_news;
        }

        public String getNews_num() {
            return news_num;
        }

        public void setNews_num(String news_num) {
            this.news_num = news_num;
        }

    }
}
