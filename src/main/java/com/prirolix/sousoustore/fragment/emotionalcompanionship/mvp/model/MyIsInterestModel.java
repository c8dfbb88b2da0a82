/*
 * Carries rt, error and one DataBean whose only field is a message text. The classes just store
 * and return these, and data stays null if never set.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model;

/**
 * Reply of follow / unfollow.
 */
public class MyIsInterestModel {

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

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
