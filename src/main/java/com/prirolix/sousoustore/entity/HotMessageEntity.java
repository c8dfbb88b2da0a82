/*
 * Serializable pair of a nickname and an image address.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class HotMessageEntity implements Serializable {
    private String nickname;
    private String imag_url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImag_url() {
        return imag_url;
    }

    public void setImag_url(String imag_url) {
        this.imag_url = imag_url;
    }

    /**
     * The only constructor, so every instance starts with both values supplied; setters can
     * replace either later.
     */
    public HotMessageEntity(String nickname, String imag_url) {
        this.nickname = nickname;
        this.imag_url = imag_url;
    }

    /**
     * Prints both fields quoted, with an unset one shown as null.
     */
    @Override
    public String toString() {
        return "HotMessageEntity{" +
                "nickname='" + nickname + '\'' +
                ", imag_url='" + imag_url + '\'' +
                '}';
    }
}
