/*
 * Serializable bean describing one video category: background and text colours, a class id,
 * default text, a tag string and a topic_id list of flag beans. It is a plain holder with getters
 * and setters and no checks. Every field stays null until its setter is called.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;
import java.util.List;

public class SendVideoTypeInfo implements Serializable {
    private String bgcolor;
    private String class_id;
    private String defaultText;
    private String tag_str;
    private String textcolor;
    /**
     * Holds the list reference passed to setTopic_id, not a copy, so later changes the caller
     * makes to that list show up here.
     */
    private List<SendVideoDetialsTypeInfo> topic_id;

    public SendVideoTypeInfo() {
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getTag_str() {
        return tag_str;
    }

    public void setTag_str(String tag_str) {
        this.tag_str = tag_str;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public List<SendVideoDetialsTypeInfo> getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(List<SendVideoDetialsTypeInfo> topic_id) {
        this.topic_id = topic_id;
    }


}
