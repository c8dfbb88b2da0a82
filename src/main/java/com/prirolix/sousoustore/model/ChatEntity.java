/*
 * Serializable data holder for one chat entry: avatar, content text, packet id, phrase, sender
 * name and an int type, each behind a plain getter and setter with no checks.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields makes older serialized copies fail to load.
 */
public class ChatEntity implements Serializable {
    private String avatar;
    private String content;
    private String packet_id;
    private String phrase;
    private String senderName;
    /**
     * Defaults to 0 until set; the class defines no meaning for the values.
     */
    private int type;

    /**
     * Leaves every String null, so callers must allow for null content or names on an entity that
     * was never filled in.
     */
    public ChatEntity() {
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(String packet_id) {
        this.packet_id = packet_id;
    }

    public String getPhrase() {
        return phrase;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
